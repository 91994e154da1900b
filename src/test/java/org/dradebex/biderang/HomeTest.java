/*
 * Checks the home screen's summary text with and without an active target, its prompt when
 * permissions are denied, the sent-messages history with its Jalali dates, and the two routes on
 * the message settings screen.
 */
package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dradebex.biderang.ui.EditMessageSettingsActivity;
import org.dradebex.biderang.ui.HistoryListActivity;
import org.dradebex.biderang.ui.MessagingActivity;
import org.dradebex.biderang.ui.NewMainActivity;
import org.dradebex.biderang.ui.PhoneNumberInputMethodActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class HomeTest extends AppTest {
    @Test
    public void homeSummaryShowsThePromptWithoutAnActiveTarget() throws Exception {
        logIn("09121234567");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TextView info = home.findViewById(R.id.txt_main_info);
        // The summary is filled from a server answer, so the test waits for any text before
        // checking it.
        waitUntil(() -> info.getText().length() > 0);
        assertTrue(info.getText().toString().contains("یک هدف فعال ایجاد کنید"));
    }

    @Test
    public void deniedPermissionsShowThePrompt() throws Exception {
        logIn("09121234567");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Replays the home screen's last permission request with every entry denied; the result
        // array has one entry per requested permission.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("اجازه دسترسي ها را بدهيد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeSummaryShowsTheActiveTargetAndCity() throws Exception {
        String token = logIn("09121234567");
        call(token, "data/api/v1/generate_tpr/?title=Tehran&type=city&city_id=1&city_code_id=11");
        call(token, "data/api/v1/activate_tpr/?id=2");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TextView info = home.findViewById(R.id.txt_main_info);
        waitUntil(() -> info.getText().length() > 0);
        String text = info.getText().toString();
        assertTrue(text, text.contains("Tehran"));
        assertTrue(text, text.contains("پیش شماره شهر"));
        // The record made from city_id 1 and city_code_id 11 shows up in the summary with the code
        // 0212233445.
        assertTrue(text, text.contains("کد 0212233445 شهر تهران"));
    }

    @Test
    public void sentMessagesReportShowsJalaliDates() throws Exception {
        logIn("09121234567");
        HistoryListActivity activity = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_histories);
        // Three history entries are expected, and the loading panel must be hidden once they are
        // shown.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.frl_loading).getVisibility());
        View first = list.getChildAt(0);
        assertEquals("09121234567", ((TextView) first.findViewById(R.id.txt_phone)).getText().toString());
        // Each date shows the time first and then the Jalali date in year-month-day order.
        assertEquals("09:15:00 1403-01-01", ((TextView) first.findViewById(R.id.txt_date)).getText().toString());
        assertEquals("07:05:59 1405-09-24",
                ((TextView) list.getChildAt(2).findViewById(R.id.txt_date)).getText().toString());
    }

    @Test
    public void settingsRouteToTargetsAndMessages() {
        // No login is needed here, since only the started intents are checked.
        EditMessageSettingsActivity activity = Robolectric.buildActivity(EditMessageSettingsActivity.class).setup().get();
        activity.findViewById(R.id.btn_edit_phone_number_input_method).performClick();
        assertEquals(PhoneNumberInputMethodActivity.class.getName(),
                nextScreen(activity).getComponent().getClassName());
        activity.findViewById(R.id.btn_edit_messages).performClick();
        assertEquals(MessagingActivity.class.getName(),
                nextScreen(activity).getComponent().getClassName());
    }
}
