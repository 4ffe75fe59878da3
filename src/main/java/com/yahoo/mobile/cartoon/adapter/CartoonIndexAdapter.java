/*
 * Binds the index list's IndexDatatItem rows by type: type 1 hands the whole item to a
 * CartoonColumnView in the row layout, type 2 hosts a ready-made ad view and type 0 is a
 * placeholder. convert skips null items and dispatches on getItemType. The ad binding matches the
 * other list adapters: fixed width, rounded outline, old views removed and the chosen ad view
 * reattached.
 */
package com.yahoo.mobile.cartoon.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.api.KsFeedAd;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.IndexDatatItem;
import com.yahoo.mobile.cartoon.widget.CartoonColumnView;

import app.lib.core.widget.RoundOutlineProvider;
import app.common.core.util.AppSession;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonIndexAdapter extends BaseMultiItemQuickAdapter<IndexDatatItem, BaseViewHolder> {

    public CartoonIndexAdapter(List<IndexDatatItem> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_item);
        addItemType(2, R.layout.item_recyler_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, IndexDatatItem item) {
        if (item != null) {
            switch (item.getItemType()) {
                // Placeholder and unknown types share this branch and bind nothing.
                case 0:
                default:
                    break;
                case 1:
                    bindItem(helper, item);
                    break;
                case 2:
                    bindAd(helper, item);
                    break;
            }
        }
    }

    public final void bindItem(BaseViewHolder helper, IndexDatatItem item) {
        // Unlike bindAd this has no null check of its own; convert only calls it with a non-null
        // item.
        CartoonColumnView item_book_group = helper.getView(R.id.item_book_group);
        // All content binding for a column row happens inside bindData.
        item_book_group.bindData(item);
    }

    public final void bindAd(BaseViewHolder helper, IndexDatatItem item) {
        if (item != null) {
            TTNativeExpressAd ad = item.getTtNativeExpressAd();
            KsFeedAd ksad = item.getKsFeedAd();

            FrameLayout item_ad_group = helper.getView(R.id.item_ad_group);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                item_ad_group.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
            }
            // Ad width is screen width less 32 dp in pixels, height wraps the ad's own content.
            item_ad_group.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(ScreenUtils.getInstance().getScreenWidthDp() - 32.0F);
            item_ad_group.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A recycled holder may still hold an earlier ad view, so the group is cleared first.
            item_ad_group.removeAllViews();

            // The TTNativeExpressAd view is used when present; the KsFeedAd view only when it is
            // absent; with neither the group stays empty.
            if (ad != null) {
                // Detaching first avoids the exception addView throws for a child that still has a
                // parent.
                AppSession.getInstance().detachFromParent(ad.getExpressAdView());
                item_ad_group.addView(ad.getExpressAdView());
            } else if (ksad != null) {
                AppSession.getInstance().detachFromParent(ksad.getFeedView(mContext));
                item_ad_group.addView(ksad.getFeedView(mContext));
            }
        }
    }
}
