/*
 * Lays BookIInfo rows out in a grid: type 1 is a book cell, type 2 hosts an ad view and type 0 is
 * an unbound placeholder. On attaching to a RecyclerView whose manager is an AppGridLayoutManager,
 * it installs a span lookup so book cells take one column while ad, placeholder and unknown rows
 * span spanCount columns. The cell height is computed once from the screen width in the
 * constructor. convert dispatches each row by getItemType to bindItem or bindAd, which mirror the
 * single-column category adapter apart from layout sizes.
 */
package com.yahoo.mobile.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.api.KsFeedAd;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.model.AppGridLayoutManager;

import app.lib.core.widget.RoundOutlineProvider;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import app.lib.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonCategorysAdapter extends BaseMultiItemQuickAdapter<BookIInfo, BaseViewHolder> {

    /**
     * Column count given by the caller, used only as the span of full-width rows; it should equal
     * the manager's own span count so those rows fill exactly one line.
     */
    public final int spanCount;
    public final int itemHeight;

    public CartoonCategorysAdapter(@Nullable List<BookIInfo> data, int spanCount) {
        super(data);
        this.spanCount = spanCount;
        // Book cell height: screen width less 39 dp, split into three, scaled by 150/112; on a
        // 1080 px screen at 3x density, (1080 - 117) / 3 = 321 and 321 * 150 / 112 = 429. The
        // divisor is always 3, whatever spanCount is.
        itemHeight = (ScreenUtils.getInstance().getScreenWidth()
                - ScreenUtils.getInstance().dpToPx(39.0F)) / 3 * 150 / 112;
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_categorys);
        addItemType(2, R.layout.item_recyler_ad);
    }


    @Override
    public void convert(BaseViewHolder helper, BookIInfo item) {
        if (item != null) {
            switch (item.getItemType()) {
                // Default shares case 0, so unknown types get no binding.
                default:
                case 0:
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

    public final void bindItem(BaseViewHolder helper, BookIInfo item) {
        if (item != null) {
            // Keeps the bound book on the cell view so code holding only the view can find its
            // item.
            helper.itemView.setTag(item);
            ImageView item_book_status = helper.getView(R.id.item_book_status);
            // Badge drawable follows the session's book VIP flag as read at bind time.
            item_book_status.setImageResource(UserSession.getInstance().isBookVip() ? R.drawable.adobe_uswn_rfy_super
                    : R.drawable.adobe_kvcq_ekm_private);
            View book_group = helper.getView(R.id.item_book_group);
            // Fixed height keeps every cell in a row the same size regardless of image size.
            book_group.getLayoutParams().height = itemHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Outline providers exist only from API 21; radius is 3 dp in pixels.
                book_group.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(3.0F)));
            }
            helper.setText(R.id.item_book_title, item.getTitle())
                    .setText(R.id.item_book_category, AppSession.getInstance().formatCategory(item.getCategory()));
            ImageView item_book_cover = helper.getView(R.id.item_book_cover);
            // Placeholder drawable is set first so a recycled cell does not show the previous
            // book's cover during loading.
            item_book_cover.setImageResource(UserSession.getInstance().isBookVip() ? R.drawable.adobe_uswn_rfy_super
                    : R.drawable.adobe_kvcq_ekm_private);
            ImageLoader.getInstance().load(item_book_cover, item.getCover());
        }
    }

    public final void bindAd(BaseViewHolder helper, BookIInfo item) {
        if (item != null) {
            TTNativeExpressAd ad = item.getTtNativeExpressAd();
            KsFeedAd ksad = item.getKsFeedAd();

            FrameLayout item_ad_group = helper.getView(R.id.item_ad_group);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                item_ad_group.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
            }
            // Ad width is screen width less 32 dp, converted to pixels.
            item_ad_group.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(ScreenUtils.getInstance().getScreenWidthDp() - 32.0F);
            item_ad_group.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Emptied first because a recycled holder may still contain an earlier ad view.
            item_ad_group.removeAllViews();

            // The TTNativeExpressAd view wins when both ads are set; with neither the group stays
            // empty.
            if (ad != null) {
                // A view can have only one parent, so the ad view is detached before addView,
                // which would otherwise throw.
                AppSession.getInstance().detachFromParent(ad.getExpressAdView());
                item_ad_group.addView(ad.getExpressAdView());
            } else if (ksad != null) {
                AppSession.getInstance().detachFromParent(ksad.getFeedView(mContext));
                item_ad_group.addView(ksad.getFeedView(mContext));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only for AppGridLayoutManager; with any other manager every row
        // keeps the manager's default span.
        if (manager != null && manager instanceof AppGridLayoutManager) {

            ((AppGridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span depends only on view type: book cells take one column and every other
                    // type takes the full row.
                    switch (getItemViewType(position)) {
                        case 0:
                        case 2:
                            return spanCount;
                        case 1:
                            return 1;
                        default:
                            return spanCount;
                    }
                }
            });
        }
    }
}
