package com.yahoo.mobile.cartoon.ui;

// placeholder until the browsing screens land
public class CartoonChapterActivity extends android.app.Activity {
}
