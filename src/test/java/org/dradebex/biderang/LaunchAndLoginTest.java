/*
 * Covers where WelcomeActivity sends the user depending on the stored token, the app version and
 * whether the server can be reached, and the phone and code login steps. Login state lives in the
 * "RegInfo" preferences, which regInfo reads directly: token, phone_number, user_id and
 * is_loged_in. Setting the alef.base_url system property points the app at another server address.
 * The code step uses the code that server.codeSentTo reports for the phone.
 */
package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.dradebex.biderang.stubs.AlefServer;
import org.dradebex.biderang.ui.NewMainActivity;
import org.dradebex.biderang.ui.PhoneNumberInputMethodActivity;
import org.dradebex.biderang.ui.WelcomeActivity;
import org.dradebex.biderang.ui.errors.NoInternetActivity;
import org.dradebex.biderang.ui.login.CheckIdentifyActivity;
import org.dradebex.biderang.ui.login.PhoneNumberActivity;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

public class LaunchAndLoginTest extends AppTest {
    private static final String PHONE = "09121234567";

    private SharedPreferences regInfo() {
        return context().getSharedPreferences("RegInfo", Context.MODE_PRIVATE);
    }

    @Test
    public void launchWithoutTokenGoesToPhoneLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        follow(welcome, PhoneNumberActivity.class);
    }

    @Test
    public void launchWithVerifiedTokenGoesToTheFirstRoundThenHome() throws Exception {
        logIn(PHONE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // After a login but before the first round is done, welcome opens the input-method screen
        // with first_round set.
        assertTrue(follow(welcome, PhoneNumberInputMethodActivity.class).getIntent().getBooleanExtra("first_round", false));

        // Once FIRST_TIME_DONE is set, the same launch goes straight home.
        LoginSharedPreferences.setShPref(G.FIRST_TIME_DONE, "true", context());
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        follow(welcome, NewMainActivity.class);
    }

    @Test
    public void launchWithUnknownTokenClearsItAndGoesToPhoneLogin() {
        // commit writes synchronously, so the stale token is stored before the activity reads it.
        regInfo().edit().putString("token", "stale").commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        follow(welcome, PhoneNumberActivity.class);
        // The unknown token must be removed, not merely ignored.
        assertFalse(regInfo().contains("token"));
    }

    @Test
    public void oldAppVersionShowsTheUpdatePanel() throws Exception {
        server.stop();
        // The new server gets 0 as its port argument rather than the old port, so its base URL is
        // put into alef.base_url for the app to reach it.
        server = new AlefServer(0, 8);
        System.setProperty("alef.base_url", server.baseUrl());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View panel = welcome.findViewById(R.id.layout_need_update);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        // Idling 300 ms shows that the update panel keeps the welcome screen open instead of
        // moving on.
        idleFor(300);
        assertFalse(welcome.isFinishing());
        welcome.findViewById(R.id.button_update_in_activity_welcome).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(welcome).getNextStartedActivity().getAction());
    }

    @Test
    public void serverDownOpensRetryScreenWhoseRetryChecksAgain() throws Exception {
        String address = server.baseUrl();
        server.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        follow(welcome, NoInternetActivity.class);

        // The server is restarted on the old port. Returning from the retry screen with RESULT_OK
        // makes welcome check again, and this time it reaches phone login.
        server = new AlefServer(Integer.parseInt(address.replaceAll(".*:(\\d+)/", "$1")), 0);
        shadowOf(welcome).receiveResult(new Intent(welcome, NoInternetActivity.class), Activity.RESULT_OK, null);
        follow(welcome, PhoneNumberActivity.class);
    }

    @Test
    public void phoneStepSavesLoginAndOpensCodeStep() {
        PhoneNumberActivity activity = Robolectric.buildActivity(PhoneNumberActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText_PhoneNumber)).setText(PHONE);
        activity.findViewById(R.id.button_SendPhoneNumber).performClick();
        follow(activity, CheckIdentifyActivity.class);
        // The phone step stores the number, a token and user id 1 before opening the code step.
        assertEquals(PHONE, regInfo().getString("phone_number", ""));
        assertFalse(regInfo().getString("token", "").isEmpty());
        assertEquals(1, regInfo().getInt("user_id", 0));
    }

    @Test
    public void badPhoneNumberStaysWithTheServerText() {
        PhoneNumberActivity activity = Robolectric.buildActivity(PhoneNumberActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText_PhoneNumber)).setText("12345");
        activity.findViewById(R.id.button_SendPhoneNumber).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("شماره موبایل معتبر نیست", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A rejected number must leave no token behind.
        assertFalse(regInfo().contains("token"));
    }

    @Test
    public void anErrorStatusAtEitherLoginStepEndsTheWaitWithAMessage() {
        // under this address the stand-in answers every path with 401
        System.setProperty("alef.base_url", server.baseUrl() + "gone/");
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.editText_PhoneNumber)).setText(PHONE);
        phone.findViewById(R.id.button_SendPhoneNumber).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("یه چیزی اشتباهه", ShadowToast.getTextOfLatestToast());
        // Both failures must also hide the step's progress bar.
        assertEquals(View.GONE, phone.findViewById(R.id.progressBar_button_SendPhoneNumber).getVisibility());

        // The code step reads the phone number from RegInfo, so it is seeded directly.
        regInfo().edit().putString("phone_number", PHONE).commit();
        CheckIdentifyActivity code = Robolectric.buildActivity(CheckIdentifyActivity.class).setup().get();
        code.findViewById(R.id.button_SendIdentifyCode).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("یه چیزی اشتباهه", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, code.findViewById(R.id.progressBar_button_SendIdentifyCode).getVisibility());
    }

    private CheckIdentifyActivity codeStep() {
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.editText_PhoneNumber)).setText(PHONE);
        phone.findViewById(R.id.button_SendPhoneNumber).performClick();
        return follow(phone, CheckIdentifyActivity.class);
    }

    @Test
    public void rightCodeLogsInAndReturnsToWelcome() throws Exception {
        // OkHttp's java.util.logging output is collected into a list that is safe to use across
        // threads, since requests run off the main thread.
        List<String> httpLog = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { httpLog.add(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        CheckIdentifyActivity activity = codeStep();
        ((EditText) activity.findViewById(R.id.editText_IdentifyCode)).setText(server.codeSentTo(PHONE));
        activity.findViewById(R.id.button_SendIdentifyCode).performClick();
        follow(activity, WelcomeActivity.class);
        assertTrue(regInfo().getBoolean("is_loged_in", false));
        // The stored token must be one the server now accepts.
        assertTrue(call(regInfo().getString("token", ""), "accounts/api/v1/check").contains("ok"));
        // the HTTP log keeps the answers' token out
        assertFalse(httpLog.isEmpty());
        assertTrue(httpLog.stream().noneMatch(line -> line.contains(regInfo().getString("token", ""))));
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
    }

    @Test
    public void wrongCodeStaysOnTheCodeStep() {
        CheckIdentifyActivity activity = codeStep();
        ((EditText) activity.findViewById(R.id.editText_IdentifyCode)).setText("wrong");
        activity.findViewById(R.id.button_SendIdentifyCode).performClick();
        waitUntil(() -> "لطفا کد فعالسازی را دوباره وارد نمایید".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(regInfo().getBoolean("is_loged_in", false));
    }

    @Test
    public void resendIsOfferedAfterTheTimerAndSendsANewCode() {
        CheckIdentifyActivity activity = codeStep();
        TextView resend = activity.findViewById(R.id.resend_sms_in_content_identify_code);
        // The resend link stays disabled 30 seconds in and is enabled after two and a half minutes
        // in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(resend.isEnabled());
        String firstToken = regInfo().getString("token", "");
        resend.performClick();
        // Resending repeats the phone step, which replaces the stored token. The link is then
        // disabled again.
        waitUntil(() -> !regInfo().getString("token", "").equals(firstToken));
        assertNotEquals(firstToken, regInfo().getString("token", ""));
        assertFalse(resend.isEnabled());
    }
}
