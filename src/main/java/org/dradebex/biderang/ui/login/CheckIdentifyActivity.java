/*
 * Second login step, where the user types the code sent by SMS to the phone number
 * PhoneNumberActivity stored. onCreate reads phone_number and token from RegInfo, starts a
 * two-minute timer that keeps the resend link disabled, and wires three actions: submit the code,
 * go back to enter another number, and resend the SMS. A successful check saves the token, login
 * flag and user id, clears the task and restarts WelcomeActivity, which routes from the new token.
 * Network I/O failures open NoInternetActivity with request code 0 for the check and 1 for the
 * resend, and onActivityResult repeats the matching call.
 */
package org.dradebex.biderang.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.results.LoginResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.WelcomeActivity;
import org.dradebex.biderang.ui.errors.NoInternetActivity;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckIdentifyActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {
    /**
     * Same file name as the other login screens, so all of them read and write one shared store.
     */
    private static final String PREFER_NAME = "RegInfo";
    ProgressBar progressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor shprefEditor;
    AlefService mTService;
    AlefProvider alefProvider;
    Button btnSendIdentifyCode;
    EditText edtxtIdentifyCode;
    TextView btnChangePhoneNumber;
    TextView btnResendSMS;
    TextView textViewTimer;
    /**
     * Replaced by each startResendSMSTimer call; onDestroy cancels whichever timer was started
     * last.
     */
    CountDownTimer countDownTimer;


    String phone_number;
    String token;
    String identify_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_check_identify);

        btnSendIdentifyCode=findViewById(R.id.button_SendIdentifyCode);
        edtxtIdentifyCode=findViewById(R.id.editText_IdentifyCode);
        btnChangePhoneNumber=findViewById(R.id.change_phone_number_in_content_identify_code);
        btnResendSMS=findViewById(R.id.resend_sms_in_content_identify_code);
        textViewTimer=findViewById(R.id.timer_in_content_identify_code);


        progressBar=findViewById(R.id.progressBar_button_SendIdentifyCode);
        progressBar.setVisibility(View.GONE);


        alefProvider=new AlefProvider(this,this);
        mTService=alefProvider.getTService();

        sharedPreferences = getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        shprefEditor = sharedPreferences.edit();
        token = sharedPreferences.getString("token", "");
        phone_number = sharedPreferences.getString("phone_number", "");

        final TextView textViewPlease = findViewById(R.id.textView_please_enter_identify_in_activity_check_identify);
        // The number shown is the one saved by the phone step or by the last successful resend, as
        // read at creation.
        textViewPlease.setText("لطفا کد تاییدی که به شماره " + phone_number + " پیامک شده را وارد نمایید");
        SetFont font = new SetFont(getBaseContext());
        font.vazir(textViewPlease);
        font.vazir(btnResendSMS);
        font.vazir(btnChangePhoneNumber);
        font.vazir(btnSendIdentifyCode);
        font.vazir(btnSendIdentifyCode);
        font.vazir(edtxtIdentifyCode);

        getSupportActionBar().setTitle("");

        // Started at once so resend stays locked for the first two minutes after the SMS was
        // requested.
        startResendSMSTimer();
        btnSendIdentifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIdentify();
            }
        });

        btnChangePhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckIdentifyActivity.this,PhoneNumberActivity.class));
                finish();

            }
        });

        btnResendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendSMS();
            }


        });


    }

    /**
     * Shows the progress bar, sends the stored phone number with the typed code, and leaves the
     * bar visible until a callback branch hides it. The code is re-read from the field on each
     * call, so a retry after NoInternetActivity sends the current text.
     */
    private void checkIdentify() {
        progressBar.setVisibility(View.VISIBLE);
        identify_code = edtxtIdentifyCode.getText().toString();
        Call<LoginResult> call = mTService.check_identify(phone_number, identify_code);
        // The try covers only the enqueue call; the callbacks run later, outside it.
        try {
            call.enqueue(new Callback<LoginResult>() {
                @Override
                public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                    if (response.isSuccessful()) {
                        LoginResult loginResult = response.body();

                        // Status ok means the code matched; the token in this body replaces the
                        // one saved by the phone step.
                        if (loginResult.status.equals("ok")) {
                            token = response.body().token;
                            phone_number = response.body().phone_number;

                            // Saves is_loged_in, the new token and user_id, committing
                            // synchronously so WelcomeActivity finds them when it starts.
                            shprefEditor.putBoolean("is_loged_in", true);
                            shprefEditor.putString("token", loginResult.token);
                            shprefEditor.putInt("user_id", loginResult.user_id);
                            shprefEditor.commit();

                            progressBar.setVisibility(View.GONE);
                            // finishAffinity closes this and the earlier screens of the task
                            // before WelcomeActivity starts, so back cannot return to the code
                            // form.
                            finishAffinity();
                            startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));


                        } else if (response.body().status.equals("error")) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(CheckIdentifyActivity.this, response.body().text, Toast.LENGTH_LONG).show();

                            // The server text is shown first for every error type, then the type
                            // picks the route: an expired token or any unknown type goes back to
                            // entering the number, and an invalid code keeps this screen open for
                            // another try.
                            if (response.body().type.equals("TokenIsExpired")) {
                                startActivity(new Intent(getBaseContext(), PhoneNumberActivity.class));
                                finish();

                            } else if (response.body().type.equals("IdentifyCodeIsNotValid")) {
                                Toast.makeText(CheckIdentifyActivity.this,"لطفا کد فعالسازی را دوباره وارد نمایید", Toast.LENGTH_LONG).show();
                            } else {
                                startActivity(new Intent(getBaseContext(), PhoneNumberActivity.class));
                                finish();
                            }
                        }
                    } else {
                        // A non-2xx code shows a generic message and hides the progress bar; the
                        // user stays on this screen.
                        Toast.makeText(CheckIdentifyActivity.this,"یه چیزی اشتباهه", Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<LoginResult> call, Throwable t) {
                    // An I/O failure opens the retry screen with code 0 and still shows the
                    // generic message; other failures show only the message.
                    if (t instanceof IOException) {
                        Intent myIntent = new Intent(CheckIdentifyActivity.this.getBaseContext(), NoInternetActivity.class);
                        CheckIdentifyActivity.this.startActivityForResult(myIntent, 0);
                    }
                    Toast.makeText(CheckIdentifyActivity.this,"یه چیزی اشتباهه", Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

            progressBar.setVisibility(View.GONE);

        }


    }

    /**
     * Requests a new SMS for the stored number. On status ok it saves the returned number, token
     * and user id and restarts the two-minute lock, so the link cannot be pressed again at once.
     * Status error shows the server text; a non-2xx response shows nothing.
     */
    private void resendSMS() {
        Call<LoginResult> call = mTService.sendPhoneNumber(phone_number);
        call.enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                if (response.isSuccessful()) {
                    LoginResult loginResult = response.body();
                    if (loginResult.status.equals("ok")) {
                        shprefEditor.putString("phone_number", loginResult.phone_number);
                        shprefEditor.putString("token", loginResult.token);
                        shprefEditor.putInt("user_id", loginResult.user_id);
                        shprefEditor.commit();
                        startResendSMSTimer();

                    } else if (loginResult.status.equals("error")) {
                        Toast.makeText(CheckIdentifyActivity.this, response.body().text, Toast.LENGTH_LONG).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {

                if (t instanceof IOException) {
                    Intent myIntent = new Intent(CheckIdentifyActivity.this.getBaseContext(), NoInternetActivity.class);
                    // Code 1 makes onActivityResult call resendSMS again rather than
                    // checkIdentify.
                    CheckIdentifyActivity.this.startActivityForResult(myIntent, 1);
                }


            }
        });
    }

    public void startResendSMSTimer() {
        // Counts 120,000 ms down in 1,000 ms ticks; each call creates a new timer and only the
        // latest is kept in countDownTimer.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Disabling on every tick keeps the link locked for the whole countdown.
                btnResendSMS.setEnabled(false);
                btnResendSMS.setTextColor(getResources().getColor(R.color.btnResendSMSDIsable));

                // Shows remaining time as mm:ss; for example 95,000 ms gives 1 minute and 95 % 60
                // = 35 seconds, shown as 01:35.
                String text = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                textViewTimer.setText(text);


            }

            public void onFinish() {

                // When the countdown ends, resend becomes clickable again in the normal color and
                // the label is set to 00:00.
                btnResendSMS.setEnabled(true);
                btnResendSMS.setTextColor(getResources().getColor(R.color.avval));
                textViewTimer.setText("00:00");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep updating this activity's views after it is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from resendSMS and 0 from checkIdentify; only RESULT_OK from the try-again
        // button repeats a call.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                resendSMS();

            }
        } else if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                checkIdentify();

            }

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the main menu and passes each of its items to SetFont.vazir; returning true
        // lets the menu show.
        getMenuInflater().inflate(R.menu.main, menu);

        SetFont font = new SetFont(this);
        for (int i = 0; i < menu.size(); ++i)
            font.vazir(menu.getItem(i));
        return true;
    }


    @Override
    public void errorType(String type) {

    }
}
