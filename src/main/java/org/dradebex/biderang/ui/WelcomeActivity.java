/*
 * Startup screen that decides where the user goes next. onCreate reads the saved token from the
 * RegInfo preferences and calls check_version. Its response leads to runHello, which asks the
 * server to check the token, or straight to phone login when no token is stored. Network I/O
 * failures open NoInternetActivity with request code 0, and its OK result restarts the whole chain
 * from check_version. Error types reported by AlefProvider arrive in errorType, which can clear
 * the stored login or show the update panel.
 */
package org.dradebex.biderang.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.button.MaterialButton;

import java.io.IOException;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.HelloAPI;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.errors.NoInternetActivity;
import org.dradebex.biderang.ui.login.PhoneNumberActivity;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor shprefEditor;
    private static final String PREFER_NAME = "RegInfo";
AlefProvider alefProvider;
AlefService mTService;
HelloAPI helloAPI;

    String token;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so the activity is created with the light theme from the
        // start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
        Log.d("DevLog","welcome");
        getSupportActionBar().hide();

        // This activity is both the context and the OnRetrofitResponseErrorListener, so error
        // types from its own requests come back to errorType below.
        alefProvider=new AlefProvider(this,this);
        mTService=alefProvider.getTService();
        sharedPreferences = getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        shprefEditor = sharedPreferences.edit();

        helloAPI=new HelloAPI();


        // A missing token defaults to the empty string, which the version callback treats as not
        // logged in; the value is read once per onCreate.
        token = sharedPreferences.getString("token", "");

        check_version();

    }

    private void check_version() {
        // The version response body is not read here. Any HTTP response, successful or not, moves
        // on to routing on the stored token, except the error answers that errorType acts on.
        mTService.check_version().enqueue(new Callback<HelloAPI>() {
            @Override
            public void onResponse(Call<HelloAPI> call, Response<HelloAPI> response) {
                // Returning here leaves navigation to errorType, so the same response does not
                // also start the login screen.
                if (handedToErrorType(response))
                    return;

                Log.e("q","q");


                // A stored token still has to be accepted by the server in runHello before any
                // main screen is opened.
                if (!token.equals("")) {
                    Log.e("q","dc");
                    runHello();
                } else {
                    Log.e("q","e");


                    startActivity(new Intent(getBaseContext(), PhoneNumberActivity.class));
                    Log.e("q","eeewc");
                    finish();
                }




            }

            @Override
            public void onFailure(@NonNull Call<HelloAPI> call, @NonNull Throwable t) {
                // IOException covers connection problems; request code 0 lets onActivityResult
                // restart from check_version once the user taps try again.
                if (t instanceof IOException) {

                    Log.e("errr",t.toString());
                    Intent myIntent = new Intent(WelcomeActivity.this, NoInternetActivity.class);
                    WelcomeActivity.this.startActivityForResult(myIntent, 0);

                }

            }
        });

    }

    /**
     * Status "ok" goes to the first-round setup (PhoneNumberInputMethodActivity) until
     * first_time_done is saved, and to NewMainActivity after. Any other status, a non-2xx response
     * that errorType does not act on, or a null body or status (caught below) goes to phone login.
     */
    public void runHello(){
        mTService.check_token().enqueue(new Callback<HelloAPI>() {
            @Override
            public void onResponse(Call<HelloAPI> call, Response<HelloAPI> response) {
                if (response.isSuccessful()){
                    helloAPI=response.body();
                    try {
                        if (helloAPI.getStatus().equals("ok")) {
                            Log.d("DevLog","NEW MAIN");
                            if (LoginSharedPreferences.checkShPref(G.FIRST_TIME_DONE, WelcomeActivity.this))
                                startActivity(new Intent(getBaseContext(), NewMainActivity.class));
                            else
                                startActivity(new Intent(getBaseContext(), PhoneNumberInputMethodActivity.class).putExtra("first_round", true));
                            finish();
                        } else {

                            startActivity(new Intent(getBaseContext(), PhoneNumberActivity.class));
                            finish();
                        }
                    }catch (Exception e){
                        startActivity(new Intent(getBaseContext(), PhoneNumberActivity.class));
                        finish();
                    }

                }else if (!handedToErrorType(response)) {
                    startActivity(new Intent(getBaseContext(), PhoneNumberActivity.class));
                    finish();

                }

            }

            @Override
            public void onFailure(@NonNull Call<HelloAPI> call, @NonNull Throwable t) {
                // Same retry path as check_version: the OK result restarts from check_version,
                // which calls runHello again while a token is stored.
                if (t instanceof IOException) {
                    Intent myIntent = new Intent(WelcomeActivity.this, NoInternetActivity.class);
                    WelcomeActivity.this.startActivityForResult(myIntent, 0);
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is used by both network callbacks; any other result, such as leaving
        // NoInternetActivity with back, keeps this screen as it is.
        if (requestCode == 0){
            if (resultCode==Activity.RESULT_OK){
                Log.d("DevLog","no internet passed");
                check_version();

            }

        }

    }

    /** AlefProvider hands the type of a 400, 401, 403 or 404 answer to errorType, which routes it. */
    private static boolean handedToErrorType(Response<?> response) {
        int code = response.code();
        return code == 400 || code == 401 || code == 403 || code == 404;
    }

    @Override
    public void errorType(String type) {
        Log.e("tt:",type);
        if (type.equals("DoesNotExist")){
            // Clearing the whole RegInfo file drops the token and every other saved login value
            // before phone login starts. commit writes synchronously, so the next screen reads the
            // cleared state.
            shprefEditor.clear();
            shprefEditor.commit();
            startActivity(new Intent(getBaseContext(), PhoneNumberActivity.class));
            finish();

        }

        if (type.equals("UpdateRequired")){
            // runOnUiThread makes the panel lookup and listener setup run on the main thread
            // whichever thread errorType is called from.
            runOnUiThread(new Runnable() {
                public void run() {
                    LinearLayout layout_need_update=findViewById(R.id.layout_need_update);
                    // The panel stays shown: the callback that got this error code returned
                    // without starting another screen.
                    layout_need_update.setVisibility(View.VISIBLE);
                    MaterialButton  button_update =findViewById(R.id.button_update_in_activity_welcome);
                    button_update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                            // Opens the update download in whatever app handles ACTION_VIEW for
                            // this URI.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-updates.example/cache/Biderang%20Requirements/BiderangAPK/app-release.apk"));
                            startActivity(intent);
                        }
                    });

                }
            });

        }

    }
}
