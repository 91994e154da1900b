/*
 * Fetches the user's history entries once, from onCreate, and lists them in a single-column
 * RecyclerView. runGetHistoryList calls the service. On a successful answer it replaces histories,
 * and startHistoriesRecyclerView hides the loading frame, shows the list container and attaches a
 * new HistoryAdapter. A network failure (IOException) opens NoInternetActivity with request code
 * 2, and an OK result from it repeats the fetch.
 */
package org.dradebex.biderang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.R;
import org.dradebex.biderang.adapters.HistoryAdapter;
import org.dradebex.biderang.models.History;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.errors.NoInternetActivity;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryListActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {


    AlefService mTService;
    AlefProvider alefProvider;
    RecyclerView recyclerViewHistories;
    HistoryAdapter historyAdapter;
    /**
     * Starts empty and is replaced by the server's list on each successful fetch.
     */
    List<History> histories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histories);

        histories = new ArrayList<>();

        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();

        recyclerViewHistories = findViewById(R.id.rcv_histories);
        // The only fetch on a normal start; unlike the target list, there is no refresh on resume.
        runGetHistoryList();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
    }


    @Override
    public void errorType(String error) {
        Log.e("AppLog", error);
    }

    private void runGetHistoryList() {
        getIntent().getStringExtra("id");
        mTService.getHistories().enqueue(new Callback<List<History>>() {
            @Override
            public void onResponse(Call<List<History>> call, Response<List<History>> response) {
                // The body is logged before the success check, so an error status logs null here.
                Log.d("AppLog", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    histories = response.body();
                    // A successful answer must carry a body, because size() would throw on null.
                    Log.d("AppLog","Size: " + String.valueOf(histories.size()));
                    startHistoriesRecyclerView();
                }

            }

            @Override
            public void onFailure(Call<List<History>> call, Throwable t) {
                Log.e("AppLog","Erroraaaa");

                // Only IOException opens the no-internet screen. Other failures are logged, and
                // the loading frame stays visible.
                if (t instanceof IOException) {
                    Intent intent = new Intent(getBaseContext(), NoInternetActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });
    }


    /**
     * Swaps the loading frame for the list container, then builds a fresh adapter over the current
     * histories.
     */
    private void startHistoriesRecyclerView() {
        LinearLayout linearLayout = findViewById(R.id.lnl_histories);
        FrameLayout frameLayout = findViewById(R.id.frl_loading);
        linearLayout.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.GONE);
        recyclerViewHistories.invalidate();

        historyAdapter = new HistoryAdapter(this, histories);

        GridLayoutManager layoutManager
                = new GridLayoutManager(getBaseContext(), 1);
        recyclerViewHistories.setLayoutManager(layoutManager);
        recyclerViewHistories.setItemAnimator(new DefaultItemAnimator());
        recyclerViewHistories.setAdapter(historyAdapter);

        historyAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the no-internet screen; only RESULT_OK triggers another fetch.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                runGetHistoryList();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen. Every other item is consumed with true but does nothing here.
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
        // Inflates the menu and applies the font to each item.
        getMenuInflater().inflate(R.menu.message_reports, menu);
        SetFont setFont = new SetFont(this);
        for (int i = 0; i < menu.size(); i++){
            setFont.vazir(menu.getItem(i));
        }
        return true;
    }
}
