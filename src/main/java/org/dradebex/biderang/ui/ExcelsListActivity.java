/*
 * Shows the user's target phone records in a one-column list and runs the actions on them.
 * runGetTprList fetches the records in onCreate and again in every onResume. Its answer replaces
 * the loading frame with either the list or the no-data panel, and startTprRecyclerView builds a
 * fresh TprAdapter whose row callbacks lead to activating, adding to contacts, clearing from
 * contacts or deleting a record. Each action first asks for confirmation in a dialog: delete calls
 * the server directly, and the others pass the record's data to contact screens as intent extras.
 * A network failure opens NoInternetActivity with request code 2, and an OK result from it repeats
 * the fetch.
 */
package org.dradebex.biderang.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.adapters.SelectExcelAdapter;
import org.dradebex.biderang.adapters.TprAdapter;
import org.dradebex.biderang.models.LoginKey;
import org.dradebex.biderang.models.TargetPhoneRecord;
import org.dradebex.biderang.models.UserExcels;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.errors.NoInternetActivity;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExcelsListActivity extends BaseActivity implements OnRetrofitResponseErrorListener {


    AlefService mTService;
    AlefProvider alefProvider;
    RecyclerView recyclerViewTpr;
    SelectExcelAdapter excelAdapter;
    /**
     * Filled only by runGetExcelList; the record list shown on screen comes from
     * targetPhoneRecords instead.
     */
    List<UserExcels> excels;
    /**
     * Holds the last fetched records. Each successful fetch replaces it wholesale, and each new
     * TprAdapter is built over it.
     */
    List<TargetPhoneRecord> targetPhoneRecords;
    /**
     * Set to this activity in onCreate and used as the context for the confirmation dialogs and
     * the login-key preferences.
     */
    Context context;
    Button btnAddTpr, btnAddTprPlus, btnClearContacts;
    /**
     * rtlNoData is the panel shown when the server returns zero records; lnlList is the container
     * that replaces the loading frame once any successful answer arrives.
     */
    RelativeLayout rtlNoData, lnlList;
    TextView txtNoData;
    TprAdapter tprAdapter;
    private static final int FILE_SELECT_CODE = 10050;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excels);

        excels = new ArrayList<>();

        // The activity is passed both as the context and as the error listener it implements.
        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();

        recyclerViewTpr = findViewById(R.id.city_recycler_view_in_activity_excel);
        // The list is requested here and again from onResume, so returning to this screen always
        // refreshes it.
        runGetTprList();
        context = this;
        lnlList = findViewById(R.id.lnl_list);
        rtlNoData = findViewById(R.id.rtl_no_data);
        txtNoData = findViewById(R.id.txt_no_data);

        targetPhoneRecords = new ArrayList<>();
        btnAddTpr = findViewById(R.id.btn_add_tpr);
        // This button and btnAddTprPlus do the same thing: both open AddTprActivity, and the new
        // record shows up through the onResume refresh.
        btnAddTpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExcelsListActivity.this, AddTprActivity.class);
                startActivity(intent);
            }
        });
        btnAddTprPlus = findViewById(R.id.btn_add_tpr_plus);
        btnAddTprPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExcelsListActivity.this, AddTprActivity.class);
                startActivity(intent);
            }
        });
        btnClearContacts = findViewById(R.id.btn_clear_contact);
        btnClearContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null record makes clearContacts ask about every number the app added, rather
                // than one record's numbers.
                clearContacts(null);
            }
        });

        SetFont setFont = new SetFont(this);
        setFont.vazir(btnAddTpr);
        setFont.vazir(btnClearContacts);
        setFont.vazir(txtNoData);

        ActionBar actionBar = getSupportActionBar();
        // Assumes the theme supplies an action bar; getSupportActionBar returns null otherwise and
        // this line would throw.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
    }

    /**
     * Requests a login key, stores the key and its expiration in shared preferences, then opens
     * the upload page with that key.
     */
    public void getLoginKey() {
        mTService.getLoginKey().enqueue(new Callback<LoginKey>() {
            @Override
            public void onResponse(Call<LoginKey> call, Response<LoginKey> response) {
                if (response.isSuccessful()) {
                    try {
                        // A successful answer with no body makes body() null, so this line throws;
                        // the catch below logs it and no upload page is opened.
                        LoginSharedPreferences.setShPref("login_key", response.body().key, context);
                        LoginSharedPreferences.setShPref("login_key_date_expiration", response.body().date_expiration, context);
                        Log.d("AppLog", "new Key generated or retrieved");
                        openFileUpload(response.body().key);
                    } catch (Exception e) {
                        Log.e("AppLog", "No body in login key " + e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginKey> call, Throwable t) {
                // A failed request is only logged, so the user sees nothing and no page opens.
                Log.e("AppLog", "Login key generating failed");

            }
        });
    }

    private void openFileUpload(String key) {
        // Hands the key to an external browser as a query parameter on the server's upload page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/data/save_file/v2/?key=" + key));
        startActivity(browserIntent);
    }

    private void runGetTprList() {
        mTService.getTprs().enqueue(new Callback<List<TargetPhoneRecord>>() {
            @Override
            public void onResponse(Call<List<TargetPhoneRecord>> call, Response<List<TargetPhoneRecord>> response) {
                if (response.isSuccessful()) {
                    // A successful answer must carry a body, because the size check below would
                    // throw on null.
                    targetPhoneRecords = response.body();
                    Log.e("AppLog", "s" + String.valueOf(targetPhoneRecords.size()));
                    // The loading frame is hidden only on a successful answer. An error status
                    // leaves it showing, and the list is never revealed.
                    FrameLayout frameLayout = findViewById(R.id.frameLayout_activity_excel);
                    lnlList.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                    // With zero records only the no-data panel is shown, and no new adapter is
                    // built, so an earlier adapter stays attached but hidden.
                    if (targetPhoneRecords.size() > 0) {
                        rtlNoData.setVisibility(View.GONE);
                        recyclerViewTpr.setVisibility(View.VISIBLE);
                        startTprRecyclerView();
                    } else {
                        rtlNoData.setVisibility(View.VISIBLE);
                        recyclerViewTpr.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<List<TargetPhoneRecord>> call, Throwable t) {
                Log.e("AppLog", "***********************************");
                t.printStackTrace();
                Log.e("AppLog", "***********************************");
                // Only network-level failures (IOException) open the no-internet screen; any other
                // failure is just logged and the loading frame stays.
                if (t instanceof IOException) {
                    Intent intent = new Intent(getBaseContext(), NoInternetActivity.class);
                    // Request code 2 is the one onActivityResult checks before fetching again.
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    private void runGetExcelList() {
        getIntent().getStringExtra("id");
        mTService.getExcels().enqueue(new Callback<List<UserExcels>>() {
            @Override
            public void onResponse(Call<List<UserExcels>> call, Response<List<UserExcels>> response) {
                if (response.isSuccessful()) {
                    excels = response.body();
                    startTprRecyclerView();
                }

            }

            @Override
            public void onFailure(Call<List<UserExcels>> call, Throwable t) {
                if (t instanceof IOException) {
                    Intent intent = new Intent(getBaseContext(), NoInternetActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });
    }


    /**
     * Builds a new adapter over the current targetPhoneRecords on every call, in a one-column
     * grid, and attaches the four row callbacks.
     */
    private void startTprRecyclerView() {
        tprAdapter = new TprAdapter(this, targetPhoneRecords);
        recyclerViewTpr.invalidate();
        GridLayoutManager layoutManager
                = new GridLayoutManager(getBaseContext(), 1);
        recyclerViewTpr.setLayoutManager(layoutManager);
        recyclerViewTpr.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTpr.setAdapter(tprAdapter);


        // Every callback ignores the Id it receives and looks up the record by row position in the
        // adapter the field points to at click time.
        tprAdapter.setOnActivateClickedListener(new TprAdapter.OnActivateClickedListener() {
            @Override
            public void onActivateClicked(String Id, int position) {
                startActivationProcess(tprAdapter.getItem(position));
            }
        });
        tprAdapter.setOnDeleteClickedListener(new TprAdapter.OnDeleteClickedListener() {
            @Override
            public void onDeleteClicked(String Id, int position) {
                deleteTpr(tprAdapter.getItem(position), position);
            }
        });
        tprAdapter.setOnAddToContactsClickedListener(new TprAdapter.OnAddToContactsClickedListener() {
            @Override
            public void onAddToContactsClicked(String Id, int position) {
                startAddToContactProcess(tprAdapter.getItem(position));
            }
        });
        tprAdapter.setOnDeleteFromContactsClickedListener(new TprAdapter.OnDeleteFromContactsClickedListener() {
            @Override
            public void onDeleteFromContactsClicked(String Id, int position) {
                clearContacts(tprAdapter.getItem(position));
            }
        });
    }

    /**
     * Activation runs only after the user confirms, through DeleteFromContactActivity and
     * AddToContactActivity, which activates the record once its numbers are in the contacts.
     */
    private void startActivationProcess(TargetPhoneRecord targetPhoneRecord) {
        new android.app.AlertDialog.Builder(context)
                .setTitle("فعال کردن شماره های هدف")
                .setMessage("آیا از فعال شدن شماره های هدف با عنوان "
                        + targetPhoneRecord.title
                        + " اطمینان دارید؟")
                .setPositiveButton("تایید",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog,
                                                int which) {
                                // The old record's contacts are cleared, the new record's written,
                                // and only then is it activated.
                                Intent intent = new Intent(ExcelsListActivity.this, DeleteFromContactActivity.class);
                                // Adds the record's number source (Excel address or dial code), so
                                // the contact screen knows where to read numbers from.
                                putTarget(intent, targetPhoneRecord);
                                intent.putExtra("is_activating", true);
                                // old_tpr_id is added only when the adapter reports a currently
                                // active record. On a first activation the extra is left out
                                // entirely.
                                if (tprAdapter.getActiveTpr() != null) {
                                    intent.putExtra("old_tpr_id", tprAdapter.getActiveTpr().id);
                                }
                                intent.putExtra("tpr_id", targetPhoneRecord.id);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton("لغو", null)
                .setIcon(R.drawable.outline_report_problem_24)
                .show();
    }

    private void startAddToContactProcess(TargetPhoneRecord targetPhoneRecord) {
        new android.app.AlertDialog.Builder(context)
                .setTitle("اضافه کردن به مخاطبین")
                .setMessage("آیا از اضافه کردن شماره های هدف با عنوان "
                        + targetPhoneRecord.title
                        + " به مخاطبین اطمینان دارید؟")
                .setPositiveButton("تایید",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(ExcelsListActivity.this, AddToContactActivity.class);
                                putTarget(intent, targetPhoneRecord);
                                // false marks this as a plain add; the activation path sends the
                                // same screens true together with the record id.
                                intent.putExtra("is_activating", false);
                                intent.putExtra("tpr_id", targetPhoneRecord.id);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton("لغو", null)
                .setIcon(R.drawable.outline_report_problem_24)
                .show();
    }

    /** Puts where the record's numbers come from: its Excel file's address or its dial code. */
    private void putTarget(Intent intent, TargetPhoneRecord targetPhoneRecord) {
        // type must be non-null, or equals throws. A type that matches neither constant adds no
        // source extra at all.
        if (targetPhoneRecord.type.equals(G.TPR_TYPE_EXCEL)) {
            // The first character of excel is dropped before it is appended to the base address
            // (the system property alef.file_url, or the built-in default). For example, an excel
            // value of "/media/list.xlsx" becomes base + "media/list.xlsx". excel must be
            // non-empty, because substring(1) throws on an empty string.
            intent.putExtra("excel_url", System.getProperty("alef.file_url", "https://service.example/") + targetPhoneRecord.excel.substring(1));
        } else if (targetPhoneRecord.type.equals(G.TPR_TYPE_CITY)) {
            intent.putExtra("code", targetPhoneRecord.city_code);
        }
    }

    private void clearContacts(TargetPhoneRecord targetPhoneRecord) {
        // A record produces a message naming its title. Null, from the clear button, produces the
        // message about all numbers the app added.
        String msg = targetPhoneRecord != null ? "آیا از پاک کردن شماره های اضافه شده توسط "
                + targetPhoneRecord.title
                + " اطمینان دارید؟" :
                "آیا از حذف کل شماره های اضافه شده توسط بی درنگ از مخاطبین اطمینان دارید؟";
        new android.app.AlertDialog.Builder(context)
                .setTitle("پاک کردن شماره ها از مخاطبین")
                .setMessage(msg)
                .setPositiveButton("تایید",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(ExcelsListActivity.this, DeleteFromContactActivity.class);
                                // Every launch carries a tpr_id extra: the record's id, or an
                                // empty string when no record was given.
                                if (targetPhoneRecord != null) {
                                    intent.putExtra("tpr_id", targetPhoneRecord.id);
                                } else {
                                    intent.putExtra("tpr_id", "");
                                }
                                startActivity(intent);
                            }
                        })
                .setNegativeButton("لغو", null)
                .setIcon(R.drawable.outline_report_problem_24)
                .show();
    }

    /**
     * Sends the activation request for the given record id.
     */
    private void activateTpr(String id) {
        mTService.activateTpr(id).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Only a successful answer shows this toast and closes the screen. An error status
                // or a network failure leaves the screen open with a message.
                if (!response.isSuccessful()) {
                    Toast.makeText(ExcelsListActivity.this, "مشکلی هست", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(ExcelsListActivity.this, "فعال شد", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                Toast.makeText(ExcelsListActivity.this, "مشکلی هست", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Nothing is sent to the server until the user confirms the dialog.
     */
    private void deleteTpr(TargetPhoneRecord targetPhoneRecord, int position) {
        new android.app.AlertDialog.Builder(context)
                .setTitle("حذف شماره های هدف")
                .setMessage("آیا از حذف " + targetPhoneRecord.title + " اطمینان دارید؟")
                .setPositiveButton("تایید",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog,
                                                int which) {
                                // position is the row index captured when the delete was clicked,
                                // and it is used again when the answer arrives.
                                mTService.deleteTpr(targetPhoneRecord.id).enqueue(new Callback<BaseResult>() {
                                    @Override
                                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                        Log.d("AppLog", response.toString());
                                        // Only a successful answer removes the row. The list is not
                                        // fetched again here, so the adapter alone reflects the
                                        // deletion until the next resume.
                                        if (response.isSuccessful())
                                            tprAdapter.removeTpr(position);
                                        else
                                            Toast.makeText(ExcelsListActivity.this, "مشکلی هست", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResult> call, Throwable t) {
                                        // A network failure is only logged: the row stays and no
                                        // toast appears, unlike an error status.
                                        Log.e("AppLog", "Error");
                                        t.printStackTrace();
                                    }
                                });
                            }
                        })
                .setNegativeButton("لغو", null)
                .setIcon(R.drawable.outline_report_problem_24)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 2 comes from the no-internet screen started by runGetTprList or
        // runGetExcelList. Only an OK result retries, and the fetched list is reloaded.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                runGetTprList();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen. Every other menu item is consumed with true but does nothing
        // here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return true;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu and then applies the same font to each item, by index from 0 to
        // size-1.
        getMenuInflater().inflate(R.menu.excel_list, menu);
        SetFont setFont = new SetFont(this);
        for (int i = 0; i < menu.size(); i++){
            setFont.vazir(menu.getItem(i));
        }
        return true;
    }

    @Override
    protected void onResume() {
        // The fetch runs before super.onResume; its callback arrives later, so the order does not
        // affect what is shown.
        runGetTprList();
        super.onResume();
    }

    @Override
    public void errorType(String error) {

    }
}
