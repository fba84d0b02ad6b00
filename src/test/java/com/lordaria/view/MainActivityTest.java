/*
 * Exercises MainActivity's pages against mock replies: the home page built from
 * defaultPageContent, the campaign list, the saving page and the QR control. Some tests write the
 * language or token straight into the "view.SplashScreenActivity" preferences file to stand for
 * values stored by an earlier run, and the app is expected to read them from there. Each test
 * finds the page being shown as fragment 0 of the support fragment manager and waits for text to
 * appear, because replies arrive asynchronously.
 */
package com.lordaria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordaria.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivityTest extends AppTest {

    @Test
    public void returningUserSeesTheHomePage() throws Exception {
        // A stored language makes this a returning user, so the splash screen goes straight to
        // MainActivity. On a first start it opens PreloginActivity instead, as StartRouteTest
        // shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("view.SplashScreenActivity", Context.MODE_PRIVATE)
                .edit().putString("languageId", "tr").commit();
        // The strings served for "tr" show up as texts such as "Menu tr".
        respondResources("tr");
        respond("content/defaultPageContent", 200, "{\"sliderImageList\":[\"" + server.url("/slider1.png") + "\",\"" + server.url("/slider2.png") + "\"],"
                + "\"campaignList\":[{\"title\":\"Autumn\",\"subtitle\":\"New roast\",\"endDate\":\"2026-12-31\"}],"
                + "\"menuList\":[{\"id\":\"1\",\"title\":\"Coffee\",\"menuItemList\":[{\"title\":\"Espresso\",\"price\":\"2.50\"},{\"title\":\"Latte\",\"price\":\"3.80\"}]}]}");

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        MainActivity main = startNext();
        View root = main.getWindow().getDecorView();
        // "Latte" is the most deeply nested value in the reply, so it is the value waited on.
        waitUntil(() -> texts(root).contains("Latte"));

        List<String> texts = texts(root);
        for (String text : new String[]{"Autumn", "New roast", "2026-12-31", "Menu tr", "Coffee", "Espresso", "2.50", "3.80"})
            assertTrue(text, texts.contains(text));
        // The first recorded request must send the language read from preferences.
        assertEquals("tr", server.takeRequest().getHeader("LanguageId"));
        // The slider image URLs point at the mock server, so loading them adds requests. The test
        // waits for them before expecting two pages in the slider adapter.
        waitUntil(() -> server.getRequestCount() >= 4);
        assertEquals(2, ((DefaultPageContentFragment) main.getSupportFragmentManager().getFragments().get(0)).vpSlider.getAdapter().getCount());
    }

    @Test
    public void campaignPageListsCampaignsHidingWhatTheyLack() throws Exception {
        // The second campaign has only a title, so its row must hide the dates, the description
        // and the image.
        respond("content/getCampaignList", 200, "[{\"title\":\"Autumn\",\"startDate\":\"2026-09-01\",\"endDate\":\"2026-12-31\","
                + "\"description\":\"Half price\",\"imagePath\":\"" + server.url("/campaign.png") + "\"},{\"title\":\"Friends\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.lordaria.R.id.tvCampaign).performClick();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("Friends"));

        CampaignFragment page = (CampaignFragment) main.getSupportFragmentManager().getFragments().get(0);
        // A row's texts come in view order, so the full campaign gives exactly these four.
        assertEquals(java.util.Arrays.asList("Autumn", "2026-09-01", "2026-12-31", "Half price"), texts(page.rvCampaign.getChildAt(0)));
        View second = page.rvCampaign.getChildAt(1);
        assertEquals(java.util.Arrays.asList("Friends"), texts(second));
        // Rebinding the first row, as scrolling back to it does, leaves the later row as it was.
        ((RecyclerView.Adapter) page.rvCampaign.getAdapter()).bindViewHolder(page.rvCampaign.getChildViewHolder(page.rvCampaign.getChildAt(0)), 0);
        assertEquals(java.util.Arrays.asList("Friends"), texts(second));
        // The row without an imagePath keeps its image view GONE.
        assertEquals(View.GONE, second.findViewById(com.lordaria.R.id.ivImage).getVisibility());
    }

    @Test
    public void savingPageShowsTheRateAgainstTheTarget() throws Exception {
        // Saved in an earlier run that started from the splash screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("view.SplashScreenActivity", Context.MODE_PRIVATE)
                .edit().putString("token", "t1").commit();
        loadResources("en");
        respond("saving/getSaving", 200, "{\"rate\":3,\"saved\":2,\"target\":10}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "saving");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        SavingFragment page = (SavingFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> page.tvTitle.getVisibility() == View.VISIBLE);
        // A rate of 3 against a target of 10 is shown as "3/10", the saved count goes to tvWon,
        // and the title is built from the target: "Buy 10 get one".
        assertEquals("3/10", page.tvRate.getText().toString());
        assertEquals("2", page.tvWon.getText().toString());
        assertEquals("Buy 10 get one", page.tvTitle.getText().toString());
        // The second recorded request must carry the token read from the preferences file.
        server.takeRequest();
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void leavingTheHomePageBeforeItsContentArrives() throws Exception {
        // The home content is delayed 300 ms so that the user moves to the campaign page before it
        // arrives. After 1000 ms of idle time the campaign page must still be the one shown.
        respond("content/defaultPageContent", 200, "{}").setHeadersDelay(300, TimeUnit.MILLISECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.lordaria.R.id.tvCampaign).performClick();
        idleFor(1000);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof CampaignFragment);
    }

    @Test
    public void qrControlOpensTheBarcodeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.lordaria.R.id.tvQr).performClick();
        // Only the class name of the intent's component is compared, not the whole intent.
        assertEquals(BarcodeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
