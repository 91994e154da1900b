/*
 * Shows a closing screen whose button to the main screen stays hidden until a last-data request to
 * the server succeeds. onCreate reads the first_round extra, hides both buttons, builds mTService
 * from AlefProvider and starts the request, whose callback reveals the button. Pressing it calls
 * finishIt. On a first round, finishIt stores "true" under G.FIRST_TIME_DONE in shared
 * preferences, opens NewMainActivity in a fresh task, and then closes this screen.
 */
package org.dradebex.biderang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.BaseUserData;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.LoginSharedPreferences;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LetsFinishItActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {


    TextView txtHint, txtInfo;
    Button btnGoToMain,btnAddToContacts;
    AlefProvider alefProvider;
    AlefService mTService;
    Boolean isFirstRound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_finish_it);

        // Defaults to false when the extra is absent, so finishIt then only closes this screen.
        isFirstRound = getIntent().getBooleanExtra("first_round", false);
        btnAddToContacts = findViewById(R.id.btn_add_to_contacts);
        // This button is hidden here and gets no click listener in this class.
        btnAddToContacts.setVisibility(View.GONE);

        txtHint = findViewById(R.id.txtHint);
        btnGoToMain = findViewById(R.id.btn_go_to_main);
        btnGoToMain.setVisibility(View.GONE);
        btnGoToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishIt();

            }
        });

        txtInfo = findViewById(R.id.txt_info);


        alefProvider = new AlefProvider(this,this);
        mTService = alefProvider.getTService();
        final ActionBar ab = getSupportActionBar();
        // Needs a theme that supplies an action bar; otherwise ab is null and this call throws.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");

        // Must come after mTService is assigned, because the request is built from it; the
        // callback uses btnGoToMain, which is already looked up above.
        loadPhoneDatabaseStatus();


        SetFont new_fonts = new SetFont(this);
        new_fonts.vazir(txtHint);
        new_fonts.vazir(txtInfo);
        new_fonts.vazir(btnAddToContacts);
        new_fonts.vazir(btnGoToMain);
    }


    private void loadPhoneDatabaseStatus()
    {
        // A successful answer offers the way to the main screen; a failure leaves it hidden.
        Call<BaseUserData> users = mTService.get_last_data();
        users.enqueue(new Callback<BaseUserData>() {
            @Override
            public void onResponse(Call<BaseUserData> call, Response<BaseUserData> response) {
                if (response.isSuccessful())
                    btnGoToMain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<BaseUserData> call, Throwable t) {
            }

        });
    }

    private void finishIt() {


        if (isFirstRound) {
            Intent intent = new Intent(this, NewMainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so
            // pressing back from NewMainActivity does not return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Saving to shared pref
            LoginSharedPreferences.setShPref(G.FIRST_TIME_DONE, "true", LetsFinishItActivity.this);
            startActivity(intent);
        }

        // Runs on both paths, so this screen closes whether or not NewMainActivity was started.
        finish();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so items other than home are consumed with no action.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.finish_it, menu);
        SetFont new_fonts = new SetFont(LetsFinishItActivity.this);
        // Applies the same font to each inflated menu item, one index at a time.
        for (int i = 0; i < menu.size(); i++) {
            new_fonts.vazir(menu.getItem(i));
        }
        return true;
    }

    @Override
    public void errorType(String text) {

    }
}
