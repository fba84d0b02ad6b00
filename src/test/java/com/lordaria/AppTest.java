/*
 * Base for Robolectric tests. Before each test it clears the static singletons and the
 * click-debounce flag, so no state carries over. It also starts a MockWebServer that answers by
 * path and points ApiService at it through the system property. Subclasses queue answers with
 * respond, create screens with start or startNext, and move the paused main looper with waitUntil
 * or idleFor. They read the result through texts and shownAlert.
 */
package com.lordaria;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordaria.api.ApiConstant;
import com.lordaria.api.ApiService;
import com.lordaria.base.BaseActivity;
import com.lordaria.helper.ResourceHelper;
import com.lordaria.helper.SessionHelper;
import com.lordaria.view.MenuDetailActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs each test on a fresh app whose server is a MockWebServer that answers by path, and waits
 * on the paused main looper as a device would run it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and port.
     */
    protected MockWebServer server = new MockWebServer();
    /**
     * Answers still queued per path, keyed without the leading slash, such as
     * "language/getResourceContains".
     */
    private final Map<String, Deque<MockResponse>> responses = new ConcurrentHashMap<>();
    /**
     * The last answer given for each path, repeated once its queue is empty.
     */
    private final Map<String, MockResponse> served = new ConcurrentHashMap<>();

    @Before
    public void startApp() throws Exception {
        // Clears the private static "instance" fields, so no token or UI strings carry over from
        // an earlier test.
        for (Class<?> type : new Class<?>[]{SessionHelper.class, ResourceHelper.class})
            setStatic(type, "instance", null);
        // Drops a client built with an earlier test's token or server URL.
        ApiService.reset();
        // Leaves no screen from an earlier test current.
        BaseActivity.currentActivity = null;
        // A click disables ButterKnife's clicks until the main looper runs again, and each test
        // starts on a new looper.
        setStatic(DebouncingOnClickListener.class, "enabled", true);

        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each path answers its responses in turn, then the last one again and again.
                String path = request.getPath().substring(1);
                // The path includes any query string, so a path with a query must be registered
                // with it. The queue is null when the test registered nothing for the path.
                Deque<MockResponse> queue = responses.get(path);
                // poll returns null once the queue is drained, which leaves served holding the
                // last answer.
                MockResponse next = queue == null ? null : queue.poll();
                if (next != null)
                    served.put(path, next);
                // After respond("x",500,…) and respond("x",200,…), the first request gets 500 and
                // every later one gets 200. An unregistered path gets 404.
                return served.getOrDefault(path, new MockResponse().setResponseCode(404));
            }
        });
        server.start();
        // Must be set before ApiService is built, because its constructor reads it; the URL keeps
        // the trailing slash Retrofit needs in a base URL.
        System.setProperty(ApiConstant.BASE_URL_PROPERTY, server.url("/").toString());
        // Picasso.get needs this provider before any screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Adds a response for the path, and returns it to be delayed; a path's responses are given in
     * turn.
     */
    protected MockResponse respond(String path, int code, String body) {
        // The object queued is the one returned, so changes the caller makes afterward, such as a
        // body delay, apply when it is served.
        MockResponse response = new MockResponse().setResponseCode(code);
        // setBody returns the same response, so both branches queue one object; a null body leaves
        // it empty.
        responses.computeIfAbsent(path, key -> new ConcurrentLinkedDeque<>()).add(body == null ? response : response.setBody(body));
        return response;
    }

    /**
     * Loads the UI strings as the start-up screens do, with a plain screen current.
     */
    protected void loadResources(String language) throws Exception {
        // Queued before the request goes out.
        respondResources(language);
        // MenuDetailActivity with no extras starts no request; it only gives the app a current
        // screen.
        Robolectric.buildActivity(MenuDetailActivity.class).setup();
        // An array, so the lambda can set it; a captured local must be effectively final.
        boolean[] loaded = {false};
        // waitUntil keeps idling the main looper, where ApiService delivers responses, until the
        // callback sets the flag.
        ResourceHelper.getInstance().getResource(() -> loaded[0] = true);
        waitUntil(() -> loaded[0]);
    }

    /**
     * The texts, or else the hints, of the visible text views under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty EditText with hint "Phone" yields "Phone"; one holding "5" yields "5".
            CharSequence text = TextUtils.isEmpty(textView.getText()) ? textView.getHint() : textView.getText();
            if (!TextUtils.isEmpty(text))
                texts.add(text.toString());
        }
        // Recursion in child order keeps the list in layout order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * The UI strings that every screen reads, in a language that the value names.
     */
    protected void respondResources(String language) {
        // Five pairs. Three values carry the language, so a test can tell which load it sees; for
        // example, "en" gives "Continue en".
        respond("language/getResourceContains", 200, "[{\"key\":\"mobile.generic.continue\",\"value\":\"Continue " + language + "\"},"
                + "{\"key\":\"mobile.generic.ok\",\"value\":\"OK\"},{\"key\":\"mobile.generic.error\",\"value\":\"Error " + language + "\"},"
                + "{\"key\":\"mobile.saving.title\",\"value\":\"Buy 8 get one\"},{\"key\":\"mobile.defaultPageContent.menuTitle\",\"value\":\"Menu " + language + "\"}]");
    }

    protected static void setStatic(Class<?> type, String field, Object value) throws Exception {
        // getDeclaredField reaches private fields, and the null target works because the field is
        // static.
        java.lang.reflect.Field declared = type.getDeclaredField(field);
        declared.setAccessible(true);
        declared.set(null, value);
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds, each idling the looper for 10 ms and then sleeping 10 ms so network
        // threads can finish. The condition is checked after every idle. That makes about ten
        // seconds of real time before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean())
                return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * Runs the main looper for that long.
     */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Uses wall time: idleFor(500) idles the looper until 500 ms have really passed. Anything
        // beyond waitUntil's roughly ten-second cap fails with "timed out".
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * The dialog on screen, when it is a SweetAlertDialog of that type; otherwise null.
     */
    public static SweetAlertDialog shownAlert(int type) {
        // The latest dialog is returned even when already dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing()
                && ((SweetAlertDialog) dialog).getAlertType() == type ? (SweetAlertDialog) dialog : null;
    }

    /**
     * Creates the activity that the app started last, as Android would.
     */
    public static <T extends Activity> T startNext() throws Exception {
        Intent[] intent = new Intent[1];
        // The lambda stores the intent it finds, and the loop runs until the app has started an
        // activity; taking it removes it from the queue.
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    /**
     * Creates and shows the activity that the intent names, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        // The intent must name its component explicitly; the class is loaded by that name.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through creation until it is resumed and visible, as a device
        // would show it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
