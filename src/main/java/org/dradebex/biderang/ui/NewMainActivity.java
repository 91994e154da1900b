/*
 * Serves as a home screen that, on creation, checks a fixed list of runtime permissions and asks
 * for any missing ones, and on Android 11 and later sends the user to the all-files-access
 * settings page when that access is absent. Four buttons each open another screen. Every time the
 * activity resumes, it fetches the user's latest data through the AlefService taken from
 * AlefProvider and renders it as HTML into txtMainInfo. Answers to both permission paths come back
 * through onRequestPermissionsResult and onActivityResult, keyed by the two request-code fields,
 * and only show a toast when access is still missing.
 */
package org.dradebex.biderang.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.base.Strings;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.BaseUserData;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMainActivity extends BaseActivity implements OnRetrofitResponseErrorListener {

    Button btnEditMessageSettings, btnSentMessageReports, btnEditPhoneNumberInputMethod, btnEditMessages;
    TextView txtMainInfo;
    /**
     * Set from the "first_round" intent extra, false when the extra is absent.
     */
    Boolean isFirstRound;
    AlefService mTService;
    /**
     * Checked one by one in onCreate; the whole array goes to the system request, so grant results
     * come back in this order.
     */
    String permissions[] = {
            Manifest.permission.READ_CONTACTS
            , Manifest.permission.WRITE_CONTACTS
            , Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            ,Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.READ_CALL_LOG

    };
    AlefProvider alefProvider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        Log.d(G.TAG, "NEW MAIN here");


        // allGranted ends false if any single entry is not granted; when every entry is granted,
        // no request is made at all.
        boolean allGranted = true;
        for (String pr : permissions) {
            Log.e("perm", pr);
            Log.e("perm_check", CheckPermission(this, pr) + "");
            if (CheckPermission(this, pr) == false)
            {
                Log.e("permsssss",pr);
                allGranted = false;
            }
        }
        if (allGranted)
        {
            Log.e("123","dovmfomfiggbg");
        }
        else {
            Log.e("456","456");
            // The answer comes back through onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
            RequestPermission(this, permissions, PERMISSION_REQUEST_CODE);
        }
        // From Android 11 (API level R), all-files access is a separate grant that
        // requestPermissions cannot ask for, so the user is sent to a settings screen instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // First tries the per-app settings page addressed by a package: URI; if starting
                // it throws, for example when no activity handles it, falls back to the general
                // all-files-access list. Both answers return to onActivityResult under
                // PERMISSION_REQUEST_CODE_11.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    startActivityForResult(intent, PERMISSION_REQUEST_CODE_11);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, PERMISSION_REQUEST_CODE_11);
                }
            }
        }

        btnEditMessageSettings = findViewById(R.id.btn_edit_message_settings);
        btnSentMessageReports = findViewById(R.id.btn_sent_messages_report);
        btnEditPhoneNumberInputMethod = findViewById(R.id.btn_edit_phone_number_input_method);
        btnEditMessages = findViewById(R.id.btn_edit_messages);
        txtMainInfo = findViewById(R.id.txt_main_info);

        isFirstRound = getIntent().getBooleanExtra("first_round", false);

        // Both constructor arguments are this activity; mTService is obtained once here and reused
        // by every onResume.
        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();





        // Each button only starts another screen, with no extras in the intent.
        btnEditMessageSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewMainActivity.this, EditMessageSettingsActivity.class));
            }
        });
        btnSentMessageReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewMainActivity.this, HistoryListActivity.class));
            }
        });
        btnEditPhoneNumberInputMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewMainActivity.this, ExcelsListActivity.class));
            }
        });
        btnEditMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewMainActivity.this, MessagingActivity.class));
            }
        });

        // Applies the vazir font to the buttons and the info text; menu items get the same
        // treatment in onCreateOptionsMenu.
        SetFont vazir = new SetFont(this);
        vazir.vazir(btnEditMessageSettings);
        vazir.vazir(btnSentMessageReports);
        vazir.vazir(btnEditPhoneNumberInputMethod);
        vazir.vazir(btnEditMessages);
        vazir.vazir(txtMainInfo);
        // getSupportActionBar returns null when the theme gives no action bar, and this call would
        // then throw.
        getSupportActionBar().setTitle("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume rather than onCreate refreshes the info text each time the user
        // comes back from a screen opened by the buttons.
        mTService.get_last_data().enqueue(new Callback<BaseUserData>() {
            @Override
            public void onResponse(Call<BaseUserData> call, Response<BaseUserData> response) {
                // Only a successful HTTP status updates the text; an error status leaves the
                // previous text in place.
                if (response.isSuccessful()){
                    BaseUserData user_data = response.body();
                    String text = "";
                    // The text is built as HTML, with <br> for line breaks and <b> for labels, and
                    // Html.fromHtml renders it. date_expire always comes first, and string
                    // concatenation turns a null into the word null.
                    text += user_data.date_expire + "";
                    // With an active_tpr_title, adds the title, a type label and, when a city name
                    // is set, a line with the city code and name; without a title, adds a single
                    // instruction line instead.
                    if (!Strings.isNullOrEmpty(user_data.active_tpr_title)){
                        text += "<br>";
                        text += "<b> شماره های هدف فعال: </b>";
                        text += user_data.active_tpr_title;
                        text += "<br>";
                        text += "<b> نوع شماره های هدف: </b>";
                        // active_tpr_type must be non-null because equals is called on it; any
                        // value other than G.TPR_TYPE_CITY selects G.TPR_TYPE_EXCEL_PERSIAN.
                        text += user_data.active_tpr_type.equals(G.TPR_TYPE_CITY)?G.TPR_TYPE_CITY_PERSIAN:G.TPR_TYPE_EXCEL_PERSIAN;

                        if (!Strings.isNullOrEmpty(user_data.active_city_name)){
                            text += "<br>";
                            text += "<b> پیش شماره فعال: </b>";
                            text += "کد " + user_data.active_city_code_code + " شهر " + user_data.active_city_name;
                        }
                    }

                    else {
                        text += "<br>";
                        text += "قبل از اجرای ربات بی درنگ، از طریق بخش <b>شماره های هدف</b> یک هدف فعال ایجاد کنید.";
                    }

                    txtMainInfo.setText(Html.fromHtml(text));
                }
            }

            // Network failures are ignored, so the info text keeps whatever it last showed.
            @Override
            public void onFailure(Call<BaseUserData> call, Throwable t) {

            }
        });
    }

    /**
     * Request codes that route answers: PERMISSION_REQUEST_CODE to onRequestPermissionsResult,
     * PERMISSION_REQUEST_CODE_11 to onActivityResult.
     */
    private final int PERMISSION_REQUEST_CODE = 4020;
    private final int PERMISSION_REQUEST_CODE_11 = 2024;
    /**
     * The loop walks the permissions field, while the request uses the Permission argument;
     * onCreate passes the same array as both. At the first missing entry with no rationale due, it
     * requests the whole array in one call and returns. A missing entry that wants a rationale is
     * skipped, so if every missing entry wants one, nothing is requested.
     */
    public void RequestPermission(Activity thisActivity, String[] Permission, int Code) {
        for (String par : permissions)
        {
            Log.e("eeeerr", par);
            if (ContextCompat.checkSelfPermission(thisActivity, par) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(thisActivity, par)) {

                } else {
                    ActivityCompat.requestPermissions(thisActivity, Permission, Code);
                    return;
                }
            }
        }

    }
    /**
     * True only for PERMISSION_GRANTED; any other state gives false.
     */
    public boolean CheckPermission(Context context, String Permission) {
        if (ContextCompat.checkSelfPermission(context,
                Permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The listener method has an empty body, so any message passed to it is dropped.
     */
    @Override
    public void errorType(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK check repeats onCreate's guard because isExternalStorageManager exists only from
        // Android 11. resultCode is ignored, and the grant itself is read again.
        if (requestCode == PERMISSION_REQUEST_CODE_11 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(this, "اجازه دسترسي ها را بدهيد.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request arrives with empty arrays, which the length check filters out. A
        // toast appears when either of the first two results is not granted.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            boolean READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!READ_EXTERNAL_STORAGE || !WRITE_EXTERNAL_STORAGE) {
                Toast.makeText(this, "اجازه دسترسي ها را بدهيد.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        SetFont vazir = new SetFont(this);
        // The font is set on each item of the freshly inflated menu; returning true lets the menu
        // be shown.
        for (int i = 0; i < menu.size(); i++) {
            vazir.vazir(menu.getItem(i));
        }
        return true;
    }


}
