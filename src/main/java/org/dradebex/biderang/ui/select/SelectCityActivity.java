package org.dradebex.biderang.ui.select;

import androidx.appcompat.app.AppCompatActivity;

public class SelectCityActivity extends AppCompatActivity {
}
