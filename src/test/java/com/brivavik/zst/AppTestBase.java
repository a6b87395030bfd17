package com.brivavik.zst;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivavik.zst.stub.StubServer;
import com.brivavik.zst.ui.activity.LoginAct;
import com.brivavik.zst.ui.activity.MainAct;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server at the address setting, and closes the
 * screens a test opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final File SEED = new File("stubs/server/seed.json");
    protected static StubServer server;
    private static boolean ownData;

    protected MyApp app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        app = (MyApp) RuntimeEnvironment.getApplication();
        if (server == null) {
            server = StubServer.start(port(), SEED);
        }
    }

    @After
    public void closeScreens() throws IOException {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).close();
        }
        Glide.tearDown(); // else Glide keeps the cache folder of this test's app
        if (ownData) {
            serve(SEED);
            ownData = false;
        }
    }

    private int port() {
        return URI.create(app.getString(R.string.http_url)).getPort();
    }

    private void serve(File data) throws IOException {
        server.stop();
        server = StubServer.start(port(), data);
    }

    /** Restarts the server on the seed data as changed by the test, e.g. with purchases. */
    protected void serveSeedWith(Consumer<JSONObject> change) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
        change.accept(data);
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        serve(file);
        ownData = true;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    /** The screen the app started last, checked to be cls. */
    protected Intent started(Class<? extends Activity> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the app started last. */
    protected <T extends Activity> T startNext(Class<T> cls) {
        return start(cls, started(cls));
    }

    /** Logs in on LoginAct as a user would, and opens the MainAct it starts. */
    protected MainAct login(String account) {
        LoginAct login = start(LoginAct.class);
        type(login, R.id.edt_phone, account);
        type(login, R.id.edt_pwd, "123456");
        click(login.findViewById(R.id.tv_login));
        waitFor("MainAct after login", () -> shadowOf(app).peekNextStartedActivity() != null);
        return startNext(MainAct.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps row position of a list on screen. */
    protected static void clickRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not on screen", row);
        click(row.itemView);
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Runs the main thread's tasks of the next 20 ms. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main thread until cond holds, as the app's answers arrive from the server. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main thread for half a second, for answers that are to change nothing. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for list to show n rows. */
    protected static void waitRows(RecyclerView list, int n) {
        waitFor(n + " rows", () -> rows(list) == n);
    }

    protected static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
