package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.dradebex.biderang.ui.LetsFinishItActivity;
import org.dradebex.biderang.ui.MessagingActivity;
import org.dradebex.biderang.ui.OptionsBottomSheetFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class MessagingTest extends AppTest {
    private String token;

    private MessagingActivity open(String saved, int rows) throws Exception {
        token = logIn("09121234567");
        if (saved != null) {
            saveMessage(token, saved);
        }
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        waitForRows(activity, rows);
        return activity;
    }

    private static void waitForRows(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    private static View row(Activity activity, int row) {
        return row((RecyclerView) activity.findViewById(R.id.recycler), row);
    }

    private static String rowText(Activity activity, int row) {
        return ((TextView) row(activity, row).findViewById(R.id.txtMessage)).getText().toString();
    }

    private void waitForSaved(String expected) {
        waitUntil(() -> {
            try {
                return savedText(token).equals(expected);
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void loadsJsonBlocksPlainTextAndNothingSaved() throws Exception {
        MessagingActivity activity = open("[{\"type\":\"text\",\"content\":\"سلام name phone\"},"
                + "{\"type\":\"image\",\"content\":\"http://127.0.0.1/x.png\"}]", 2);
        assertEquals("سلام **[نام]** **[شماره موبایل]**", rowText(activity, 0));
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.imgMessage).getVisibility());

        saveMessage(token, "just words");
        activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        waitForRows(activity, 1);
        assertEquals("just words", rowText(activity, 0));
    }

    @Test
    public void nothingSavedYetIsAnEmptyList() throws Exception {
        MessagingActivity activity = open(null, 0);
        // the service logs the stand-in's 404 as it comes; the screen's callback follows on the main looper
        waitUntil(() -> ShadowLog.getLogsForTag("eee").stream().anyMatch(log -> "DoesNotExist".equals(log.msg)));
        idleFor(300);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void inlineFieldAddsATextBlockWithAMarkerSavedAsServerWord() throws Exception {
        MessagingActivity activity = open(null, 0);
        activity.findViewById(R.id.btn_add_message).performClick();
        assertEquals("متن را وارد کنید", ShadowToast.getTextOfLatestToast());

        EditText field = activity.findViewById(R.id.edt_message);
        field.setText("درود ");
        field.setSelection(field.length());
        activity.findViewById(R.id.btn_add_constant).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(OptionsBottomSheetFragment.TAG) != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(OptionsBottomSheetFragment.TAG);
        waitUntil(() -> sheet.getView() != null);
        sheet.getView().findViewById(R.id.txt_family).performClick();
        assertEquals("درود **[نام خانوادگی]**", field.getText().toString());

        activity.findViewById(R.id.btn_add_message).performClick();
        assertEquals("", field.getText().toString());
        waitForSaved("[{\"type\":\"text\",\"content\":\"درود family\"}]");
    }

    @Test
    public void dialogsAddATextBlock() throws Exception {
        MessagingActivity activity = open(null, 0);
        activity.findViewById(R.id.btn_create_message).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_message_type_text).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edt_message)).setText("**[سازمان]** عزیز");
        create.findViewById(R.id.btn_save).performClick();
        waitForSaved("[{\"type\":\"text\",\"content\":\"organ عزیز\"}]");
    }

    @Test
    public void pickedMediaIsUploadedAndItsAddressBecomesAnImageBlock() throws Exception {
        MessagingActivity activity = open(null, 0);
        activity.findViewById(R.id.btn_add_media).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = new File(activity.getFilesDir(), "photo.png");
        Files.write(picked.toPath(), "picture bytes".getBytes());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
        waitForSaved("[{\"type\":\"image\",\"content\":\"" + savedAddress() + "\"}]");
        String address = savedAddress();
        assertTrue(address, address.startsWith(server.baseUrl() + "media/"));
        assertEquals("picture bytes", call(token, address.substring(server.baseUrl().length())));
    }

    private String savedAddress() throws Exception {
        return JsonParser.parseString(savedText(token)).getAsJsonArray().get(0).getAsJsonObject().get("content").getAsString();
    }

    @Test
    public void editDeleteAndMoveReachTheServer() throws Exception {
        MessagingActivity activity = open("[{\"type\":\"text\",\"content\":\"one\"},{\"type\":\"text\",\"content\":\"two\"},"
                + "{\"type\":\"text\",\"content\":\"three\"}]", 3);
        row(activity, 0).findViewById(R.id.imgEditMessage).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("one", ((EditText) edit.findViewById(R.id.edt_message)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_message)).setText("first");
        edit.findViewById(R.id.btn_save).performClick();
        waitForSaved("[{\"type\":\"text\",\"content\":\"first\"},{\"type\":\"text\",\"content\":\"two\"},"
                + "{\"type\":\"text\",\"content\":\"three\"}]");

        row(activity, 1).findViewById(R.id.imgDeleteMessage).performClick();
        waitForSaved("[{\"type\":\"text\",\"content\":\"first\"},{\"type\":\"text\",\"content\":\"three\"}]");

        row(activity, 0).findViewById(R.id.img_message_down).performClick();
        waitForSaved("[{\"type\":\"text\",\"content\":\"three\"},{\"type\":\"text\",\"content\":\"first\"}]");
    }

    @Test
    public void firstRoundShowsTheHintAndNextOpensTheLastStep() throws Exception {
        logIn("09121234567");
        Intent start = new Intent(context(), MessagingActivity.class).putExtra("first_round", true);
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_hint).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_next);
        LetsFinishItActivity next = follow(activity, LetsFinishItActivity.class);
        assertTrue(next.getIntent().getBooleanExtra("first_round", false));

        MessagingActivity later = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.txt_hint).getVisibility());
        shadowOf(later).clickMenuItem(android.R.id.home);
        assertTrue(later.isFinishing());
    }
}
