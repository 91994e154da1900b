/*
 * Home screen that checks runtime permissions, links buttons to other screens, and opens an upload
 * page in another app using a login key stored in shared preferences. onCreate tests each entry of
 * permissions and starts a system request if any is missing. It then attaches listeners that start
 * the history, editor, messaging, city-selection and Excel-list screens. The upload button reuses
 * a stored key until its expiry has passed; an expired or absent key goes through getLoginKey,
 * which saves a new key and expiry from the server before opening the page. onResume repeats a
 * last-data request each time the screen returns.
 */
package org.dradebex.biderang.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.BaseUserData;
import org.dradebex.biderang.models.CheckLoginKey;
import org.dradebex.biderang.models.LoginKey;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.select.SelectCityActivity;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener{

    MaterialButton btnAddToContact ;
    MaterialButton btnDeleteFromContact;
    MaterialButton materialButtonSelectCity;
    TextView textViewStats ;

    /**
     * Preference names under which the upload key and its expiry string are saved by getLoginKey
     * and read by the upload button.
     */
    private static final String LOGIN_KEY = "login_key";
    private static final String LOGIN_KEY_DATE_EXPIRATION = "login_key_date_expiration";
    AlefProvider alefProvider;
    AlefService mTService;
    Context context;

    /**
     * Checked one entry at a time in onCreate and passed whole to RequestPermission when any entry
     * is not granted.
     */
    String permissions [] = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,

            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;

        // Stays true only if every entry in permissions is already granted; a single missing one
        // sets it false.
        boolean ok = true;
        for(String pp:permissions)
        {
            Log.e("perm",pp );
            Log.e("perm_check", "" + CheckPermission(this, pp));
            if(!CheckPermission(this, pp)){
                Log.e("permsssss", pp);
                ok = false;
            }
        }

        textViewStats =findViewById(R.id.text_main_activity);
        SetFont new_fonts = new SetFont(context);
        new_fonts.vazir(textViewStats);
        if(ok) {
            Log.e("123","dovmfomfiggbg");
        }
        else
        {
            Log.e("456","456");
            // The system answers through onRequestPermissionsResult with the same request code.
            RequestPermission(this, permissions, REQUEST_RUNTIME_PERMISSION);
        }


        MaterialButton btnShowHistories = findViewById(R.id.button_show_histories_activity_main);
        btnShowHistories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this,
                        HistoryListActivity.class);
                startActivity(intent);

            }
        });



        MaterialButton btnMessageEditor = findViewById(R.id.button_set_message_in_activity_main);
        btnMessageEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this,
                        EditorActivity.class);
                startActivity(intent);

            }
        });

        MaterialButton btnMessageEditor2 = findViewById(R.id.button_set_message_in_activity_main2);
        btnMessageEditor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this,
                        EditorActivity2.class);
                startActivity(intent);

            }
        });

        MaterialButton btnMessageEditor21 = findViewById(R.id.button_set_message_in_activity_main21);
        btnMessageEditor21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this,
                        MessagingActivity.class);
                startActivity(intent);

            }
        });
        // onResume uses mTService, and it runs after onCreate, so the service is ready by the time
        // that request is sent.
        alefProvider = new AlefProvider(this,this);
        mTService = alefProvider.getTService();

        materialButtonSelectCity = findViewById(R.id.button_select_city_for_user_in_activity_main);
        materialButtonSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ha","hohohohohoh");
                Intent intent = new Intent(MainActivity.this,
                        SelectCityActivity.class);
                startActivity(intent);
            }

        });


        MaterialButton uploadExcelBtn = findViewById(R.id.button_add_excel_in_activity_main);
        uploadExcelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes follow: no stored key fetches one, an expired key fetches one,
                // and a live key opens the upload page directly.
                if (LoginSharedPreferences.checkShPref(LOGIN_KEY, context)) {
                    Log.d("UploadKey", "Key exists");
                    String loginKey = LoginSharedPreferences.getShPref(LOGIN_KEY, context);
                    String loginKeyDateExpiration = LoginSharedPreferences.getShPref(LOGIN_KEY_DATE_EXPIRATION, context);
                    try {
                        // The stored expiry must match the pattern "MM/dd/yy, HH:mm:ss" and is
                        // read in the device's default time zone. Text in any other shape throws
                        // ParseException, which is only printed, so the click then neither fetches
                        // a key nor opens the page.
                        Date toCheck = new SimpleDateFormat("MM/dd/yy, HH:mm:ss").parse(loginKeyDateExpiration);
                        // The key counts as expired only when the current time is strictly after
                        // the parsed expiry; at the exact instant it is still used.
                        boolean expired = new Date().after(toCheck);
                        if (expired) {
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
            }
        });



        MaterialButton showExcelBtn = findViewById(R.id.button_show_excels_in_activity_main);


        showExcelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, ExcelsListActivity.class);
                    startActivity(intent);
            }
        });

        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();



    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null,
     * and also when a network exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }




    /**
     * Tags the permission request made from onCreate so onRequestPermissionsResult can tell its
     * answer apart.
     */
    private static final int REQUEST_RUNTIME_PERMISSION = 123;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case REQUEST_RUNTIME_PERMISSION: {
                // Only grantResults[0], the outcome of the first permission in the request, is
                // examined.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    } else {


                    }
                }
            }
        }
    }




    /**
     * For the first entry of permissions that is not granted and needs no rationale, the whole
     * Permission array is requested once under Code. Entries that need a rationale are skipped
     * without a request.
     */
    public void RequestPermission(Activity thisActivity, String[] Permission, int Code) {
        for(String per:permissions){
            Log.e("eeeerr",per);
        if (ContextCompat.checkSelfPermission(thisActivity,
                per)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(thisActivity, per)) {

                ActivityCompat.requestPermissions(thisActivity, Permission,
                        Code);
                return;
            }
        } else {

            }
        }

    }
    /**
     * Returns true only when the given permission is currently granted to the app behind context.
     */
    public boolean CheckPermission(Context context, String Permission)
    {
        return ContextCompat.checkSelfPermission(context,
                Permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends an asynchronous request for a new key. On success both the key and date_expiration are
     * saved before the page opens, so later upload clicks can reuse the key until it expires. A
     * non-success response does nothing, and a transport failure is only logged.
     */
    public void getLoginKey() {
        Call<LoginKey> getLoginKey = mTService.getLoginKey();
        getLoginKey.enqueue(new Callback<LoginKey>() {
            @Override
            public void onResponse(Call<LoginKey> call, Response<LoginKey> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body makes response.body() throw here; the catch below logs it,
                        // and no key is saved and no page opens.
                        LoginSharedPreferences.setShPref(LOGIN_KEY, response.body().key, context);
                        LoginSharedPreferences.setShPref(LOGIN_KEY_DATE_EXPIRATION, response.body().date_expiration, context);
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
     * Asks the server whether a given key is still accepted. A true status opens the upload page
     * with the same key, a false status requests a new key through getLoginKey, and a non-success
     * response does nothing.
     */
    public void checkLoginKey(final String loginKey) {
        Call<CheckLoginKey> checkLoginKey = mTService.checkLoginKey(loginKey);
        checkLoginKey.enqueue(new Callback<CheckLoginKey>() {
            @Override
            public void onResponse(Call<CheckLoginKey> call, Response<CheckLoginKey> response) {
                if (response.isSuccessful()) {
                    if (response.body().status) {
                        Log.d("UploadKey", "key is ok!");
                        openFileUpload(loginKey);
                    }
                    else { // key is not acceptable, requesting a new one
                        Log.d("UploadKey", "new Key...");
                        getLoginKey();
                    }
                }
            }
            @Override
            public void onFailure(Call<CheckLoginKey> call, Throwable t) {
                Log.e("UploadKey", "Login key checking failed");
            }
        });
    }


    private void openFileUpload(String key) {
        // The key goes into the key query parameter exactly as given. If no installed app handles
        // ACTION_VIEW for this URI, startActivity throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://uploads.example/data/save_file/v2/?key="+key));
        startActivity(browserIntent);
    }



    @Override
    public void errorType(String text) {

    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Sent on every return to the foreground, including the first one right after onCreate,
        // which set mTService.
        Call<BaseUserData> users = mTService.get_last_data();
        users.enqueue(new Callback<BaseUserData>() {
            @Override
            public void onResponse(Call<BaseUserData> call, Response<BaseUserData> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<BaseUserData> call, Throwable t) {

            }

        });

    }
}
