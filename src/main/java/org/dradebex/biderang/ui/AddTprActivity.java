/*
 * Screen that creates a TPR on the server from a title plus either an uploaded file or a chosen
 * city and city code. The spinner switches between the two modes, shows the matching picker button
 * and clears the earlier choice for that mode. The file picker and the city picker report back
 * through onActivityResult, which fills selectedExcel or the two city ids. Save runs
 * validateAndUpload, which checks the title and the current mode's selection and shows a modal
 * spinner dialog. It then sends a multipart request when a file Uri is held, or a plain request
 * otherwise, and closes the screen on success.
 */
package org.dradebex.biderang.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.ui.select.SelectCityActivity;
import org.dradebex.biderang.utility.FileUtils;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTprActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Request codes tell the two picker results apart in onActivityResult.
     */
    public final int REQUEST_CODE_SELECT_CITY = 1030;
    public final int REQUEST_CODE_SELECT_EXCEL = 1050;
    /**
     * Spinner labels: position 0 is the Excel mode and position 1 the city mode. onItemSelected
     * maps a label back to the matching G type constant.
     */
    String[] tprTypes = {G.TPR_TYPE_EXCEL_PERSIAN,G.TPR_TYPE_CITY_PERSIAN};
    TextView txtTprType;
    EditText edtTitle;
    Button btnChooseExcel,btnChooseCity;
    Button btnSave;
    Spinner spnTprType;
    private SpinnerDialog dialog;
    /**
     * Starts in Excel mode to match the spinner's first entry.
     */
    private String selectedType = G.TPR_TYPE_EXCEL;
    /**
     * Selections filled by onActivityResult and checked by validateAndUpload; the city ids are
     * sent with the request in both modes.
     */
    private Uri selectedExcel;
    private String selectedCityId,selectedCityCodeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tpr);
        spnTprType = findViewById(R.id.spn_tpr_type);
        txtTprType = findViewById(R.id.txt_tpr_type);
        edtTitle = findViewById(R.id.edt_title);
        btnChooseExcel = findViewById(R.id.btn_choose_excel);
        btnChooseCity = findViewById(R.id.btn_choose_city);
        btnSave = findViewById(R.id.btn_save);
        dialog = new SpinnerDialog(this);
        ArrayAdapter<String> adapter =new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,tprTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTprType.setAdapter(adapter);
        spnTprType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label text is compared with the Excel label, the first entry of tprTypes;
                // every other choice is "city".
                if(tprTypes[position].equals(G.TPR_TYPE_EXCEL_PERSIAN)){
                    selectedType = G.TPR_TYPE_EXCEL;
                    btnChooseExcel.setVisibility(View.VISIBLE);
                    btnChooseCity.setVisibility(View.GONE);
                    btnChooseExcel.setText(getResources().getString(R.string.choose_excel));
                    // Returning to Excel mode discards any earlier file, so a file has to be
                    // picked again.
                    selectedExcel = null;
                }else{
                    selectedType = G.TPR_TYPE_CITY;
                    btnChooseCity.setVisibility(View.VISIBLE);
                    btnChooseExcel.setVisibility(View.GONE);
                    btnChooseCity.setText(getResources().getString(R.string.choose_city_code));
                    // Entering city mode discards the earlier city choice, so both ids have to be
                    // chosen again.
                    selectedCityId = null;
                    selectedCityCodeId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnChooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddTprActivity.this, SelectCityActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);
            }
        });
        btnChooseExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type is accepted, so the picker does not limit the choice to
                // spreadsheets; CATEGORY_OPENABLE asks only for items that can be opened as a
                // stream.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(Intent.createChooser(intent, "Select Excel"), REQUEST_CODE_SELECT_EXCEL);

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    validateAndUpload();
            }
        });
        SetFont setFont = new SetFont(this);
        setFont.vazir(txtTprType);
        setFont.vazir(edtTitle);
        setFont.vazir(btnChooseExcel);
        setFont.vazir(btnChooseCity);
        setFont.vazir(btnSave);

        // The Up arrow enabled here is handled in onOptionsItemSelected, which closes the screen.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

    }

    /**
     * Returns early with a toast at the first missing input: an empty title, then no file in Excel
     * mode, or a missing city or city code id in city mode. Only after these checks does it show
     * the dialog and build the request.
     */
    private void validateAndUpload() {
            if (edtTitle.getText().toString().isEmpty()){
                Toast.makeText(AddTprActivity.this, "عنوان را وارد کنید", Toast.LENGTH_LONG).show();
                return;
            }
            if(selectedType.equals(G.TPR_TYPE_EXCEL)){
                if(selectedExcel == null){
                    Toast.makeText(AddTprActivity.this, "اکسل شماره ها را انتخاب کنید", Toast.LENGTH_LONG).show();
                    return;
                }
            }else if(selectedType.equals(G.TPR_TYPE_CITY)){
                if(selectedCityId == null || selectedCityCodeId == null){
                    Toast.makeText(AddTprActivity.this, "پیش شماره شهر را انتخاب کنید", Toast.LENGTH_LONG).show();
                    return;
                }
            }

        try {
            showSpinnerDialog();
            AlefProvider alefProvider = new AlefProvider(this,this);
            Call<ResponseBody> req;
            AlefService mTService = alefProvider.getTService();
            // Which request is sent depends on whether a file Uri is held, not on selectedType;
            // the city ids are passed in both calls and stay null if never chosen.
            if(selectedExcel != null){
                // The Uri is turned into a File so it can be sent as a request body; an exception
                // here or while building the request lands in the catch below, which closes the
                // dialog.
                File file = FileUtils.getFileFromUri(this, selectedExcel);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-file"), file);
                // The file goes in form field "excel" under its own file name.
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("excel", file.getName(), requestBody);

                req = mTService.generateTpr(fileToUpload,edtTitle.getText().toString(), selectedType, selectedCityId, selectedCityCodeId);

                Log.e("Arman", "size:"+file.length());
            }else {
                req = mTService.generateTpr(edtTitle.getText().toString(), selectedType, selectedCityId, selectedCityCodeId);
            }

            // The spinner dialog stays up until one of these callbacks runs, and both of them
            // dismiss it first.
            req.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dismissSpinnerDialog();
                    // An unsuccessful HTTP status only closes the dialog; the screen stays open
                    // with the inputs kept.
                    if (response.isSuccessful()) {

                        Toast.makeText(AddTprActivity.this, "ذخیره شد", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("Arman","***********************************");
                    t.printStackTrace();
                    Log.e("Arman","***********************************");
                    dismissSpinnerDialog();
                    Toast.makeText(AddTprActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
            dismissSpinnerDialog();
            Log.e("Arman","-----------------------------------------");
            e.printStackTrace();
            Log.e("Arman","-----------------------------------------");
            Toast.makeText(AddTprActivity.this, "خطا", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, marking it handled; only the home item does anything.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_tpr, menu);
        SetFont setFont = new SetFont(this);
        // Each inflated menu item is passed to SetFont.vazir, the same call used for the screen's
        // views.
        for (int i = 0; i < menu.size(); i++) {
            setFont.vazir(menu.getItem(i));
        }
        return true;
    }

    @Override
    public void errorType(String string) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched on request code; results other than RESULT_OK leave the earlier
        // selection unchanged.
        switch (requestCode){
            case REQUEST_CODE_SELECT_CITY:{
                if(resultCode == RESULT_OK){
                    // The city picker returns the two ids in city_id and city_code_id, and the
                    // display text in city_code and city; validation checks only the ids.
                    selectedCityId = data.getStringExtra("city_id");
                    selectedCityCodeId = data.getStringExtra("city_code_id");
                    btnChooseCity.setText("پیش شماره "+data.getStringExtra("city_code")+" شهر "+data.getStringExtra("city"));
                    Log.e("Arman", selectedCityId);
                    Log.e("Arman", selectedCityCodeId);
                }
            }break;
            case REQUEST_CODE_SELECT_EXCEL:{
                if(resultCode==RESULT_OK){
                    selectedExcel = data.getData();
                    // Only content Uris get their file name shown on the button; other Uris are
                    // still stored and uploaded but keep the default label.
                    if (selectedExcel.toString().startsWith("content://")) {
                        btnChooseExcel.setText(FileUtils.getFileName(this,selectedExcel));
                    }
                    Log.e("Arman","Uri:"+ selectedExcel);
                }
            }break;
         }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the dialog full width with a transparent background. Touches outside do not cancel it,
     * so it stays until a request callback or the catch block dismisses it.
     */
    private void showSpinnerDialog() {
        dialog.show();
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void dismissSpinnerDialog() {
        dialog.dismiss();
    }
}
