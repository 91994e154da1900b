/*
 * First login step: the user enters a phone number and sendPhoneNumber posts it. An ok response
 * saves the returned number, token and user id to the RegInfo preferences and moves on to
 * CheckIdentifyActivity, which reads them. An error status shows the server's text and keeps this
 * screen open. Network I/O failures open NoInternetActivity with request code 1, and its OK result
 * sends the number again.
 */
package org.dradebex.biderang.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.results.LoginResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.errors.NoInternetActivity;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneNumberActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener{

    ProgressBar progressBar;
    LoginSharedPreferences shPref;
    private SharedPreferences.Editor shprefEditor;
    /**
     * Same file name that WelcomeActivity and CheckIdentifyActivity use, so the values saved here
     * are the ones they read.
     */
    private static final String PREFER_NAME = "RegInfo";

    Button btnSendIdentifyCode, btnSendPhoneNumber;
    EditText edtxtIdentifyCode, edttxtPhoneNumber;
    AlefService mTService;
    AlefProvider alefProvider;

    String phone_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_phone_number);

        // This activity is passed as both context and error listener; errorType below is empty, so
        // error types reported here change nothing.
        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();

        btnSendPhoneNumber = findViewById(R.id.button_SendPhoneNumber);
        edttxtPhoneNumber = findViewById(R.id.editText_PhoneNumber);


        btnSendPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPhoneNumber();
            }
        });


        progressBar = findViewById(R.id.progressBar_button_SendPhoneNumber);
        progressBar.setVisibility(View.GONE);


        // Only an editor is kept because this screen writes to the preferences and never reads
        // them.
        shprefEditor = getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE).edit();

        SetFont setFont = new SetFont(getBaseContext());
        TextView textViewYourWelcome = findViewById(R.id.textView_your_welcome_in_activity_login);
        TextView textView_your_welcome_in_activity_login2 = findViewById(R.id.textView_your_welcome_in_activity_login2);

        setFont.vazir(textViewYourWelcome);
        setFont.vazir(textView_your_welcome_in_activity_login2);

        setFont.vazir(btnSendPhoneNumber);
        setFont.vazir(edttxtPhoneNumber);
        getSupportActionBar().setTitle("");

    }

    /**
     * Reads the field on each call, so a retry sends whatever is typed at that moment. The
     * progress bar stays visible until a callback branch hides it.
     */
    private void sendPhoneNumber() {

        progressBar.setVisibility(View.VISIBLE);

        phone_number = edttxtPhoneNumber.getText().toString();

        Call<LoginResult> call = mTService.sendPhoneNumber(phone_number);
        call.enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                if (response.isSuccessful()) {
                    LoginResult loginResult = response.body();
                    // commit writes synchronously before CheckIdentifyActivity starts, so its
                    // onCreate finds the new phone number and token; finish takes this screen off
                    // the back stack.
                    if (loginResult.status.equals("ok")) {
                        shprefEditor.putString("phone_number", loginResult.phone_number);
                        shprefEditor.putString("token", loginResult.token);
                        shprefEditor.putInt("user_id", loginResult.user_id);
                        shprefEditor.commit();
                        progressBar.setVisibility(View.GONE);
                        startActivity(new Intent(PhoneNumberActivity.this, CheckIdentifyActivity.class));
                        finish();

                    } else if (loginResult.status.equals("error")) {
                        Toast.makeText(PhoneNumberActivity.this, response.body().text, Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.GONE);

                    }
                } else {
                    // A non-2xx code shows a generic message whatever errorType receives for it.
                    Toast.makeText(PhoneNumberActivity.this, "یه چیزی اشتباهه", Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {

                // Only I/O failures open the retry screen, while the progress bar is hidden for
                // every failure.
                if (t instanceof IOException) {
                    Intent myIntent = new Intent(PhoneNumberActivity.this.getBaseContext(), NoInternetActivity.class);
                    PhoneNumberActivity.this.startActivityForResult(myIntent, 1);
                }
                progressBar.setVisibility(View.GONE);


            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the only one this screen uses; RESULT_OK comes from the try-again
        // button.
        if (requestCode == 1){
            if (resultCode==Activity.RESULT_OK){
                sendPhoneNumber();

            }

        }

    }


    @SuppressWarnings("NullableProblems")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Passes each item of the main menu to SetFont.vazir; returning true lets the menu show.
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
