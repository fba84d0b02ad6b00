/*
 * Checks, against the mock web server that AppTest provides, that API requests carry headers taken
 * from SessionHelper and that failed replies reach the user. The first test changes the stored
 * language and token, calls ApiService.reset() and expects both values on the next request. The
 * second drives MainActivity's home-page load through two failures.
 */
package com.lordaria.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lordaria.AppTest;
import com.lordaria.helper.SessionHelper;
import com.lordaria.model.TokenModel;
import com.lordaria.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiLayerTest extends AppTest {

    @Test
    public void requestsCarryTheTokenAndLanguageStoredBeforeReset() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The request from MainActivity's start-up goes out before any language or token is
        // stored, so it carries ApiConstant.EMPTY_GUID and no Authorization header.
        RecordedRequest first = server.takeRequest();
        assertEquals(ApiConstant.EMPTY_GUID, first.getHeader("LanguageId"));
        assertNull(first.getHeader("Authorization"));

        SessionHelper.getInstance().setLanguageId("lang-2");
        // The token is parsed from JSON the way a server reply would be, and the request after the
        // reset must send it as "Bearer abc".
        SessionHelper.getInstance().setToken(new com.google.gson.Gson().fromJson("{\"token\":\"abc\"}", TokenModel.class));
        ApiService.reset();
        ApiService.getInstance().getApiInterface().getSaving().execute();

        RecordedRequest second = server.takeRequest();
        assertEquals("lang-2", second.getHeader("LanguageId"));
        assertEquals("Bearer abc", second.getHeader("Authorization"));
    }

    @Test
    public void errorShowsTheServersMessageOrTheGenericError() throws Exception {
        respond("content/defaultPageContent", 400, "{\"message\":\"Closed today\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // A 400 whose body holds a message field shows that message as a toast.
        waitUntil(() -> "Closed today".equals(ShadowToast.getTextOfLatestToast()));

        respond("content/defaultPageContent", 500, "not json");
        Robolectric.buildActivity(MainActivity.class).setup();
        // A 500 with a body that is not JSON has no message to show, so the generic error alert is
        // expected instead of a toast.
        waitUntil(() -> shownAlert(SweetAlertDialog.ERROR_TYPE) != null);
    }
}
