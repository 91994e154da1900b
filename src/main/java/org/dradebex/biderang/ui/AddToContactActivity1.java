/*
 * Downloads phone numbers from the server one page at a time and inserts each one into the device
 * contacts as a new raw contact with a name and a mobile number. onCreate builds the service and
 * starts the chain at page 1. Each successful response writes every number on that page and
 * updates two progress bars, one for pages overall and one for entries within the current page. It
 * then requests the next page from inside the callback, so pages are fetched strictly one after
 * another. The chain stops after page total_pages, on an unsuccessful response, or on a failed
 * request.
 */
package org.dradebex.biderang.ui;

import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.ContactListOfUsers;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToContactActivity1 extends AppCompatActivity implements OnRetrofitResponseErrorListener {

    AlefProvider alefProvider;
    AlefService mTService;
    MaterialButton btnAddToContact;
    MaterialButton materialButtonSelectCity;
    TextView textViewStats;
    ProgressBar progressBar;
    ProgressBar progressBarThisLevel;
    TextView txt_this_level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_phone_numbers_to_contact);
        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();
        textViewStats = findViewById(R.id.fnbunflvmbmifb);
        progressBar = findViewById(R.id.progress_bar);
        progressBarThisLevel = findViewById(R.id.progress_bar_this_level);
        txt_this_level = findViewById(R.id.txt_this_level);

        // Page numbering starts at 1, and the chain ends at the last page, or at once when there are none.
        addToContact(1);


    }

    /**
     * Enqueues one page request; the callback writes that page and calls this method again with
     * page+1 while page < total_pages. For total_pages 3 the calls go 1, 2, 3 and stop, each as a
     * separate asynchronous request rather than a nested call.
     */
    private void addToContact(int page) {
        Call<ContactListOfUsers> req = mTService.get_phone_number_page_by_page(page);
        req.enqueue(new Callback<ContactListOfUsers>() {
            @Override
            public void onResponse(Call<ContactListOfUsers> call, Response<ContactListOfUsers> response) {
                if (response.isSuccessful()) {
                    ContactListOfUsers result = response.body();


                    Log.e("f,pbf", "fbfbfg");
                    // Label pairs the current page with total_pages, for example page 2 against 5.
                    String textViewStatsString = "مرحله "+page+" از "+result.total_pages;
                    textViewStats.setText(textViewStatsString);


                    // ProgressBar.setMin exists only from API 26, hence the version check; on
                    // older versions the minimum stays at the default of 0.
                    if(Build.VERSION.SDK_INT>25){
                        progressBar.setMin(1);
                    }
                    progressBar.setMax(result.total_pages);
                    progressBar.setProgress(page);
                    // Each number is written by a blocking batch insert before the next one
                    // starts. The inner label counts from 0, so a page of 10 entries ends showing
                    // 9 against 10.
                    for (int i=0 ; i<result.results.size() ; i++){
                        String txt_this_level_string = "مرحله "+i+" از "+result.results.size();
                        txt_this_level.setText(txt_this_level_string);
                        if(Build.VERSION.SDK_INT>25){
                            progressBarThisLevel.setMin(1);
                        }
                        progressBarThisLevel.setMax(result.results.size());
                        progressBarThisLevel.setProgress(i);
                        ContactListOfUsers.PhoneNumber phoneNumber = result.results.get(i);

                        Log.e("fefrr", phoneNumber.phone_number);
                        // Display name is a fixed prefix followed by the number, so a number
                        // delivered twice produces two separate raw contacts.
                        writeContact("contoso "+phoneNumber.phone_number , phoneNumber.phone_number);

                    }
                    // Fetch the next page until the last one has been written
                    if(page < result.total_pages){
                        addToContact(page+1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactListOfUsers> call, Throwable t) {

            }
        });
    }

    @Override
    public void errorType(String string) {

    }

    /**
     * Builds three insert operations and applies them as one batch. The first creates a raw
     * contact. The name row and the mobile phone row take that raw contact's id through back
     * reference index 0, so the raw contact insert must stay first in the list. Errors are only
     * printed, so a failed batch skips that number and the page loop goes on.
     */
    private void writeContact(String name, String number) {
        ArrayList<ContentProviderOperation> contact = new ArrayList<>();
        contact.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        contact.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Contacts.Data.RAW_CONTACT_ID,0)
                .withValue(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        contact.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        try {
            getApplicationContext().getContentResolver().applyBatch(ContactsContract.AUTHORITY, contact);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

}
