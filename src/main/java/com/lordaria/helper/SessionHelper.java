/*
 * Stores the session token and the chosen language id in one SharedPreferences file, and sends the
 * user back to the login-or-register screen. The single instance reads
 * BaseActivity.currentActivity when it is first created, so that field must already be set at the
 * first getInstance call.
 */
package com.lordaria.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lordaria.api.ApiConstant;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.model.TokenModel;
import com.lordaria.view.LoginOrRegisterActivity;

public class SessionHelper {

    private static SessionHelper instance;

    /**
     * One store for every screen: the file that Activity.getPreferences gives the launcher screen,
     * where a start through the splash screen has always kept the session.
     */
    SharedPreferences sharedPreferences = BaseActivity.currentActivity.getSharedPreferences("view.SplashScreenActivity", Context.MODE_PRIVATE);

    /**
     * One editor is shared by every setter; each commit writes whatever it holds.
     */
    SharedPreferences.Editor editor = sharedPreferences.edit();

    public static SessionHelper getInstance() {
        if (instance == null)
            instance = new SessionHelper();
        return instance;
    }

    public String getToken() {
        // Returns an empty string when no token has been stored.
        return sharedPreferences.getString("token", "");
    }

    public void setToken(TokenModel tokenModel) {
        editor.putString("token", tokenModel.getToken());
        // commit writes synchronously and returns whether it worked; that result is not checked
        // here.
        editor.commit();
    }

    public String getLanguageId() {
        // Falls back to ApiConstant.EMPTY_GUID when no language has been chosen.
        return sharedPreferences.getString("languageId", ApiConstant.EMPTY_GUID);
    }

    public void setLanguageId(String languageId) {
        editor.putString("languageId", languageId);
        editor.commit();
    }

    /**
     * Flushes the editor, calls ApiService.reset, then opens LoginOrRegisterActivity.
     * finishAffinity closes the current activity and those below it in the task that share its
     * affinity.
     */
    public void loginOrRegister() {

        editor.commit();

        ApiService.reset();

        Intent intent = new Intent(BaseActivity.currentActivity, LoginOrRegisterActivity.class);
        BaseActivity.currentActivity.startActivity(intent);
        BaseActivity.currentActivity.finishAffinity();
    }
}
