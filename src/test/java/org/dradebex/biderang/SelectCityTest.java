package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dradebex.biderang.ui.AddTprActivity;
import org.dradebex.biderang.ui.MessagingActivity;
import org.dradebex.biderang.ui.PhoneNumberInputMethodActivity;
import org.dradebex.biderang.ui.select.SelectCityActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SelectCityTest extends AppTest {
    private static void clickRow(Activity activity, int recyclerId, String text) {
        RecyclerView list = activity.findViewById(recyclerId);
        waitUntil(() -> list != null && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_recycler_view_province_and_city_list);
            if (title.getText().toString().equals(text)) {
                title.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks city then code on the picker; the code list replaces the city list on the same screen. */
    private static void choose(SelectCityActivity picker, String city, String code) {
        clickRow(picker, R.id.city_recycler_view_in_activity_select_city, city);
        waitUntil(() -> picker.findViewById(R.id.city_recycler_view_in_activity_select_area_phone_code) != null);
        clickRow(picker, R.id.city_recycler_view_in_activity_select_area_phone_code, code);
    }

    @Test
    public void choiceReturnsToAddRecordAndIsSavedWithBothIds() throws Exception {
        String token = logIn("09121234567");
        AddTprActivity addTpr = Robolectric.buildActivity(AddTprActivity.class).setup().get();
        ((Spinner) addTpr.findViewById(R.id.spn_tpr_type)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        addTpr.findViewById(R.id.btn_choose_city).performClick();
        ShadowActivity.IntentForResult request = shadowOf(addTpr).getNextStartedActivityForResult();
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        shadowOf(picker).setCallingActivity(new ComponentName(addTpr, AddTprActivity.class));
        choose(picker, "مشهد", "0513344556");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(addTpr).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("پیش شماره 0513344556 شهر مشهد",
                ((TextView) addTpr.findViewById(R.id.btn_choose_city)).getText().toString());

        ((EditText) addTpr.findViewById(R.id.edt_title)).setText("Mashhad");
        addTpr.findViewById(R.id.btn_save).performClick();
        waitUntil(addTpr::isFinishing);
        String records = call(token, "data/api/v1/get_tprs/");
        assertTrue(records, records.contains("\"city_id\":2") && records.contains("\"city_code_id\":21"));
    }

    @Test
    public void searchFiltersTheCities() throws Exception {
        logIn("09121234567");
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.city_recycler_view_in_activity_select_city);
        waitUntil(() -> list.getChildCount() == 3);
        ((EditText) picker.findViewById(R.id.editText_search_city_in_activity_select_city)).setText("شیر");
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("شیراز", ((TextView) list.getChildAt(0).findViewById(R.id.title_recycler_view_province_and_city_list)).getText().toString());
    }

    @Test
    public void firstRoundChoiceIsSavedOnTheServerAndMessagingFollows() throws Exception {
        String token = logIn("09121234567");
        Intent start = new Intent(context(), PhoneNumberInputMethodActivity.class).putExtra("first_round", true);
        PhoneNumberInputMethodActivity inputMethod = Robolectric.buildActivity(PhoneNumberInputMethodActivity.class, start).setup().get();
        inputMethod.findViewById(R.id.btn_choose_city).performClick();
        SelectCityActivity picker = follow(inputMethod, SelectCityActivity.class);
        choose(picker, "تهران", "0218877665");
        MessagingActivity messaging = follow(picker, MessagingActivity.class);
        assertTrue(messaging.getIntent().getBooleanExtra("first_round", false));
        String data = call(token, "accounts/api/v2/get_data");
        assertTrue(data, data.contains("\"active_city_code_code\":\"0218877665\"") && data.contains("\"active_city\":\"1\""));
    }
}
