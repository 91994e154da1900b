package org.dradebex.biderang.ui;

public class MessagingActivity extends BaseActivity {
}
