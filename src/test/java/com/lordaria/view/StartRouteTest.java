/*
 * Follows a first start. With nothing stored, the splash screen opens PreloginActivity, which
 * loads the language list and the strings for the first language. Choosing a language stores its
 * id, reloads the strings and sends the id as the LanguageId header, and Continue opens
 * MainActivity. The second test shuts the server down and expects the generic error alert.
 */
package com.lordaria.view;

import static org.junit.Assert.assertEquals;

import com.lordaria.AppTest;
import com.lordaria.helper.SessionHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.RecordedRequest;

public class StartRouteTest extends AppTest {

    @Test
    public void firstStartChoosesALanguageThenContinuesToMain() throws Exception {
        respond("language/getLanguageList", 200, "[{\"id\":\"en\",\"name\":\"English\"},{\"id\":\"tr\",\"name\":\"Türkçe\"}]");
        respondResources("en");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        PreloginActivity prelogin = startNext();

        // The label "Continue en" shows that the strings for the first listed language were
        // loaded, and that language becomes the session language.
        waitUntil(() -> "Continue en".contentEquals(prelogin.btnContinue.getText()));
        assertEquals(java.util.Arrays.asList("English", "Türkçe"), prelogin.spinner.getItems());
        assertEquals("en", SessionHelper.getInstance().getLanguageId());

        respondResources("tr");
        prelogin.spinner.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> "Continue tr".contentEquals(prelogin.btnContinue.getText()));
        assertEquals("tr", SessionHelper.getInstance().getLanguageId());
        RecordedRequest last = null;
        // Recorded requests come out in the order they were sent, so draining all of them leaves
        // the latest, which must carry "tr".
        for (int i = server.getRequestCount(); i > 0; i--)
            last = server.takeRequest();
        assertEquals("tr", last.getHeader("LanguageId"));

        prelogin.btnContinue.performClick();
        assertEquals(MainActivity.class, startNext().getClass());
    }

    @Test
    public void serverDownShowsTheGenericError() throws Exception {
        // With the server shut down, every call fails to connect and gets no reply body, so the
        // generic error is expected.
        server.shutdown();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        startNext();
        waitUntil(() -> shownAlert(SweetAlertDialog.ERROR_TYPE) != null);
    }
}
