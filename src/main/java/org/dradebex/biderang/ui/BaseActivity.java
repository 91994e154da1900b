package org.dradebex.biderang.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the main screens extend.
 */
public class BaseActivity extends AppCompatActivity {
}
