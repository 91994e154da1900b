package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.dradebex.biderang.ui.CreateMessageActivity;
import org.dradebex.biderang.ui.EditorActivity;
import org.dradebex.biderang.ui.EditorActivity2;
import org.dradebex.biderang.ui.ExcelsListActivity;
import org.dradebex.biderang.ui.HistoryListActivity;
import org.dradebex.biderang.ui.MainActivity;
import org.dradebex.biderang.ui.MessagingActivity;
import org.dradebex.biderang.ui.SetMessageActivity;
import org.dradebex.biderang.ui.select.SelectCityActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

public class ScreensTest extends AppTest {
    @Test
    public void oldMainScreenButtonsOpenTheirScreens() throws Exception {
        logIn("09121234567");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.button_show_histories_activity_main, R.id.button_set_message_in_activity_main,
                R.id.button_set_message_in_activity_main2, R.id.button_set_message_in_activity_main21,
                R.id.button_select_city_for_user_in_activity_main, R.id.button_show_excels_in_activity_main};
        Class<?>[] screens = {HistoryListActivity.class, EditorActivity.class, EditorActivity2.class, MessagingActivity.class,
                SelectCityActivity.class, ExcelsListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(activity).getComponent().getClassName());
        }
    }

    @Test
    public void editorLoadsAddsAndSavesBlocksAsServerWords() throws Exception {
        String token = logIn("09121234567");
        saveMessage(token, "[{\"type\":\"text\",\"content\":\"hello name\"}]");
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        EditText field = row(list, 0).findViewById(R.id.recycler_text_input_edit_text);
        assertEquals("hello **[نام]**", field.getText().toString());
        field.setSelection(field.length());
        row(list, 0).findViewById(R.id.btn_set_phone_number_in_text_in_activity_set_message).performClick();

        activity.findViewById(R.id.btn_add).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.btn_send_message_in_activity_set_message).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("[{\"type\":\"text\",\"content\":\"hello namephone\"},{\"type\":\"text\",\"content\":\"\"}]",
                savedText(token));

        EditorActivity again = Robolectric.buildActivity(EditorActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler);
        waitUntil(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 2);
        again.findViewById(R.id.btn_add_image_block).performClick();
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(again).peekNextStartedActivity().getAction()));
    }

    @Test
    public void editorKeepsEachBlocksTextThroughRebindsAndResumes() throws Exception {
        String token = logIn("09121234567");
        saveMessage(token, "[{\"type\":\"text\",\"content\":\"a\"},{\"type\":\"text\",\"content\":\"b\"},"
                + "{\"type\":\"text\",\"content\":\"c\"}]");
        ActivityController<EditorActivity> controller;
        // the stand-in answers nothing while its lock is held: taps before the message has arrived do nothing
        synchronized (server) {
            controller = Robolectric.buildActivity(EditorActivity.class).setup();
            controller.get().findViewById(R.id.btn_add).performClick();
            controller.get().findViewById(R.id.btn_send_message_in_activity_set_message).performClick();
        }
        EditorActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, 1).findViewById(R.id.recycler_imageView_cancel_text).performClick();
        ((EditText) row(list, 1).findViewById(R.id.recycler_text_input_edit_text)).setText("c!");
        controller.pause().resume();
        idleFor(300);
        activity.findViewById(R.id.btn_send_message_in_activity_set_message).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("[{\"type\":\"text\",\"content\":\"a\"},{\"type\":\"text\",\"content\":\"c!\"}]", savedText(token));
    }

    @Test
    public void editorWithNothingSavedStartsWithOneEmptyBlock() throws Exception {
        logIn("09121234567");
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void localEditorAddsBlocksAndEnterAddsOneAfterTheRow() {
        EditorActivity2 activity = Robolectric.buildActivity(EditorActivity2.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        activity.findViewById(R.id.btn_add).performClick();
        ((EditText) row(list, 1).findViewById(R.id.recycler_text_input_edit_text)).setText("بند نخست");
        activity.findViewById(R.id.btn_add).performClick();
        ((EditText) row(list, 2).findViewById(R.id.recycler_text_input_edit_text)).setText("بند دوم");
        // Enter in the first row, then in 'بند نخست', which that moved down
        for (int enterIn : new int[]{0, 2}) {
            int rows = list.getAdapter().getItemCount();
            row(list, enterIn).findViewById(R.id.recycler_text).performClick();
            EditText field = row(list, enterIn).findViewById(R.id.recycler_text_input_edit_text);
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            waitUntil(() -> list.getAdapter().getItemCount() == rows + 1);
        }

        View below = row(list, 4);
        assertTrue(below.findViewById(R.id.recycler_text).isShown());
        assertEquals(View.GONE, below.findViewById(R.id.recycler_text_input_layout).getVisibility());
        assertEquals(View.GONE, below.findViewById(R.id.btn_set_name_in_text_in_activity_set_message).getVisibility());
        // the rows bound again show the blocks as the list holds them
        list.getAdapter().notifyDataSetChanged();
        String[] texts = {"", "", "بند نخست", "", "بند دوم"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((EditText) row(list, i).findViewById(R.id.recycler_text_input_edit_text)).getText().toString());
        }
        activity.findViewById(R.id.btn_add_image_block).performClick();
        assertEquals(6, list.getAdapter().getItemCount());
        // the image row, moved down by an Enter above it, takes the picked image itself
        row(list, 5);
        row(list, 0).findViewById(R.id.recycler_text).performClick();
        ((EditText) row(list, 0).findViewById(R.id.recycler_text_input_edit_text))
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        row(list, 6).findViewById(R.id.image_of_image_block).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals("بند دوم", ((EditText) row(list, 5).findViewById(R.id.recycler_text_input_edit_text)).getText().toString());
    }

    @Test
    public void setMessageLoadsMarkersRefusesEmptyAndSavesServerWords() throws Exception {
        String token = logIn("09121234567");
        saveMessage(token, "hi name");
        SetMessageActivity activity = Robolectric.buildActivity(SetMessageActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.edt_txt_send_message_in_activity_set_message);
        waitUntil(() -> text.length() > 0);
        assertEquals("hi **[نام]**", text.getText().toString());
        text.setSelection(text.length());
        activity.findViewById(R.id.btn_set_organ_in_text_in_activity_set_message).performClick();
        activity.findViewById(R.id.btn_send_message_in_activity_set_message).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("hi nameorgan", savedText(token));

        SetMessageActivity empty = Robolectric.buildActivity(SetMessageActivity.class).setup().get();
        ((EditText) empty.findViewById(R.id.edt_txt_send_message_in_activity_set_message)).setText("");
        empty.findViewById(R.id.btn_send_message_in_activity_set_message).performClick();
        assertEquals("لطفا متن مورد نظر را وارد نمایید", ShadowToast.getTextOfLatestToast());
        ((EditText) empty.findViewById(R.id.edt_txt_send_message_in_activity_set_message)).setText("hi");
        server.stop();
        empty.findViewById(R.id.btn_send_message_in_activity_set_message).performClick();
        waitUntil(() -> "ذخیره نشد".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void createMessageScreenShowsItsLayout() {
        CreateMessageActivity activity = Robolectric.buildActivity(CreateMessageActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.edt_message));
        assertNotNull(activity.findViewById(R.id.btn_save));
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(CreateMessageActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File folder = new File("src/main/java/org/dradebex/biderang/databinding");
        String[] names = folder.list();
        assertTrue(names.length > 30);
        for (String name : names) {
            Class<?> binding = Class.forName("org.dradebex.biderang.databinding." + name.replace(".java", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            assertNotNull(name, inflate.invoke(null, inflater));
        }
    }
}
