/*
 * Shows the create-message layout, with no state and no listeners.
 */
package org.dradebex.biderang.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.dradebex.biderang.R;

public class CreateMessageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_message);
    }
}
