/*
 * Boots the app in Robolectric against the stub server and prints where it ends up. The test
 * starts the stub process and waits until port 8089 accepts connections. It then follows every
 * activity the launch intent leads to until three seconds pass without a new one. Finally it
 * prints the current screen's texts and spinner items, plus any showing dialog. The server process
 * is destroyed in the finally block even if a step fails.
 */
package com.lordaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lordaria.base.BaseActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.Socket;
import java.time.Duration;

/**
 * Starts the app as Android does, against the stub server in stubs/server, and prints the screen
 * that it settles on: `mvn -q test -Dtest=AppStart`. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // stderr is merged into stdout, and both go to a log file so they do not mix with the
        // printed screen.
        Process server = new ProcessBuilder("python3", "stubs/server/server.py")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        try {
            // Polls until a connection opens; waitUntil fails the test after about ten seconds.
            AppTest.waitUntil(() -> {
                try (Socket socket = new Socket("localhost", 8089)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });
            // Sets up Picasso's content provider, which Picasso.get needs before any screen loads
            // an image.
            Robolectric.setupContentProvider(PicassoProvider.class);
            Application app = RuntimeEnvironment.getApplication();
            // The launcher intent, the same activity a device opens from the home screen.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

            // Follows each activity that the app starts, until none has started for three seconds.
            long quietSince = System.currentTimeMillis();
            // The loop runs while an activity is waiting to start or under 3000 ms have passed
            // since the last start. A screen that starts the next one after two seconds is
            // followed; three idle seconds end the loop.
            while (intent != null || System.currentTimeMillis() - quietSince < 3000) {
                if (intent != null) {
                    AppTest.start(intent);
                    quietSince = System.currentTimeMillis();
                }
                // The main looper is paused, so posted work, including Retrofit callbacks, runs
                // only here. The sleep gives network threads real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
                // Taking the intent removes it, so each started activity is created exactly once.
                intent = shadowOf(app).getNextStartedActivity();
            }

            System.out.println("Screen: " + BaseActivity.currentActivity.getClass().getSimpleName());
            print(BaseActivity.currentActivity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, and only while it is still showing.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            server.destroy();
        }
    }

    /**
     * The texts of the screen, and the items of each spinner on it.
     */
    private static void print(View view) {
        for (String text : AppTest.texts(view))
            System.out.println("  " + text);
        printSpinners(view);
    }

    /**
     * Walks depth-first, printing spinners in child order.
     */
    private static void printSpinners(View view) {
        if (view instanceof MaterialSpinner)
            System.out.println("  spinner items: " + ((MaterialSpinner) view).getItems());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printSpinners(((ViewGroup) view).getChildAt(i));
    }
}
