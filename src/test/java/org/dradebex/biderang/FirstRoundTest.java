/*
 * Follows a fresh user from the welcome screen through the phone and code login steps to the
 * input-method screen, the upload page, messaging and the finish screen, then home. It also checks
 * how the upload page's key is reused or renewed. The browser page never runs: its upload is made
 * directly with OkHttp, and its return is then delivered to the screen as an activity result.
 * Stored keys carry an expiry string in the format storeKey writes.
 */
package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.dradebex.biderang.ui.LetsFinishItActivity;
import org.dradebex.biderang.ui.MainActivity;
import org.dradebex.biderang.ui.MessagingActivity;
import org.dradebex.biderang.ui.NewMainActivity;
import org.dradebex.biderang.ui.PhoneNumberInputMethodActivity;
import org.dradebex.biderang.ui.WelcomeActivity;
import org.dradebex.biderang.ui.login.CheckIdentifyActivity;
import org.dradebex.biderang.ui.login.PhoneNumberActivity;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FirstRoundTest extends AppTest {
    private static final String PHONE = "09121234567";

    /** What the upload page does with the user's file: the stand-in keeps it and lists it. */
    private void uploadThroughThePage(String token) throws Exception {
        // A form part named "excel" with a one-byte body. It is enough for the server to record an
        // excel record for the session sent in the token header.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("excel", "numbers.xls", RequestBody.create(MediaType.parse("application/vnd.ms-excel"), new byte[]{1}))
                .build();
        new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "data/api/v1/generate_tpr/?title=Upload&type=excel").header("token", token).post(body).build())
                .execute().close();
    }

    @Test
    public void freshLoginRunsTheFirstRoundToTheHomeScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        PhoneNumberActivity phone = follow(welcome, PhoneNumberActivity.class);
        ((EditText) phone.findViewById(R.id.editText_PhoneNumber)).setText(PHONE);
        phone.findViewById(R.id.button_SendPhoneNumber).performClick();
        CheckIdentifyActivity code = follow(phone, CheckIdentifyActivity.class);
        ((EditText) code.findViewById(R.id.editText_IdentifyCode)).setText(server.codeSentTo(PHONE));
        code.findViewById(R.id.button_SendIdentifyCode).performClick();
        welcome = follow(code, WelcomeActivity.class);

        PhoneNumberInputMethodActivity inputMethod = follow(welcome, PhoneNumberInputMethodActivity.class);
        assertTrue(inputMethod.getIntent().getBooleanExtra("first_round", false));
        inputMethod.findViewById(R.id.btn_upload_excel).performClick();
        Intent page = nextBrowserPage(inputMethod);
        String token = context().getSharedPreferences("RegInfo", 0).getString("token", "");
        uploadThroughThePage(token);
        // Delivering RESULT_OK for the page's intent makes the screen move on to
        // MessagingActivity. By then the uploaded record must be listed as active.
        shadowOf(inputMethod).receiveResult(page, Activity.RESULT_OK, null);

        MessagingActivity messaging = follow(inputMethod, MessagingActivity.class);
        assertTrue(call(token, "data/api/v1/get_excels/").contains("\"is_active\":true"));
        shadowOf(messaging).clickMenuItem(R.id.action_next);
        LetsFinishItActivity finish = follow(messaging, LetsFinishItActivity.class);
        View goToMain = finish.findViewById(R.id.btn_go_to_main);
        waitUntil(() -> goToMain.getVisibility() == View.VISIBLE);
        goToMain.performClick();
        follow(finish, NewMainActivity.class);
        // Reaching home must record FIRST_TIME_DONE, which later launches check to skip the first
        // round.
        assertTrue(LoginSharedPreferences.checkShPref(G.FIRST_TIME_DONE, context()));
    }

    /**
     * getNextStartedActivity removes each intent it returns, so started screens that are not
     * ACTION_VIEW are consumed and skipped. The one-element array lets the lambda hand back the
     * match.
     */
    private static Intent nextBrowserPage(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(next[0].getAction()));
        return next[0];
    }

    private static String keyOf(Intent page) {
        return page.getData().getQueryParameter("key");
    }

    private static void storeKey(String key, long expiresInMillis) {
        LoginSharedPreferences.setShPref(G.LOGIN_KEY, key, context());
        // The expiry is stored as local time formatted "MM/dd/yy, HH:mm:ss". A positive offset
        // puts it in the future and a negative one in the past.
        LoginSharedPreferences.setShPref(G.LOGIN_KEY_DATE_EXPIRATION,
                new SimpleDateFormat("MM/dd/yy, HH:mm:ss").format(new Date(System.currentTimeMillis() + expiresInMillis)), context());
    }

    /** A stored key is reused before its expiry and renewed (and stored) after it. */
    private void checkKeyReuseAndRenewal(Activity screen, int uploadButton) {
        // The key expires five minutes from now, so the page must receive it unchanged.
        storeKey("stored", 5 * 60 * 1000);
        screen.findViewById(uploadButton).performClick();
        assertEquals("stored", keyOf(nextBrowserPage(screen)));

        // The key expired a minute ago, so the page gets a new key, and that key must also replace
        // the stored one.
        storeKey("stored", -60 * 1000);
        screen.findViewById(uploadButton).performClick();
        String renewed = keyOf(nextBrowserPage(screen));
        assertNotEquals("stored", renewed);
        assertEquals(renewed, LoginSharedPreferences.getShPref(G.LOGIN_KEY, context()));
    }

    @Test
    public void uploadKeyOnTheFirstRoundScreen() throws Exception {
        logIn(PHONE);
        Intent start = new Intent(context(), PhoneNumberInputMethodActivity.class).putExtra("first_round", true);
        PhoneNumberInputMethodActivity screen = Robolectric.buildActivity(PhoneNumberInputMethodActivity.class, start).setup().get();
        checkKeyReuseAndRenewal(screen, R.id.btn_upload_excel);
        // back from the page with nothing uploaded yet: the screen stays
        screen.findViewById(R.id.btn_upload_excel).performClick();
        shadowOf(screen).receiveResult(nextBrowserPage(screen), Activity.RESULT_CANCELED, null);
        // After idling 300 ms no screen has been started, which shows that a cancelled page does
        // not advance the first round.
        idleFor(300);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void uploadKeyOnTheOldMainScreen() throws Exception {
        logIn(PHONE);
        checkKeyReuseAndRenewal(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.button_add_excel_in_activity_main);
    }
}
