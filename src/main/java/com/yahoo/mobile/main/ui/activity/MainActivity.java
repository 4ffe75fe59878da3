/*
 * Sets the main layout and, on first creation only, puts the cartoon home fragment in
 * main_container and asks the application to launch the splash screen.
 */
package com.yahoo.mobile.main.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.proctor.votary.Britain.R;
import com.yahoo.mobile.CartoonApplication;
import com.yahoo.mobile.cartoon.ui.CartoonIndexFragment;

/**
 * The launcher: shows the cartoon home tab and, once per start, the splash ad.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A null state means a fresh start; on recreation the FragmentManager restores the
        // fragment itself and the splash is not launched again.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new CartoonIndexFragment(0, getString(R.string.app_name)))
                    .commit();
            CartoonApplication.getInstance().launchSplash(this);
        }
    }
}
