/*
 * Base for tabs with a presenter. Subclasses supply the layout, the icon, the configs and the
 * activity switch. The defaults give no icon, no configs and activities off, so initActiveWindow
 * hides the floating window unless a subclass overrides them.
 */
package com.yahoo.mobile.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.proctor.votary.Britain.R;
import com.yahoo.mobile.main.entity.ConfigActivity;
import com.yahoo.mobile.views.ActiveWindowView;

import app.common.core.base.BasePresenter;

/**
 * Base tab: inflates getLayoutId, runs initViews then initData once the view exists, and turns
 * resume and pause into onVisible and onInvisible.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    public int index;
    public String title;
    public P presenter;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    public View findView(int id) {
        // getView is null before onCreateView returns and after the view is destroyed, so call
        // this only from initViews on, while the view exists.
        return getView().findViewById(id);
    }

    public void loadData() {
    }

    public void refreshView() {
    }

    public int getIconRes() {
        // 0 means no icon resource.
        return 0;
    }

    public ConfigActivity getActivityConfig() {
        return null;
    }

    public ConfigActivity getEventConfig() {
        return null;
    }

    public boolean isActivityEnabled() {
        return false;
    }

    /**
     * Shows the activity config in the floating window while activities are enabled.
     */
    public void initActiveWindow() {
        // The layout from getLayoutId must contain hongbao_view as an ActiveWindowView; otherwise
        // the cast or the call below fails.
        ActiveWindowView window = (ActiveWindowView) findView(R.id.hongbao_view);
        ConfigActivity config = getActivityConfig();
        // Both conditions must hold. With this class's defaults (false and null), the window is
        // hidden.
        if (isActivityEnabled() && config != null) {
            window.show(config);
        } else {
            window.setVisibility(View.GONE);
        }
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisible runs after super.onResume, so the fragment is already resumed when a subclass
        // reacts.
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }
}
