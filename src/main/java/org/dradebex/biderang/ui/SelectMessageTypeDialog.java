/*
 * Shows a title-less dialog with two buttons that reports the chosen message type, text or media,
 * to a caller-set listener and then closes.
 */
package org.dradebex.biderang.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.utility.SetFont;

public class SelectMessageTypeDialog extends Dialog implements View.OnClickListener {

    public AppCompatActivity activity;
    public Dialog dialog;
    public Button btnMessageTypeText, btnMessageTypeMedia;
    private OnMessageTypeSelect onMessageTypeSelect;
    private TextView txtTitle;


    /**
     * The activity serves as the dialog's context and later as the context for the font helper.
     */
    public SelectMessageTypeDialog(AppCompatActivity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_select_message_type);
        btnMessageTypeText = findViewById(R.id.btn_message_type_text);
        btnMessageTypeMedia = findViewById(R.id.btn_message_type_media);
        btnMessageTypeText.setOnClickListener(this);
        btnMessageTypeMedia.setOnClickListener(this);

        txtTitle = findViewById(R.id.txt_title);

        SetFont setFont = new SetFont(activity);
        setFont.vazir(btnMessageTypeText);
        setFont.vazir(txtTitle);
        setFont.vazir(btnMessageTypeMedia);
    }

    /**
     * Must be called before the dialog can be clicked, because onClick calls the listener without
     * a null check.
     */
    public void setOnMessageTypeSelect(OnMessageTypeSelect onMessageTypeSelect) {
        this.onMessageTypeSelect = onMessageTypeSelect;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_message_type_text:
                onMessageTypeSelect.onTypeClicked(G.MESSAGE_TYPE_TEXT);
                break;
            case R.id.btn_message_type_media:
                onMessageTypeSelect.onTypeClicked(G.MESSAGE_TYPE_MEDIA);
                break;
        }
        // Runs after either branch, so every click closes the dialog, even one whose view id
        // matches neither case.
        dismiss();
    }

    public interface OnMessageTypeSelect {
        void onTypeClicked(String type);
    }
}
