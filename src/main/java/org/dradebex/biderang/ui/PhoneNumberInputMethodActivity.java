/*
 * Lets the user choose how recipient phone numbers are supplied, in two modes picked by the
 * first_round extra. In the first round only the Excel upload path is offered. A click reuses a
 * stored, unexpired upload key or fetches a new one through getLoginKey, then opens the upload
 * page for it. On return, runGetExcelList activates the last listed Excel through
 * activateLastExcel and moves on to MessagingActivity. In other rounds onResume loads the server's
 * active target so the fill button can pass it to AddToContactActivity, while other buttons lead
 * to city selection, the Excel list and contact deletion.
 */
package org.dradebex.biderang.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.BaseUserData;
import org.dradebex.biderang.models.LoginKey;
import org.dradebex.biderang.models.UserExcels;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.select.SelectCityActivity;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneNumberInputMethodActivity extends BaseActivity implements OnRetrofitResponseErrorListener {
    /**
     * Built in onCreate with this activity passed as both arguments; mTService, taken from it,
     * issues every network call in this class.
     */
    AlefProvider alefProvider;
    AlefService mTService;
    Button btnFillContacts, btnUploadExcel, btnEmptyContacts, btnChooseCity, btnUploadedExcelList;
    /**
     * Request code for the upload page; onActivityResult acts only on this code, and only in the
     * first round.
     */
    final int EXCEL_UPLOAD = 55;
    Context context;
    TextView txtHint;
    /**
     * Read once in onCreate from the first_round extra, false when absent. It decides which
     * buttons show, which menu is inflated, whether onResume loads the server status and whether
     * returning from the upload continues the flow. It is also forwarded to the next screens.
     */
    Boolean isFirstRound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_input_method);

        alefProvider = new AlefProvider(PhoneNumberInputMethodActivity.this, PhoneNumberInputMethodActivity.this);
        mTService = alefProvider.getTService();
        context = this;

        isFirstRound = getIntent().getBooleanExtra("first_round", false);

        txtHint = findViewById(R.id.txtHint);
        // Html.fromHtml renders the b tag as bold; the hint is made visible only in the first
        // round.
        String htmlString = "لازم است که شماره هایی که قصد ارسال پیام به آن ها را دارید از طریق یکی از دو روش زیر انتخاب کنید." +
                " اگر قبلا این کار را انجام داده اید روی دکمه <b>مرحله بعد</b> در منوی بالا کلیک کنید.";
        txtHint.setText(Html.fromHtml(htmlString));

        btnFillContacts = findViewById(R.id.btn_fill_contacts);
        btnEmptyContacts = findViewById(R.id.btn_empty_contacts);
        // Deleting goes through a confirmation dialog; only the positive button opens
        // DeleteFromContactActivity, and no extra is passed to it.
        btnEmptyContacts.setOnClickListener(view -> new AlertDialog.Builder(context)
                .setTitle("پاک کردن شماره ها از مخاطبین")
                .setMessage("آیا از پاک کردن شماره های اضافه شده اطمینان دارید؟")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("تایید", (dialog, which) -> {
                    Intent intent = new Intent(PhoneNumberInputMethodActivity.this, DeleteFromContactActivity.class);
                    startActivity(intent);
                })

                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton("لغو", null)
                .setIcon(R.drawable.outline_report_problem_24)
                .show());

        btnUploadExcel = findViewById(R.id.btn_upload_excel);
        btnChooseCity = findViewById(R.id.btn_choose_city);
        btnUploadedExcelList = findViewById(R.id.btn_uploaded_excel_list);
        // Forwards first_round so the city screen runs in the same mode.
        btnChooseCity.setOnClickListener(view -> {
            Intent select = new Intent(PhoneNumberInputMethodActivity.this, SelectCityActivity.class);
            select.putExtra("first_round", isFirstRound);
            startActivity(select);
        });
        btnUploadedExcelList.setOnClickListener(view -> {
            Intent list = new Intent(PhoneNumberInputMethodActivity.this, ExcelsListActivity.class);
            startActivity(list);
        });

        // First round: the Excel list, fill and empty buttons are hidden, and the hint and upload
        // button are made visible. Outside the first round the upload button gets no click
        // listener from this class.
        if (isFirstRound) {
            btnUploadedExcelList.setVisibility(View.GONE);
            btnFillContacts.setVisibility(View.GONE);
            btnEmptyContacts.setVisibility(View.GONE);
            txtHint.setVisibility(View.VISIBLE);
            btnUploadExcel.setVisibility(View.VISIBLE);
            btnUploadExcel.setOnClickListener(view -> {

                // A stored key is reused only while its stored expiration lies in the future. A
                // missing key or a past expiration fetches a new one, and getLoginKey then opens
                // the upload page itself.
                if (LoginSharedPreferences.checkShPref("login_key", context)) {
                    Log.d("UploadKey", "Key exists");
                    String loginKey = LoginSharedPreferences.getShPref("login_key", context);
                    String loginKeyExp = LoginSharedPreferences.getShPref("login_key_date_expiration", context);

                    try {
                        // The pattern must match the expiration text that getLoginKey stored from
                        // the server. If it doesn't parse, the exception is only printed and that
                        // click opens nothing.
                        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy, HH:mm:ss");
                        Date date = formatter.parse(loginKeyExp);
                        Date now = new Date();
                        if (now.after(date)) {
                            Log.d("UploadKey", "expired");
                            getLoginKey();
                        } else {
                            Log.d("UploadKey", "not expired");
                            openFileUpload(loginKey);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("UploadKey", "Key does not exist");
                    getLoginKey();
                }

            });
        } else {
            // Outside the first round the action bar shows an up arrow, which
            // onOptionsItemSelected handles with finish, and an empty title.
            txtHint.setVisibility(View.GONE);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        // Checks every entry of permissions; one missing grant is enough to call
        // RequestPermission, which asks for the whole array in a single request.
        boolean hasAllPermission = true;
        for (String per : permissions) {

            Log.e("perm", per);
            Log.e("perm_check", "" + CheckPermission(PhoneNumberInputMethodActivity.this, per));
            if (!CheckPermission(PhoneNumberInputMethodActivity.this, per)) {
                Log.e("permsssss", per);
                hasAllPermission = false;
            }
        }
        if (hasAllPermission) {
            Log.e("123", "dovmfomfiggbg");
        } else {
            Log.e("456", "456");
            RequestPermission(PhoneNumberInputMethodActivity.this, permissions, G.REQUEST_RUNTIME_PERMISSION);
        }

        // Applies the vazir font to every button and the hint, whether visible or not.
        SetFont setFont = new SetFont(this);
        setFont.vazir(btnChooseCity);
        setFont.vazir(btnEmptyContacts);
        setFont.vazir(btnFillContacts);
        setFont.vazir(btnUploadExcel);
        setFont.vazir(btnUploadedExcelList);
        setFont.vazir(txtHint);
    }

    /**
     * The database status is requested only outside the first round, each time the screen shows,
     * so that filling the contacts uses the active target as the server has it now.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstRound)
            loadPhoneDatabaseStatus();
    }

    /**
     * Asks the server for an upload key, stores it with its expiration under the names the upload
     * click reads, then opens the upload page with it. An unsuccessful response does nothing and a
     * failed call only logs, so the user has to click again.
     */
    public void getLoginKey() {
        Call<LoginKey> call = mTService.getLoginKey();
        call.enqueue(new Callback<LoginKey>() {
            @Override
            public void onResponse(Call<LoginKey> call, Response<LoginKey> response) {
                if (response.isSuccessful()) {
                    // A null body lands in the catch, which logs it and opens no upload page.
                    try {
                        LoginSharedPreferences.setShPref("login_key", response.body().key, context);
                        LoginSharedPreferences.setShPref("login_key_date_expiration", response.body().date_expiration, context);
                        Log.d("UploadKey", "new Key generated or retrieved");
                        openFileUpload(response.body().key);
                    } catch (Exception e) {
                        Log.e("UploadKey", "No body in login key " + e.getMessage());
                    }

                }

            }

            @Override
            public void onFailure(Call<LoginKey> call, Throwable t) {
                Log.e("UploadKey", "Login key generating failed");
            }
        });
    }

    /**
     * Opens the upload page for the key in whatever app handles ACTION_VIEW. Starting it for a
     * result brings control back to onActivityResult with EXCEL_UPLOAD when the user returns.
     */
    private void openFileUpload(String loginKey) {
        Intent send = new Intent(Intent.ACTION_VIEW, Uri.parse("https://upload.example/data/save_file/v2/?key=" + loginKey));
        startActivityForResult(send, EXCEL_UPLOAD);
    }

    /**
     * Empty implementation: any error tag reported through this listener is ignored.
     */
    @Override
    public void errorType(String tag) {

    }

    /**
     * Fetches the user's last saved data and, on success, wires the fill button to it. Until then
     * the button has no listener from this class. An unsuccessful or failed call leaves any
     * listener set on an earlier resume in place.
     */
    private void loadPhoneDatabaseStatus() {
        Call<BaseUserData> call = mTService.get_last_data();
        call.enqueue(new Callback<BaseUserData>() {
            @Override
            public void onResponse(Call<BaseUserData> call, Response<BaseUserData> response) {
                if (response.isSuccessful()) {
                    // Filling the contacts uses the active target: its dial code or its Excel file.
                    BaseUserData userData = response.body();
                    btnFillContacts.setOnClickListener(view -> {
                        // The type is read when the button is clicked. A city target passes its
                        // city code under the extra code, and an Excel target passes its file URL
                        // under excel_url. Any other type makes the click do nothing.
                        if (G.TPR_TYPE_CITY.equals(userData.active_tpr_type))
                            fillContact("code", userData.active_city_code_code);
                        else if (G.TPR_TYPE_EXCEL.equals(userData.active_tpr_type))
                            fillContact("excel_url", userData.active_excel_url);
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseUserData> call, Throwable t) {

            }
        });
    }

    /**
     * Asks for confirmation, then starts AddToContactActivity with the single extra that the click
     * listener chose; cancelling only closes the dialog.
     */
    private void fillContact(String key, String value) {

        new AlertDialog.Builder(context)
                .setTitle("وارد کردن شماره ها به مخاطبین")
                .setMessage("آیا از اضافه کردن شماره های انتخابی به مخاطبین اطمینان دارید؟")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("تایید", (dialog, which) -> {
                    Intent intent = new Intent(PhoneNumberInputMethodActivity.this, AddToContactActivity.class);
                    intent.putExtra(key, value);
                    startActivity(intent);
                })

                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton("لغو", null)
                .setIcon(R.drawable.outline_report_problem_24)
                .show();

    }

    /**
     * Both the up button and the next action are handled here, and true is returned for every
     * item, so no item reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Moves on to MessagingActivity without requiring an upload, keeping the round flag.
            case R.id.action_next:
                Intent intent = new Intent(this, MessagingActivity.class);
                intent.putExtra("first_round", isFirstRound);
                startActivity(intent);
                break;
        }
        return true;
    }

    /**
     * Runs after the upload page returns in the first round: fetches the user's Excel list and
     * activates its last entry. A failed call leaves the user on this screen with no message.
     */
    private void runGetExcelList() {
        String excel = getIntent().getStringExtra("id");
        Call<List<UserExcels>> call = mTService.getExcels();
        call.enqueue(new Callback<List<UserExcels>>() {
            @Override
            public void onResponse(Call<List<UserExcels>> call, Response<List<UserExcels>> response) {
                if (response.isSuccessful()) {
                    List<UserExcels> excels = response.body();
                    // No upload yet, as when the viewer was left without one: nothing to activate.
                    if (excels.isEmpty())
                        return;
                    // The last element is chosen; for a list of three files, the id at index 2 is
                    // sent to activateLastExcel.
                    String id = excels.get(excels.size() - 1).id;
                    activateLastExcel(id);
                }
            }

            @Override
            public void onFailure(Call<List<UserExcels>> call, Throwable t) {
                if (t instanceof IOException) {

                } else {

                }
            }
        });
    }

    /**
     * Marks the Excel with this id as selected on the server. Any HTTP response, successful or
     * not, continues to MessagingActivity with the round flag; only a call failure keeps the user
     * here.
     */
    private void activateLastExcel(String id) {
        Call<BaseResult> callSelectedExcel = mTService.setSelectedExcel(id);
        callSelectedExcel.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                Intent start = new Intent(PhoneNumberInputMethodActivity.this, MessagingActivity.class);
                start.putExtra("first_round", isFirstRound);
                startActivity(start);
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code isn't checked, so coming back from the upload page by any means starts
        // the Excel lookup.
        if (isFirstRound && requestCode == EXCEL_UPLOAD)
            runGetExcelList();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The first round shows the next menu and other rounds the edit menu; the font is then
        // applied to every item of whichever menu was inflated.
        if (isFirstRound)
            menuInflater.inflate(R.menu.next, menu);
        else
            menuInflater.inflate(R.menu.edit_input_method, menu);
        SetFont setFont = new SetFont(this);
        for (int i = 0; i < menu.size(); i++) {
            setFont.vazir(menu.getItem(i));
        }
        return true;
    }

    /**
     * Runtime permissions this screen asks for: contacts, phone state, call log and external
     * storage. onCreate checks them and RequestPermission loops over them.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Loops over the field permissions rather than allPermission. The first missing permission that
     * needs no rationale issues one request for the whole allPermission array with permissionCode.
     */
    public void RequestPermission(Activity ctx, String[] allPermission, int permissionCode) {
        for (String per : permissions) {
            Log.e("eeeerr", per);
            if (ContextCompat.checkSelfPermission(ctx, per) != PackageManager.PERMISSION_GRANTED) {
                // A permission whose rationale should be shown is skipped rather than requested;
                // if every missing one is in that state, no request is made at all.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(ctx, per)) {
                    ActivityCompat.requestPermissions(ctx, allPermission, permissionCode);
                    return;
                }
            }
        }
    }

    /**
     * Reports whether the permission is currently granted to the given context.
     */
    public boolean CheckPermission(Context context, String Permission) {
        if (ContextCompat.checkSelfPermission(context, Permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

}
