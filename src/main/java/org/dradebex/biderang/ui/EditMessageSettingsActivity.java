/*
 * A settings menu screen: one button opens PhoneNumberInputMethodActivity and the other opens
 * MessagingActivity, the up arrow closes it, and every label and menu item is set in the vazir
 * font.
 */
package org.dradebex.biderang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import org.dradebex.biderang.R;
import org.dradebex.biderang.utility.SetFont;

public class EditMessageSettingsActivity extends BaseActivity {

    Button btnEditPhoneNumberInputMethod, btnEditMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message_settings);

        btnEditPhoneNumberInputMethod = findViewById(R.id.btn_edit_phone_number_input_method);
        btnEditMessages = findViewById(R.id.btn_edit_messages);

        // Each button only starts its screen; this activity stays beneath it on the back stack.
        btnEditPhoneNumberInputMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditMessageSettingsActivity.this, PhoneNumberInputMethodActivity.class));
                return;
            }
        });
        btnEditMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditMessageSettingsActivity.this, MessagingActivity.class));
                return;
            }
        });
        // Turns on the up arrow, which arrives in onOptionsItemSelected as android.R.id.home; the
        // title is left blank.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");


        SetFont setFont = new SetFont(this);
        setFont.vazir(btnEditPhoneNumberInputMethod);
        setFont.vazir(btnEditMessages);
    }

    /**
     * Returns true for every item, so all menu clicks count as handled; only the home arrow acts,
     * and it closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings, menu);
        SetFont setFont = new SetFont(this);

        // Goes through every inflated item and sets the font on each.
        for (int i=0; i<menu.size(); i++) {
            MenuItem m = menu.getItem(i);
            setFont.vazir(m);
        }
        return true;
    }
}
