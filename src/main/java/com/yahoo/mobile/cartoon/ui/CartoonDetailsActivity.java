package com.yahoo.mobile.cartoon.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A book's details: its cover, title, intro and chapter list, as CartoonChapterActivity shows
 * them.
 */
public class CartoonDetailsActivity extends CartoonChapterActivity {

    /**
     * view is the tapped cover.
     */
    public static void start(Activity activity, String id, String cover, View view) {
        activity.startActivity(new Intent(activity, CartoonDetailsActivity.class).putExtra("id", id).putExtra("cover", cover));
    }
}
