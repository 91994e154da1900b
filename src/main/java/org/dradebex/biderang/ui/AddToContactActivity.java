package org.dradebex.biderang.ui;

import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.button.MaterialButton;
import com.google.common.base.Strings;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.ExcelPhones;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;
import org.dradebex.biderang.utility.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToContactActivity extends BaseActivity implements OnRetrofitResponseErrorListener {

    MaterialButton btnAddToContact;
    TextView txt_this_level;
    MaterialButton materialButtonSelectCity;
    TextView textViewStats;
    private ProgressBar progressBar;
    private TextView progressText;
    AlefProvider alefProvider;
    AlefService mTService;
    Thread runner;

    public int name_cel_num = 0;
    public int family_cel_num = 1;
    public int organ_cel_num = 3;
    public int phone_cel_num = 2;
    String currentTprId;

    Boolean isFirstRound;
    Boolean isActivating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_phone_numbers_to_contact);
        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();

        textViewStats = findViewById(R.id.fnbunflvmbmifb);

        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);

        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        String excel_url = intent.getStringExtra("excel_url");
        isFirstRound = intent.getBooleanExtra("first_round", false);
        isActivating = intent.getBooleanExtra("is_activating", false);
        currentTprId = intent.getStringExtra("tpr_id");


        Log.d("ContactWriter", "c" + code);
        Log.d("ContactWriter", "e" + excel_url);
        if (!Strings.isNullOrEmpty(code))
            startProcess(code);

        else if (!Strings.isNullOrEmpty(excel_url)) {
            try {
                startExcelProcess(excel_url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        SetFont f = new SetFont(this);
        f.vazir(textViewStats);
    }

    private void startProcess(final String code) {
        final Handler handler = new Handler();
        runner = new Thread() {
            public void run() {
                int max_padding = 11 - code.length();
                StringBuilder cc = new StringBuilder();
                for (int xx = 0; xx < 11 - code.length(); xx++) {
                    cc.append("9");
                }
                String text = StringUtils.repeat("0", max_padding);
                int padding = text.length();
                int ii = 0;
                // walk every suffix from 00..0 up to 99..9 until it overflows the padding width
                while (text.length() == max_padding) {
                    if (runner.isInterrupted())
                        return;
                    writeContact("classeh" + currentTprId + " " + code + text, code + text);
                    Log.d("ContactWriter", "xxx = " + code + text);
                    // Read as a long with a leading "0": a one-digit code pads with ten digits,
                    // and an eleven-digit code has no padding, so it is written once.
                    text = String.valueOf(Long.parseLong("0" + text) + 1);
                    if (text.length() < padding) {
                        text = StringUtils.repeat("0", padding - text.length()) + text;
                    }

                    final int index = ii;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressText.setText("%" + (int) (((float) index / (float) Long.parseLong("0" + cc)) * 100.0F));
                            progressBar.setProgress((int) (((float) index / (float) Long.parseLong("0" + cc) * 100.0F)));
                        }
                    });
                    Log.i("ContactWriter", "" + (int) (((float) ii / (float) Long.parseLong("0" + cc)) * 100.0F));
                    ii++;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivating) {
                            activateTpr();
                        } else {
                            done();
                        }
                    }
                });
            }
        };
        runner.start();
    }

    private void activateTpr() {
        mTService.activateTpr(currentTprId).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.isSuccessful())
                    done();
                else
                    failed();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                failed();
            }
        });
    }

    private void done() {
        Toast.makeText(AddToContactActivity.this, "فرآیند با موفقیت به اتمام رسید.", Toast.LENGTH_LONG).show();
        finishIt();
    }

    private void failed() {
        Toast.makeText(AddToContactActivity.this, "مشکلی هست", Toast.LENGTH_LONG).show();
        finishIt();
    }

    private void writeContact(String name, String phone) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        ops.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                        0)
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        name).build());

        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());

        try {
            AddToContactActivity.this
                    .getApplicationContext()
                    .getContentResolver()
                    .applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }

    }

    private void startExcelProcess(String excel_url) throws Exception {
        downloadFileAsync(excel_url);
    }

    public void downloadFileAsync(final String downloadUrl) throws Exception {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();

        okhttp3.Call call = client.newCall(request);

        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e("ContactWriter", "***********************************");

                e.printStackTrace();
                Log.e("ContactWriter", "***********************************");
                runOnUiThread(() -> failed());

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                InputStream is = response.body().byteStream();

                parseExcel(is);

            }
        });

    }

    private Workbook tryToHandleHSSF(InputStream is) {
        Workbook wb = null;
        try {
            wb = new HSSFWorkbook(is);

            return wb;
        } catch (Exception e) {

        }
        return wb;
    }

    private Workbook tryToHandleXSSF(InputStream is) {
        Workbook wb = null;
        try {
            BufferedInputStream ibuffer = new BufferedInputStream(is);
            try {
                if (POIFSFileSystem.hasPOIFSHeader(ibuffer)) {

                    POIFSFileSystem fs = new POIFSFileSystem(ibuffer);

                    Decryptor decryptor = Decryptor.getInstance(new EncryptionInfo(fs));

                    decryptor.verifyPassword("VelvetSweatshop");

                    wb = new XSSFWorkbook(decryptor.getDataStream(fs));

                } else {

                    wb = new XSSFWorkbook(ibuffer);

                }
            } finally {

                ibuffer.close();

            }

            return wb;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("wqwwq", e.toString());

        }
        return wb;
    }


    private void parseExcel(final InputStream fis) {
        runner = new Thread() {
            public void run() {

                List<ExcelPhones> My_excel_phones = new ArrayList<>();
                try {
                    Workbook wb = new HSSFWorkbook(fis);

                    // Get the first sheet from workbook
                    Sheet mySheet = wb.getSheetAt(0);
                    DataFormatter formatter = new DataFormatter();

                    // We now need something to iterate through the rows.
                    Iterator<Row> rowIter = mySheet.rowIterator();
                    while (rowIter.hasNext()) {
                        if (runner.isInterrupted())
                            return;
                        HSSFRow myRow = (HSSFRow) rowIter.next();
                        if (myRow.getRowNum() < 2)
                            continue;
                        ExcelPhones my_ex = new ExcelPhones();
                        Iterator<Cell> cellIter = myRow.cellIterator();
                        while (cellIter.hasNext()) {
                            if (runner.isInterrupted())
                                return;
                            HSSFCell myCell = (HSSFCell) cellIter.next();
                            // A number reads as the sheet shows it, so a phone keeps its trailing
                            // zeros, and its leading zero where the cell's format shows one.
                            String cellValue = myCell.getCellType() == HSSFCell.CELL_TYPE_STRING ?
                                    myCell.getStringCellValue() : myCell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC ?
                                    formatter.formatCellValue(myCell) : String.valueOf(myCell.getNumericCellValue());
                            Log.e("ContactWriter", cellValue);
                            int cc = -1;
                            switch (cellValue) {
                                case "name":
                                    cc = 0;
                                    break;
                                case "family":
                                    cc = 1;
                                    break;
                                case "organ":
                                    cc = 2;
                                    break;
                                case "phone":
                                    cc = 3;
                                    break;
                            }
                            switch (cc) {
                                case 0:
                                    name_cel_num = myCell.getColumnIndex();
                                    break;
                                case 1:
                                    family_cel_num = myCell.getColumnIndex();
                                    break;
                                case 2:
                                    organ_cel_num = myCell.getColumnIndex();
                                    break;
                                case 3:
                                    phone_cel_num = myCell.getColumnIndex();
                                    break;
                            }
                            if (myCell.getColumnIndex() == name_cel_num) {
                                my_ex.name = cellValue;
                            } else if (myCell.getColumnIndex() == family_cel_num) {
                                my_ex.family = cellValue;
                            } else if (myCell.getColumnIndex() == organ_cel_num) {
                                my_ex.organ = cellValue;
                            } else if (myCell.getColumnIndex() == phone_cel_num) {
                                my_ex.phone = cellValue;
                                my_ex.phone = my_ex.phone.replace(".", "");
                                my_ex.phone = my_ex.phone.replace("E9", "");
                            }
                        }
                        My_excel_phones.add(my_ex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing read, as from a file that is no .xls: a failure, and no activation.
                    if (My_excel_phones.isEmpty()) {
                        runOnUiThread(() -> failed());
                        return;
                    }
                }

                Log.e("ContactWriter", String.valueOf(My_excel_phones.size()));
                final int list_size = My_excel_phones.size();
                for (int i = 0; i < list_size; i++) {
                    if (runner.isInterrupted())
                        return;
                    final int index = i;
                    Log.i("ContactWriter", "" + i / (float) (list_size - 1) * 100.0F);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressText.setText("%" + (int) (((float) index / (float) (list_size - 1)) * 100.0F));
                            progressBar.setProgress((int) ((float) index / (float) (list_size - 1) * 100.0F));
                        }
                    });
                    ExcelPhones my_ph = My_excel_phones.get(i);
                    if (my_ph.phone == null || my_ph.phone.equals("00"))
                        continue;
                    Log.e("ContactWriter", i + " 0x0 " + my_ph.name + " 1 " + my_ph.phone + " 2 " + my_ph.family + " 3 " + my_ph.organ);

                    writeContact("classeh" + currentTprId + " " + my_ph.phone, my_ph.phone);
                }
                Log.e("ContactWriter", String.valueOf(My_excel_phones.size()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivating) {
                            activateTpr();
                        } else {
                            done();
                        }
                    }
                });
            }
        };
        runner.start();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AddToContactActivity.this.finish();
                break;
        }
        return true;
    }

    private void finishIt() {
        AddToContactActivity.this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_to_contacts, menu);
        return true;
    }

    @Override
    public void errorType(String error) {

    }

    @Override
    protected void onDestroy() {
        if (runner != null)
            runner.interrupt();
        Log.e("ContactWriter", "Destroy");
        super.onDestroy();
    }

}
