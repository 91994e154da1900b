/*
 * Edits the message text stored on the server, letting the user place bracketed placeholders for
 * name, family, organization and phone. On creation the saved message is fetched and each plain
 * server token is swapped for its bracketed marker. On send, saveMessage swaps the markers back,
 * posts the text and finishes with RESULT_OK on success. The paired format fields set in onCreate
 * are the only mapping between the two forms, so both directions change together when a pair is
 * edited.
 */
package org.dradebex.biderang.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.common.base.Strings;

import java.io.IOException;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetMessageActivity extends AppCompatActivity implements OnRetrofitResponseErrorListener {
    AlefProvider alefProvider;
    AlefService mTService;
    EditText editMessage;
    MaterialButton btnAddToContact;
    MaterialButton materialButtonSelectCity;
    Context context;

    /**
     * User formats are the bracketed markers shown in the editor; server formats are the plain
     * tokens stored remotely. Each pair is used in both directions.
     */
    String name_user_format, family_user_format, organ_user_format, phone_user_format;
    String name_server_format, family_server_format, organ_server_format, phone_server_format;
    TextView textViewStats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_message);
        context = this;

        alefProvider = new AlefProvider(SetMessageActivity.this, this);
        mTService = alefProvider.getTService();

        name_user_format = "**[نام]**";
        name_server_format = "name";
        family_user_format = "**[نام خانوادگی]**";
        family_server_format = "family";
        organ_user_format = "**[سازمان]**";
        organ_server_format = "organ";
        phone_user_format = "**[شماره موبایل]**";
        phone_server_format = "phone";

        editMessage = findViewById(R.id.edt_txt_send_message_in_activity_set_message);

        // The message loads asynchronously, so the user may already have typed when it arrives;
        // setText then replaces whatever is in the editor.
        Call<BaseResult> messageCall = mTService.getMessage();
        messageCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.isSuccessful())
                    try {
                        String text = response.body().text;
                        // A null or empty text becomes an empty string so the replace calls below
                        // always have a string to work on.
                        if (Strings.isNullOrEmpty(text))
                            text = "";
                        // Every occurrence of each token is replaced. For example, a stored text
                        // "Hi name from organ" shows as "Hi ", the name marker, " from " and the
                        // organization marker. A null body lands in the empty catch and leaves the
                        // editor unchanged.
                        text = text.replace(name_server_format, name_user_format);
                        text = text.replace(family_server_format, family_user_format);
                        text = text.replace(organ_server_format, organ_user_format);
                        text = text.replace(phone_server_format, phone_user_format);
                        editMessage.setText(text);
                    } catch (Exception e) {
                    }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        });
        MaterialButton btnSend = findViewById(R.id.btn_send_message_in_activity_set_message);
        MaterialButton btnAddName = findViewById(R.id.btn_set_name_in_text_in_activity_set_message);
        MaterialButton btnAddOrgan = findViewById(R.id.btn_set_organ_in_text_in_activity_set_message);
        MaterialButton btnAddFamily = findViewById(R.id.btn_set_family_in_text_in_activity_set_message);
        MaterialButton btnAddPhone = findViewById(R.id.btn_set_phone_number_in_text_in_activity_set_message);

        btnAddName.setOnClickListener(v -> {
            // Inserts the marker at the cursor; when text is selected, the marker goes before the
            // selection, which stays in place.
            int pos = editMessage.getSelectionStart();
            editMessage.getText().insert(pos, name_user_format);
        });
        btnAddFamily.setOnClickListener(v -> {
            int pos = editMessage.getSelectionStart();
            editMessage.getText().insert(pos, family_user_format);
        });
        btnAddOrgan.setOnClickListener(v -> {
            int pos = editMessage.getSelectionStart();
            editMessage.getText().insert(pos, organ_user_format);
        });
        btnAddPhone.setOnClickListener(v -> {
            int pos = editMessage.getSelectionStart();
            editMessage.getText().insert(pos, phone_user_format);
        });

        btnSend.setOnClickListener(view -> saveMessage());
    }

    /**
     * Empty implementation: errors reported through this listener are ignored here.
     */
    @Override
    public void errorType(String tag) {

    }

    private void saveMessage() {
        // Only a completely empty editor is refused; text made only of spaces is still sent.
        if (Strings.isNullOrEmpty(editMessage.getText().toString())) {
            Toast.makeText(getBaseContext(), "لطفا متن مورد نظر را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getBaseContext(), "در حال ارسال مشخصات", Toast.LENGTH_SHORT).show();
            String forSendMessage = editMessage.getText().toString();
            // Reverses the mapping from onCreate: each bracketed marker goes out as its plain
            // token, so the name marker becomes name.
            forSendMessage = forSendMessage.replace(name_user_format, name_server_format);
            forSendMessage = forSendMessage.replace(family_user_format, family_server_format);
            forSendMessage = forSendMessage.replace(organ_user_format, organ_server_format);
            forSendMessage = forSendMessage.replace(phone_user_format, phone_server_format);
            Log.e("forSendMessage", forSendMessage);
            Call<BaseResult> call = mTService.saveMessage(forSendMessage);
            call.enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    if (response.isSuccessful()) {
                        Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT).show();
                        Toast.makeText(getBaseContext(), "ارسال با موفقیت انجام شد", Toast.LENGTH_LONG).show();
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // message was saved.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // An HTTP error keeps the screen open so the user can retry; a call
                        // failure below does the same with its own toast.
                        Toast.makeText(getBaseContext(), "مشکلی هست", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {
                    if (t instanceof IOException) {
                    } else {
                    }
                    Toast.makeText(getBaseContext(), "ذخیره نشد", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
