/*
 * Covers sign-in, registration and the redirect from a page that needs a token. The login test
 * submits twice: a 400 keeps the user on the form and shows the server's message, and a 200 stores
 * the token, opens the next activity and makes later requests send it as a Bearer header.
 * Registration fills RegisterActivity's form, expects each field in the JSON body and checks that
 * the returned token is stored before MainActivity opens.
 */
package com.lordaria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordaria.AppTest;
import com.lordaria.helper.SessionHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginOrRegisterActivityTest extends AppTest {

    @Test
    public void signInStaysOnAWrongPasswordAndStoresTheTokenOnTheRightOne() throws Exception {
        respond("auth/login", 400, "{\"message\":\"Wrong password\"}");
        respond("auth/login", 200, "{\"token\":\"t1\"}");
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        login.etPhone.setText("5551");
        login.etPassword.setText("bad");
        login.btnLogin.performClick();
        waitUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started after the wrong password, so the user stays on the form.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        login.etPassword.setText("secret");
        login.btnLogin.performClick();
        startNext();
        assertEquals("t1", SessionHelper.getInstance().getToken());
        // The first recorded request is the failed login. The second is the successful one, whose
        // body must hold the new password, and the third comes from the started activity and must
        // carry t1.
        server.takeRequest();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"password\":\"secret\""));
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void registrationSendsTheFormAndSignsIn() throws Exception {
        respond("auth/register", 200, "{\"token\":\"t2\"}");
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        login.btnRegister.performClick();
        RegisterActivity register = startNext();
        register.etFullname.setText("Ada");
        register.etPhone.setText("5552");
        register.etEmail.setText("ada@example.com");
        register.etPassword.setText("secret");
        register.etAge.setText("30");
        register.btnRegister.performClick();

        assertEquals(MainActivity.class, startNext().getClass());
        assertEquals("t2", SessionHelper.getInstance().getToken());
        String body = server.takeRequest().getBody().readUtf8();
        // The age goes into the JSON as the string "30", not as a number.
        for (String field : new String[]{"\"fullName\":\"Ada\"", "\"phone\":\"5552\"", "\"email\":\"ada@example.com\"", "\"age\":\"30\""})
            assertTrue(body, body.contains(field));
    }

    @Test
    public void unauthorizedSavingPageAsksToSignIn() throws Exception {
        // A 401 from getSaving while MainActivity opens the saving page must lead to
        // LoginOrRegisterActivity.
        respond("saving/getSaving", 401, "{\"message\":\"Please sign in.\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "saving");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(LoginOrRegisterActivity.class, startNext().getClass());
    }
}
