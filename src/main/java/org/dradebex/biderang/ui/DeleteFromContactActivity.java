/*
 * Deletes from the device contacts every contact whose display name contains "classeh" followed by
 * a tpr id from the launching intent, and shows progress while it runs. onCreate reads the extras
 * and calls calculateTotal. calculateTotal counts the matching rows on the main thread, stores the
 * count in totalContacts and then calls deleteAllInGroup. deleteAllInGroup deletes row by row on a
 * background thread and posts progress to the UI thread. When activating, the old id's contacts
 * are removed and AddToContactActivity is then opened with the new id; otherwise a toast reports
 * success. onDestroy interrupts the worker, which stops at its next row.
 */
package org.dradebex.biderang.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

public class DeleteFromContactActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {
    TextView txt_this_level, textViewStats;
    /**
     * excel_url and code are only passed on to AddToContactActivity when activating; currentTprId
     * or oldTprId supplies the name pattern.
     */
    String excel_url, code, currentTprId, oldTprId;
    /**
     * Number of matching rows, counted before deletion starts; the worker's progress figures
     * divide by it.
     */
    int totalContacts;
    ContentResolver mContentResolver;
    AlefProvider alefProvider;
    AlefService mTService;
    Boolean isActivating;
    /**
     * The deleting thread; onDestroy interrupts it, and the loop checks that flag once per row.
     */
    Thread runner;
    MaterialButton btnAddToContact, materialButtonSelectCity;
    private TextView progressText;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(G.TAG, "cREATE");
        setContentView(R.layout.activity_add_phone_numbers_to_contact);
        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();

        textViewStats = findViewById(R.id.fnbunflvmbmifb);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        mContentResolver = getContentResolver();
        currentTprId = getIntent().getStringExtra("tpr_id");
        oldTprId = getIntent().getStringExtra("old_tpr_id");
        // When true, the previous id's contacts are cleared first and the new id is handed on
        // afterwards; a missing extra counts as false.
        isActivating = getIntent().getBooleanExtra("is_activating", false);
        code = getIntent().getStringExtra("code");
        excel_url = getIntent().getStringExtra("excel_url");

        // This single call drives the whole run: calculateTotal stores the count and then starts
        // deleteAllInGroup itself, so the count exists before any progress is computed.
        if (isActivating)
            calculateTotal(this, "classeh" + oldTprId);
        else
            calculateTotal(this, "classeh" + currentTprId);


        if (isActivating)
            textViewStats.setText("درحال حذف شماره های اضافه شده توسط هدف قبلی...");
        else textViewStats.setText("درحال حذف شماره های اضافه شده از مخاطبین...");
        SetFont setFont = new SetFont(this);
        setFont.vazir(textViewStats);
    }

    private int deleteContactsLike(String likeName) {
        Uri deleteUri = ContactsContract.RawContacts.CONTENT_URI;
        int deleteCount = mContentResolver.delete(
                deleteUri,
                ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " like ?",
                new String[]{likeName + "%"}
        );
        return deleteCount;
    }
    /**
     * Counts rows whose display name contains groupName anywhere. For example, "classeh12" matches
     * a name containing classeh12, and also one containing classeh120.
     */
    private void calculateTotal(Context context, String groupName) {
        String[] projection = {ContactsContract.RawContacts.CONTACT_ID};
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI,
                projection,
                ContactsContract.Contacts.DISPLAY_NAME + " like ?",
                new String[]{"%" + groupName + "%"},
                null
        );
        int totalContacts = 0;
        while (cursor.moveToNext()) {
            totalContacts++;
        }
        cursor.close();
        // Stored before the worker starts, so its progress math reads the final count.
        this.totalContacts = totalContacts;
        if (isActivating)
            deleteAllInGroup(this, "classeh" + oldTprId);
        else
            deleteAllInGroup(this, "classeh" + currentTprId);
    }



    /**
     * Runs the same name query as calculateTotal, but on a new thread, deleting as it walks the
     * cursor and then choosing the next step on the UI thread.
     */
    private void deleteAllInGroup(Context context, String groupName) {
        runner = new Thread(new Runnable() {
            public void run() {
                String[] projection = {ContactsContract.RawContacts.CONTACT_ID};
                Cursor cursor = context.getContentResolver().query(
                        ContactsContract.RawContacts.CONTENT_URI,
                        projection,
                        ContactsContract.Contacts.DISPLAY_NAME + " like ?",
                        new String[]{"%" + groupName + "%"},
                        null
                );
                int i = 0;
                while (cursor.moveToNext()) {
                    // An interrupt from onDestroy ends the loop before the next delete, so neither
                    // the next screen nor the toast appears.
                    if (runner.isInterrupted()) {
                        Log.e(G.TAG, "Intrupt");
                        cursor.close();
                        return;
                    }
                    Log.e(G.TAG, (((float) i / (float) (totalContacts - 1))) * 100f + "");

                    long contactId = cursor.getLong(0);
                    // The delete is by contact id, so every raw contact joined to that contact
                    // goes, not only the row whose name matched.
                    context.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{Long.toString(contactId)});
                    // The loop counter keeps changing, so it is copied into an effectively final
                    // local that the UI runnable can capture.
                    int index = i;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // With totalContacts at 5, index runs from 0 to 4. The text divides by
                            // 4 and shows 0, 25, 50, 75 and 100. The bar below divides by 5 and
                            // ends at 80.
                            progressText.setText("%"+(int) (((float) index / (float) (totalContacts - 1)) * 100f));
                            progressBar.setProgress((int) (((float) index / (float) totalContacts) * 100f));
                        }
                    });
                    i++;
                }
                cursor.close();
                runOnUiThread(new Runnable() {
                    public void run() {

                        // Activation continues into AddToContactActivity with the new id; a plain
                        // run only reports success.
                        if (isActivating) {
                            Intent intent = new Intent(DeleteFromContactActivity.this, AddToContactActivity.class);
                            intent.putExtra("excel_url", excel_url);
                            intent.putExtra("code", code);
                            intent.putExtra("is_activating", true);
                            intent.putExtra("tpr_id", currentTprId);
                            startActivity(intent);
                        } else {
                            Toast.makeText(DeleteFromContactActivity.this, "فرآیند با موفقیت به اتمام رسید.", Toast.LENGTH_LONG).show();
                        }
                        // Runs in both branches, so pressing back from AddToContactActivity does
                        // not return here.
                        finish();
                    }
                });
            }
        });

        runner.start();


    }

    /**
     * Left empty, so errors reported through AlefProvider are ignored on this screen.
     */
    @Override
    public void errorType(String type) {

    }

    @Override
    protected void onDestroy() {
        // Sets the worker's flag; a delete already in progress completes, and the loop exits at
        // its next check.
        runner.interrupt();
        Log.e(G.TAG, "Destroy");
        super.onDestroy();
    }
}
