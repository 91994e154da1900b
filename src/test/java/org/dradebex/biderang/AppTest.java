/*
 * Base for Robolectric tests that run real activities against an AlefServer started in-process for
 * each test. startServer points the alef.base_url and alef.file_url properties at that server
 * before any activity starts, and stopServer shuts it down afterwards. Tests sign in with logIn,
 * which writes the token into the RegInfo preferences. They then drive screens with follow,
 * nextScreen and row, all built on waitUntil, and check the server side through call, saveMessage
 * and savedText.
 */
package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonParser;

import org.dradebex.biderang.stubs.AlefServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Runs the app's screens against the in-process stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created anew for every test, so no user or message carries over between tests.
     */
    protected AlefServer server;

    @Before
    public void startServer() throws Exception {
        server = new AlefServer(0, 0);
        System.setProperty("alef.base_url", server.baseUrl());
        System.setProperty("alef.file_url", server.baseUrl());
        // a phone always has shared storage; NewMainActivity asks whether it may manage it
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the condition holds, as the phone would while waiting for the server. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives the condition 10 seconds; each loop first runs everything queued on the main
        // looper, where Retrofit callbacks land, and only then checks.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // The short sleep lets network threads make progress between idles instead of
            // spinning.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper run for a while, as the phone would while nothing more is expected. */
    protected static void idleFor(long millis) {
        // Reuses waitUntil with a clock condition, so main-looper work keeps running the whole
        // time; millis must stay under the 10-second limit or the wait fails.
        long until = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /**
     * Waits for the next of the app's screens to be started; system screens (choosers, permission
     * requests, settings) are passed over.
     */
    protected static Intent nextScreen(Activity from) {
        // A one-slot array because the lambda cannot assign a local; getNextStartedActivity
        // removes each intent it returns, so intents without a component, such as a chooser, are
        // dropped for good.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Waits for the activity to start another of the app's screens, which it then opens as the phone would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextScreen(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup drives the new activity through create, start and resume with the started intent,
        // extras included.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The row of a list at a position, scrolled into view (again, if a new answer replaced the list). */
    protected static View row(RecyclerView list, int position) {
        // The scroll is repeated inside the loop because a late server answer can replace the
        // adapter's data and undo an earlier scroll.
        waitUntil(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs a user in at the stand-in and stores the verified token where the app keeps it. */
    protected String logIn(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // Two steps: the login call only makes the server issue a code, read back with codeSentTo,
        // and check_identify trades that code for the token.
        String login = server.baseUrl() + "accounts/api/v1/login?phone_number=" + phone;
        try (Response response = client.newCall(new Request.Builder().url(login).build()).execute()) {
            assertNotNull(response.body());
        }
        String check = server.baseUrl() + "accounts/api/v1/check_identify?phone_number=" + phone
                + "&identify_code=" + server.codeSentTo(phone);
        String token;
        try (Response response = client.newCall(new Request.Builder().url(check).build()).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        // commit writes at once, so the token is stored before any activity built after this call
        // reads it.
        context().getSharedPreferences("RegInfo", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        return token;
    }

    /** Calls a data path of the stand-in as the logged-in user, as the app's service does. */
    protected String call(String token, String path) throws Exception {
        // The token goes in a header named token.
        return call(new Request.Builder().url(server.baseUrl() + path).header("token", token).build());
    }

    /** Saves the user's message text at the stand-in. */
    protected void saveMessage(String token, String text) throws Exception {
        // Posts the text as a form field named text.
        call(new Request.Builder().url(server.baseUrl() + "data/api/v1/save_message/").header("token", token)
                .post(new FormBody.Builder().add("text", text).build()).build());
    }

    /** The user's message text as saved at the stand-in. */
    protected String savedText(String token) throws Exception {
        // Reads the text field of the get_message JSON answer.
        return JsonParser.parseString(call(token, "data/api/v1/get_message/")).getAsJsonObject().get("text").getAsString();
    }

    private static String call(Request request) throws Exception {
        // Returns the body whatever the status, and closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
