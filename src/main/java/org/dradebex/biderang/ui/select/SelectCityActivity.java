/*
 * Runs a two-step choice on one screen: the city list comes from getCities, and picking a city
 * swaps the layout and loads that city's dial codes from getCityCodes. Both lists go through
 * showList, which reveals the list and hides the loading frame in whichever layout is current. The
 * chosen code either goes back to a caller that used startActivityForResult, or is saved with
 * setCity then setCityCode, after which a first-round run continues to MessagingActivity.
 * Transport failures open NoInternetActivity, and a retry from there reloads the step that was
 * showing, judged by selectedCityId.
 */
package org.dradebex.biderang.ui.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.dradebex.biderang.R;
import org.dradebex.biderang.adapters.SelectAreaCodeAdapter;
import org.dradebex.biderang.adapters.SelectCityAdapter;
import org.dradebex.biderang.models.ProvinceAndCity;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.MessagingActivity;
import org.dradebex.biderang.ui.errors.NoInternetActivity;
import org.dradebex.biderang.utility.OnCityClick;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks a city, then one of its dial codes. A caller waiting for a result gets the choice back;
 * otherwise the choice is saved on the server.
 */
public class SelectCityActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {
    AlefService mTService;
    /**
     * Stays null until the city list arrives, so the search watcher checks it before filtering.
     */
    SelectCityAdapter cityAdapter;
    /**
     * Set when a city is picked; selectedCityId being null is how onActivityResult tells the first
     * step from the second.
     */
    String selectedCityId, selectedCityName;
    Boolean isFirstRound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        isFirstRound = getIntent().getBooleanExtra("first_round", false);
        mTService = new AlefProvider(this, this).getTService();
        EditText edtSearch = findViewById(R.id.editText_search_city_in_activity_select_city);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the list has loaded is ignored and not replayed once it arrives.
                if (cityAdapter != null)
                    cityAdapter.searchForItem(s.toString());
            }
        });
        new SetFont(this).vazir(edtSearch);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        runGetCityList();
    }

    private void runGetCityList() {
        // An error status leaves the loading frame showing; only a transport failure leads
        // anywhere.
        mTService.getCities().enqueue(new Callback<List<ProvinceAndCity>>() {
            @Override
            public void onResponse(Call<List<ProvinceAndCity>> call, Response<List<ProvinceAndCity>> response) {
                if (response.isSuccessful()) {
                    cityAdapter = new SelectCityAdapter(SelectCityActivity.this, response.body(), new OnCityClick() {
                        @Override
                        public void onCityClick(String id, String name) {
                            selectedCityId = id;
                            selectedCityName = name;
                            // The content view is replaced, so the search field leaves the screen
                            // and the ids showList uses for the code step come from this new
                            // layout.
                            setContentView(R.layout.activity_select_select_area_phone_code);
                            runGetCityCodeList();
                        }
                    });
                    showList(R.id.city_recycler_view_in_activity_select_city, R.id.linearLayout_activity_select_city,
                            R.id.frameLayout_activity_select_city, cityAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<ProvinceAndCity>> call, Throwable t) {
                openNoInternet(t);
            }
        });
    }

    private void runGetCityCodeList() {
        mTService.getCityCodes(selectedCityId).enqueue(new Callback<List<ProvinceAndCity>>() {
            @Override
            public void onResponse(Call<List<ProvinceAndCity>> call, Response<List<ProvinceAndCity>> response) {
                if (response.isSuccessful()) {
                    // The second value handed back here is the dial code, and both values go to
                    // finishChoice.
                    SelectAreaCodeAdapter codeAdapter = new SelectAreaCodeAdapter(SelectCityActivity.this, response.body(), new OnCityClick() {
                        @Override
                        public void onCityClick(String id, String code) {
                            finishChoice(id, code);
                        }
                    });
                    showList(R.id.city_recycler_view_in_activity_select_area_phone_code, R.id.linearLayout_activity_select_area_phone_code,
                            R.id.frameLayout_activity_select_area_phone_code, codeAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<ProvinceAndCity>> call, Throwable t) {
                openNoInternet(t);
            }
        });
    }

    /**
     * Looks ids up in the current content view, so it must get the ids of the layout set at that
     * moment; a one-span grid shows the rows as a single column.
     */
    private void showList(int recyclerId, int listId, int loadingId, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(recyclerId);
        LinearLayout list = findViewById(listId);
        FrameLayout loading = findViewById(loadingId);
        list.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void finishChoice(String cityCodeId, String cityCode) {
        // getCallingActivity is non-null only when this screen was started for a result; then the
        // four extras go back and nothing is sent to the server.
        if (getCallingActivity() != null) {
            Intent result = new Intent();
            result.putExtra("city_id", selectedCityId);
            result.putExtra("city_code_id", cityCodeId);
            result.putExtra("city_code", cityCode);
            result.putExtra("city", selectedCityName);
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        // The two saves are chained: setCityCode starts only after setCity answers, and onResponse
        // runs for any HTTP status, so an error answer still moves on.
        mTService.setCity(selectedCityId).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                mTService.setCityCode(cityCodeId).enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        // Outside the first round the screen just closes; in it, MessagingActivity
                        // opens with first_round kept true and this screen closes behind it.
                        if (isFirstRound) {
                            Intent start = new Intent(SelectCityActivity.this, MessagingActivity.class);
                            start.putExtra("first_round", true);
                            startActivity(start);
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        openNoInternet(t);
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                openNoInternet(t);
            }
        });
    }

    /**
     * Only an IOException, a transport failure such as no connection, opens the error screen;
     * other failures leave the screen as it is. Request code 2 is what onActivityResult matches.
     */
    private void openNoInternet(Throwable t) {
        if (t instanceof IOException) {
            startActivityForResult(new Intent(getBaseContext(), NoInternetActivity.class), 2);
        }
    }

    /**
     * A retry from the no-internet screen loads the list that is showing again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A retry after a failed save also lands here; selectedCityId is then set, so the code
        // list is loaded again rather than the save being repeated.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (selectedCityId == null)
                runGetCityList();
            else
                runGetCityCodeList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes without calling setResult, so a waiting caller gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Server error types are not acted on here.
     */
    @Override
    public void errorType(String type) {
    }
}
