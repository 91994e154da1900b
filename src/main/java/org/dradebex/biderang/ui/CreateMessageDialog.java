/*
 * Dialog for writing or editing a message that can contain placeholders. The user picks a readable
 * label in a spinner, and addConstant inserts the matching raw placeholder at the cursor. Save
 * hands any non-empty text to the OnSaveClickListener and dismisses the dialog, while cancel only
 * dismisses it. Callers must set the listener before the user can press save. The optional
 * currentMessage fills the editor when the dialog is created.
 */
package org.dradebex.biderang.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.utility.SetFont;

public class CreateMessageDialog extends Dialog implements
        View.OnClickListener {
    public AppCompatActivity activity;
    public Dialog dialog;
    public Button btnSave, btnCancel, btnAddConstant;
    private EditText edtMessage;
    private Spinner spnConstants;
    private TextView txtTitle, txtConstant;
    /**
     * constants and constants_nice are parallel arrays: the spinner shows constants_nice, and the
     * same position picks the text from constants, so their order must match.
     */
    String[] constants = {G.name_user_format, G.family_user_format, G.phone_user_format, G.organ_user_format};
    String[] constants_nice = {G.name_user_format_nice, G.family_user_format_nice, G.phone_user_format_nice, G.organ_user_format_nice};
    private String currentMessage;
    private OnSaveClickListener onSaveClickListener;

    public CreateMessageDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * currentMessage is put into the editor in onCreate; the one-argument constructor leaves it
     * null, which shows an empty editor.
     */
    public CreateMessageDialog(AppCompatActivity activity, String currentMessage) {
        super(activity);
        this.activity = activity;
        this.currentMessage = currentMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the window refuses the
        // feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_message);
        btnSave = findViewById(R.id.btn_save);
        btnCancel = findViewById(R.id.btn_cancel);
        btnAddConstant = findViewById(R.id.btn_add_constant);
        edtMessage = findViewById(R.id.edt_message);
        txtTitle = findViewById(R.id.txt_title);
        txtConstant = findViewById(R.id.txt_constant);
        spnConstants = findViewById(R.id.spn_constants);
        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAddConstant.setOnClickListener(this);
        edtMessage.setText(currentMessage);

        ArrayAdapter<String> adapter =new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,constants_nice);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnConstants.setAdapter(adapter);

        SetFont setFont = new SetFont(activity);
        setFont.vazir(btnSave);
        setFont.vazir(btnCancel);
        setFont.vazir(btnAddConstant);
        setFont.vazir(txtTitle);
        setFont.vazir(edtMessage);
        setFont.vazir(txtConstant);
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener){
        this.onSaveClickListener = onSaveClickListener;
    }
    public interface OnSaveClickListener{
        public void onSavedClicked(String newMessage);
    }

    // Inserts the placeholder chosen in the spinner at the cursor position
    private void addConstant(){
        // Inserts at the start of any selection without replacing the selected text.
        int start = edtMessage.getSelectionStart();
        edtMessage.getText().insert(start, constants[spnConstants.getSelectedItemPosition()]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                if(edtMessage.getText().toString().isEmpty()){
                    Toast.makeText(activity, "متن را وارد کنید", Toast.LENGTH_SHORT).show();
                }else{
                    // The text is handed over as typed, raw placeholders included, and the dialog
                    // closes only after the listener returns.
                    onSaveClickListener.onSavedClicked(edtMessage.getText().toString());
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_add_constant:
                addConstant();
                break;
            default:
                break;
        }
    }
}
