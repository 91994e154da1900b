/*
 * Retry screen for lost connections: pressing try again finishes it with RESULT_OK, which the
 * screens that opened it with startActivityForResult take as the signal to repeat their failed
 * request. Leaving any other way returns the default canceled result.
 */
package org.dradebex.biderang.ui.errors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.dradebex.biderang.R;

public class NoInternetActivity extends AppCompatActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        TextView button_try_again=findViewById(R.id.button_try_again);
        button_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
            }
        });


    }
}
