/*
 * Turns a failed Retrofit response into feedback for the user. A 401 goes to SessionHelper's
 * sign-in flow. Any other code shows the error body's "message" string, or the generic error when
 * there is none. Every caller shares one lazily created instance, and output goes to
 * BaseActivity.currentActivity, so a screen must be current when this runs.
 */
package com.lordaria.api;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lordaria.base.BaseActivity;
import com.lordaria.helper.SessionHelper;

import retrofit2.Response;

/**
 * Handles an error response: a 401 asks the user to sign in, any other shows the server's message.
 */
public class ApiErrorUtil {

    private static ApiErrorUtil instance;

    public static ApiErrorUtil getInstance() {
        if (instance == null)
            instance = new ApiErrorUtil();
        return instance;
    }

    /**
     * The shown callers pass only responses that failed isSuccessful.
     */
    public void parseError(Response<?> response) {
        // The early return means no message is shown on top of the sign-in flow.
        if (response.code() == 401) {
            SessionHelper.getInstance().loginOrRegister();
            return;
        }

        String message = null;
        try {
            // A body of {"message":"Wrong password"} shows that text. A null errorBody, a
            // plain-text body, a missing key or "message": null all leave message null.
            JsonElement element = JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message");
            if (element != null && !element.isJsonNull())
                message = element.getAsString();
        } catch (Exception e) {
            // A body that is missing or not a JSON object has no message.
        }

        // An empty string from the server counts as no message and gets the generic error.
        if (TextUtils.isEmpty(message))
            BaseActivity.currentActivity.showGenericErrorMessage();
        else
            BaseActivity.currentActivity.showMessage(message);
    }
}
