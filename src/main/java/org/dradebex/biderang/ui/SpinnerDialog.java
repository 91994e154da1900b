/*
 * A Dialog with no title bar that shows the dialog_spinner layout and passes its title and wait
 * text views to SetFont.vazir in onCreate. The activity given to the constructor is kept only to
 * build that SetFont.
 */
package org.dradebex.biderang.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import org.dradebex.biderang.R;
import org.dradebex.biderang.utility.SetFont;

public class SpinnerDialog extends Dialog {

    private Activity activity;
    private AlertDialog dialog;
    /**
     * Looked up in onCreate, so both are null until the dialog is first created.
     */
    private TextView txtTitle,txtWait;
    SpinnerDialog(Activity a) {
        super(a);
        this.activity=a;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_spinner);
        txtTitle=findViewById(R.id.txt_title);
        txtWait=findViewById(R.id.txt_wait);
        SetFont font=new SetFont(activity);
        font.vazir(txtTitle);
        font.vazir(txtWait);

    }
}
