/*
 * Drives the records list, the add-to-contacts and clear-contacts screens and the paged importer
 * against a local AlefServer and a ContactsProvider registered under the contacts authority. Each
 * test logs in, seeds records through the server API with call, runs an activity with Robolectric,
 * waits for it to finish and then counts raw contacts by display name through contacts(). Contacts
 * written for a record carry "classeh" plus that record's id as a prefix, so a count shows whose
 * numbers were written or cleared. Row actions open a dialog that confirm() accepts. Started
 * screens are either read as intents through nextScreen or actually run through follow.
 */
package org.dradebex.biderang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.dradebex.biderang.stubs.AlefServer;
import org.dradebex.biderang.stubs.ContactsProvider;
import org.dradebex.biderang.ui.AddToContactActivity;
import org.dradebex.biderang.ui.AddToContactActivity1;
import org.dradebex.biderang.ui.AddTprActivity;
import org.dradebex.biderang.ui.DeleteFromContactActivity;
import org.dradebex.biderang.ui.ExcelsListActivity;
import org.dradebex.biderang.ui.PhoneNumberInputMethodActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ContactsTest extends AppTest {
    /**
     * DONE and FAILED are compared exactly against the latest toast, so the contact screens must
     * show these very texts on success and on every kind of failure.
     */
    private static final String DONE = "فرآیند با موفقیت به اتمام رسید.";
    private static final String FAILED = "مشکلی هست";
    private String token;

    @Before
    public void logInWithContacts() throws Exception {
        // Registered before every test, so that queries and batches on ContactsContract.AUTHORITY
        // reach ContactsProvider rather than the framework provider.
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
        token = logIn("09121234567");
    }

    /**
     * Counts raw contacts whose primary display name matches an SQL LIKE pattern. "%" counts all
     * of them, and "classeh2 0212233445_" matches each name that adds exactly one character to
     * that code. The try-with-resources closes the cursor.
     */
    private static int contacts(String like) {
        try (Cursor cursor = context().getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY},
                ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " like ?", new String[]{like}, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Inserts a raw contact and, in the same batch, a structured-name data row; back reference 0
     * gives that row the id produced by operation 0, the raw contact insert. This is how the
     * display name that contacts() filters on gets set.
     */
    private static void addContact(String name) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        context().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    /**
     * Presses the positive button of the most recently shown alert dialog. Every row action asks
     * for confirmation, so the action only starts after this call.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for both answers of a records list's loads (its onCreate's and its onResume's), each of which rebuilds the list. */
    private static void listLoadedTwice(int records) {
        // Counts AppLog entries whose message is "s" plus the record count, for example "s2" for
        // two records. Waiting for two of them means neither load can still rebuild the rows after
        // the test grabs them.
        waitUntil(() -> ShadowLog.getLogsForTag("AppLog").stream().filter(log -> ("s" + records).equals(log.msg)).count() == 2);
    }

    /**
     * Waits until the adapter holds more than `row` items, so that the position exists, then
     * returns the view at that position through row(RecyclerView, int).
     */
    private static View row(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.city_recycler_view_in_activity_excel);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        return row(list, row);
    }

    /** Uploads an .xls whose rows from the third on hold name, family, phone and organ, as parseExcel reads them. */
    private String uploadExcel(Object... phones) throws Exception {
        // Written under the app's files directory, so Uri.fromFile gives a plain file Uri that the
        // activity can open once the picker result is faked below.
        File file = new File(context().getFilesDir(), "phones.xls");
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet();
            // Row 0 holds a title and row 1 the column titles, so phone rows start at index 2 (i +
            // 2).
            sheet.createRow(0).createCell(0).setCellValue("phones");
            Row header = sheet.createRow(1);
            String[] titles = {"name", "family", "phone", "organ"};
            for (int i = 0; i < titles.length; i++) {
                header.createCell(i).setCellValue(titles[i]);
            }
            for (int i = 0; i < phones.length; i++) {
                Row row = sheet.createRow(i + 2);
                row.createCell(0).setCellValue("Ali");
                row.createCell(1).setCellValue("Rezaei");
                // Double arguments become numeric cells and every other argument is cast to
                // String, so callers may pass only these two types.
                if (phones[i] instanceof Double) {
                    row.createCell(2).setCellValue((Double) phones[i]);
                } else {
                    row.createCell(2).setCellValue((String) phones[i]);
                }
                row.createCell(3).setCellValue("Org");
            }
            workbook.write(out);
        }
        Uri picked = Uri.fromFile(file);
        AddTprActivity activity = Robolectric.buildActivity(AddTprActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_title)).setText("My list");
        // The chooser starts an activity for a result. The test takes that intent and answers it
        // with RESULT_OK and the file Uri, as a document picker would.
        activity.findViewById(R.id.btn_choose_excel).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        activity.findViewById(R.id.btn_save).performClick();
        // Saving runs asynchronously, and the activity finishes only after the server answers.
        // Only then is the saved toast shown.
        waitUntil(activity::isFinishing);
        assertEquals("ذخیره شد", ShadowToast.getTextOfLatestToast());
        String records = call(token, "data/api/v1/get_tprs/");
        // The leading ".*" is greedy, so with several records the last "excel" path in the
        // response is returned. If nothing matches, replaceAll returns the whole response
        // unchanged.
        return records.replaceAll(".*\"excel\":\"(/media/[^\"]*)\".*", "$1");
    }

    @Test
    public void recordsListShowsTheNoDataPanelWhenEmpty() {
        // With no records the no-data panel must become visible while the list stays hidden.
        ExcelsListActivity activity = Robolectric.buildActivity(ExcelsListActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.rtl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.city_recycler_view_in_activity_excel).getVisibility());
    }

    @Test
    public void rowDeleteReachesTheServer() throws Exception {
        // As the later tests show, the first record created after login gets id 2, so here First
        // is 2 and Second is 3.
        call(token, "data/api/v1/generate_tpr/?title=First&type=city&city_id=1&city_code_id=11");
        call(token, "data/api/v1/generate_tpr/?title=Second&type=city&city_id=2&city_code_id=21");
        ExcelsListActivity activity = Robolectric.buildActivity(ExcelsListActivity.class).setup().get();
        // Taken before the delete, so it still refers to a row view from the layout that is about
        // to be replaced.
        View first = row(activity, 0);
        row(activity, 1).findViewById(R.id.btn_delete).performClick();
        confirm();
        RecyclerView list = activity.findViewById(R.id.city_recycler_view_in_activity_excel);
        // A count of 1 shows that the list reloaded after the server accepted the delete; the API
        // check then confirms that Second is gone.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(!call(token, "data/api/v1/get_tprs/").contains("Second"));
        // a tap on a row before the list is laid out again does nothing
        first.findViewById(R.id.btn_activate).performClick();

        // the server has forgotten the session: its refusal keeps the row
        String address = server.baseUrl();
        // The port is parsed from a base URL ending in ":port/", so the new server answers at the
        // address the app already uses.
        server.stop();
        server = new AlefServer(Integer.parseInt(address.replaceAll(".*:(\\d+)/", "$1")), 0);
        row(activity, 0).findViewById(R.id.btn_delete).performClick();
        confirm();
        waitUntil(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete must not reload or shrink the list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void rowContactActionsOpenTheirScreens() throws Exception {
        // uploadExcel creates a second record, so row 0 is the city record (id 2) and row 1 is the
        // excel record.
        call(token, "data/api/v1/generate_tpr/?title=First&type=city&city_id=1&city_code_id=11");
        String excel = uploadExcel("09120000001");
        ExcelsListActivity activity = Robolectric.buildActivity(ExcelsListActivity.class).setup().get();
        row(activity, 0).findViewById(R.id.btn_add_to_contacts).performClick();
        confirm();
        Intent add = nextScreen(activity);
        assertEquals(AddToContactActivity.class.getName(), add.getComponent().getClassName());
        // A city record passes its dial code in "code" and its id in "tpr_id".
        assertEquals("0212233445", add.getStringExtra("code"));
        assertEquals("2", add.getStringExtra("tpr_id"));

        row(activity, 1).findViewById(R.id.btn_add_to_contacts).performClick();
        confirm();
        // An excel record passes "excel_url" instead. That value is the base URL, which ends in
        // "/", plus the media path with its leading slash dropped, so the address has no double
        // slash.
        assertEquals(server.baseUrl() + excel.substring(1), nextScreen(activity).getStringExtra("excel_url"));

        row(activity, 0).findViewById(R.id.btn_delete_from_contacts).performClick();
        confirm();
        Intent clear = nextScreen(activity);
        assertEquals(DeleteFromContactActivity.class.getName(), clear.getComponent().getClassName());
        assertEquals("2", clear.getStringExtra("tpr_id"));
        // The screen-wide clear button passes an empty tpr_id, which
        // clearingRemovesOnlyThatRecordsContacts shows clears every record's contacts.
        activity.findViewById(R.id.btn_clear_contact).performClick();
        confirm();
        assertEquals("", nextScreen(activity).getStringExtra("tpr_id"));
    }

    @Test
    public void addRecordValidatesItsFields() {
        AddTprActivity activity = Robolectric.buildActivity(AddTprActivity.class).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("عنوان را وارد کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_title)).setText("Title");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("اکسل شماره ها را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        ((android.widget.Spinner) activity.findViewById(R.id.spn_tpr_type)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("پیش شماره شهر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // None of the three failed saves may close the screen.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void excelRecordIsUploadedAndListed() throws Exception {
        String excel = uploadExcel("09120000001");
        // The server keeps the upload under /media/excels/ with the file name at the end.
        assertTrue(excel, excel.startsWith("/media/excels/") && excel.endsWith("phones.xls"));
        assertTrue(call(token, "data/api/v1/get_excels/").contains(excel));
    }

    @Test
    public void cityCodeFillsEverySuffixThenActivates() throws Exception {
        call(token, "data/api/v1/generate_tpr/?title=Tehran&type=city&city_id=1&city_code_id=11");
        // is_activating makes the screen also activate record 2 on the server once its contacts
        // are written.
        Intent start = new Intent(context(), AddToContactActivity.class).putExtra("code", "0212233445")
                .putExtra("tpr_id", "2").putExtra("is_activating", true);
        AddToContactActivity activity = Robolectric.buildActivity(AddToContactActivity.class, start).setup().get();
        waitUntil(activity::isFinishing);
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());
        // The ten-digit code gains one extra digit per contact. The one-character wildcard
        // therefore matches ten names, and the name ending in 9 matches exactly once.
        assertEquals(10, contacts("classeh2 0212233445_"));
        assertEquals(1, contacts("classeh2 02122334459"));
        assertTrue(call(token, "accounts/api/v2/get_data").contains("\"active_tpr_title\":\"Tehran\""));
    }

    @Test
    public void activationThatFailsByStatusOrNetworkSaysSo() throws Exception {
        // an eleven-digit code is the one number; record 9 is unknown to the server
        Intent start = new Intent(context(), AddToContactActivity.class).putExtra("code", "09121234567")
                .putExtra("tpr_id", "9").putExtra("is_activating", true);
        // Even though activation is refused, the single eleven-digit number is still written
        // before the failure toast is shown.
        AddToContactActivity activity = Robolectric.buildActivity(AddToContactActivity.class, start).setup().get();
        waitUntil(activity::isFinishing);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(1, contacts("classeh9 09121234567"));

        // With the server stopped, a network failure must end in the same FAILED toast.
        server.stop();
        start = new Intent(context(), AddToContactActivity.class).putExtra("code", "0212233445")
                .putExtra("tpr_id", "2").putExtra("is_activating", true);
        AddToContactActivity offline = Robolectric.buildActivity(AddToContactActivity.class, start).setup().get();
        waitUntil(offline::isFinishing);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void excelFileThatIsNoWorkbookIsAFailureAndNotActivated() throws Exception {
        call(token, "data/api/v1/generate_tpr/?title=Tehran&type=city&city_id=1&city_code_id=11");
        // The URL points at check_version, so the download succeeds but its body is not a
        // workbook. The parse failure must end the run before activation, which get_data confirms
        // by having no active_tpr_title.
        Intent start = new Intent(context(), AddToContactActivity.class).putExtra("excel_url", server.baseUrl() + "accounts/api/v1/check_version")
                .putExtra("tpr_id", "2").putExtra("is_activating", true);
        AddToContactActivity activity = Robolectric.buildActivity(AddToContactActivity.class, start).setup().get();
        waitUntil(activity::isFinishing);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertTrue(!call(token, "accounts/api/v2/get_data").contains("active_tpr_title"));
    }

    @Test
    public void excelFileFillsItsPhones() throws Exception {
        // Three String cells and one numeric cell. A numeric cell cannot hold the leading zero, so
        // its contact name is expected without it.
        String excel = uploadExcel("09121111111", "09122222222", "09123333333", 9121234560.0);
        Intent start = new Intent(context(), AddToContactActivity.class).putExtra("excel_url", server.baseUrl() + excel.substring(1))
                .putExtra("tpr_id", "2");
        AddToContactActivity activity = Robolectric.buildActivity(AddToContactActivity.class, start).setup().get();
        waitUntil(activity::isFinishing);
        // Without is_activating the screen only writes contacts: one per phone row, four in all,
        // under record 2's prefix.
        assertEquals(4, contacts("classeh2 %"));
        assertEquals(1, contacts("classeh2 09122222222"));
        // a number cell keeps its trailing zero
        assertEquals(1, contacts("classeh2 9121234560"));
    }

    @Test
    public void clearingRemovesOnlyThatRecordsContacts() throws Exception {
        // Two contacts belong to record 5, one to record 6, and one has no record prefix.
        addContact("classeh5 09120000001");
        addContact("classeh5 09120000002");
        addContact("classeh6 09120000003");
        addContact("Mom");
        Intent start = new Intent(context(), DeleteFromContactActivity.class).putExtra("tpr_id", "5");
        DeleteFromContactActivity activity = Robolectric.buildActivity(DeleteFromContactActivity.class, start).setup().get();
        waitUntil(activity::isFinishing);
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());
        assertEquals(0, contacts("%classeh5%"));
        // After record 5 is cleared, the classeh6 contact and the unprefixed one remain.
        assertEquals(2, contacts("%"));

        start = new Intent(context(), DeleteFromContactActivity.class).putExtra("tpr_id", "");
        DeleteFromContactActivity all = Robolectric.buildActivity(DeleteFromContactActivity.class, start).setup().get();
        waitUntil(all::isFinishing);
        // An empty tpr_id removes the remaining prefixed contact but keeps the unprefixed one.
        assertEquals(1, contacts("%"));
    }

    @Test
    public void activatingFromTheListClearsTheOldRecordThenFillsAndActivatesTheNew() throws Exception {
        call(token, "data/api/v1/generate_tpr/?title=Old&type=city&city_id=1&city_code_id=11");
        call(token, "data/api/v1/generate_tpr/?title=New&type=city&city_id=3&city_code_id=31");
        // Old (id 2) becomes active and gets one seeded contact, so switching to New (id 3) has
        // something to clear.
        call(token, "data/api/v1/activate_tpr/?id=2");
        addContact("classeh2 0212233445");
        ExcelsListActivity activity = Robolectric.buildActivity(ExcelsListActivity.class).setup().get();
        // Both loads must have answered before the rows are read, or a later rebuild could replace
        // the views found below.
        listLoadedTwice(2);
        TextView active = row(activity, 0).findViewById(R.id.txt_active);
        assertEquals(View.VISIBLE, active.getVisibility());
        assertEquals("فعال", active.getText().toString());
        row(activity, 1).findViewById(R.id.btn_activate).performClick();
        confirm();
        // Activation chains the screens: the list opens the clear screen for the old record, and
        // that screen opens the fill screen for the new one.
        DeleteFromContactActivity clear = follow(activity, DeleteFromContactActivity.class);
        AddToContactActivity fill = follow(clear, AddToContactActivity.class);
        waitUntil(fill::isFinishing);
        assertEquals(0, contacts("%classeh2%"));
        // New's city code yields ten contacts under the classeh3 prefix.
        assertEquals(10, contacts("classeh3 %"));
        assertTrue(call(token, "accounts/api/v2/get_data").contains("\"active_tpr_title\":\"New\""));
    }

    @Test
    public void pagedImportWritesEveryPageAndStopsWithoutADialCode() throws Exception {
        AddToContactActivity1 none = Robolectric.buildActivity(AddToContactActivity1.class).setup().get();
        TextView stage = none.findViewById(R.id.fnbunflvmbmifb);
        // With no city set, the stage label shows a total of 0. Idling 500 ms then shows that it
        // never advances.
        waitUntil(() -> stage.getText().toString().equals("مرحله 1 از 0"));
        idleFor(500);
        assertEquals("مرحله 1 از 0", stage.getText().toString());

        // Setting city 2 and code 21 gives the importer pages to write. It finishes with ten
        // contacts under its prefix, and its label shows the third of three stages.
        call(token, "data/api/v1/set_city/?id=2");
        call(token, "data/api/v1/set_city_code/?id=21");
        AddToContactActivity1 activity = Robolectric.buildActivity(AddToContactActivity1.class).setup().get();
        waitUntil(() -> contacts("contoso %") == 10);
        assertEquals(1, contacts("contoso 05133445569"));
        assertEquals("مرحله 3 از 3", ((TextView) activity.findViewById(R.id.fnbunflvmbmifb)).getText().toString());
    }

    @Test
    public void fillContactsUsesTheActiveTargetAsItIsOnReturn() throws Exception {
        call(token, "data/api/v1/generate_tpr/?title=Tehran&type=city&city_id=1&city_code_id=11");
        call(token, "data/api/v1/activate_tpr/?id=2");
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<PhoneNumberInputMethodActivity> screen = Robolectric.buildActivity(PhoneNumberInputMethodActivity.class).setup();
        PhoneNumberInputMethodActivity activity = screen.get();
        // Without the first_round extra the upload button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_upload_excel).getVisibility());
        View fill = activity.findViewById(R.id.btn_fill_contacts);
        // The fill button gets its listener only after the active target arrives from the server,
        // so the test waits for it before clicking.
        waitUntil(fill::hasOnClickListeners);
        fill.performClick();
        confirm();
        assertEquals("0212233445", nextScreen(activity).getStringExtra("code"));

        String excel = uploadExcel("09121111111");
        activity.findViewById(R.id.btn_uploaded_excel_list).performClick();
        ExcelsListActivity list = follow(activity, ExcelsListActivity.class);
        listLoadedTwice(2);
        row(list, 0);
        row(list, 1).findViewById(R.id.btn_activate).performClick();
        confirm();
        AddToContactActivity add = follow(follow(list, DeleteFromContactActivity.class), AddToContactActivity.class);
        waitUntil(add::isFinishing);
        // the screen is shown again; its fill waits for the server's answer as it is now
        fill.setOnClickListener(null);
        screen.pause().resume();
        waitUntil(fill::hasOnClickListeners);
        fill.performClick();
        confirm();
        // The active target is now the uploaded excel record, so fill passes its file URL instead
        // of a dial code.
        assertEquals(server.baseUrl() + excel.substring(1), nextScreen(activity).getStringExtra("excel_url"));
    }
}
