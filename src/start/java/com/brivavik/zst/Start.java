/*
 * Boots the app under Robolectric, starts the stub server on the port of the http_url string, and
 * opens whatever activity the package's launch intent names. It then runs the main looper for
 * about a second and prints every visible text on that screen. Only visible views are walked, and
 * a text view with no text prints its hint instead.
 */
package com.brivavik.zst;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zst.stub.StubServer;

import java.io.File;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here, hosted by Robolectric: MyApp and the manifest's launcher activity, with the
 * stub server at the address setting; prints the first screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Only the port is taken from the configured URL; getPort returns -1 when the URL names no
        // port.
        int port = URI.create(app.getString(R.string.http_url)).getPort();
        StubServer server = StubServer.start(port, new File("stubs/server/seed.json"));
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            // Twenty rounds of idling, each followed by a 50 ms sleep, about one second in all,
            // let replies from the server thread reach the main looper before printing.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("== " + cls.getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            // Stops the server even when launching or printing throws.
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = TextUtils.isEmpty(tv.getText()) ? tv.getHint() : tv.getText();
            if (!TextUtils.isEmpty(text)) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
