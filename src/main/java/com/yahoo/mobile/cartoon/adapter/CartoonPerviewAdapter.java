/*
 * Shows a chapter's pages as a vertical list of BookChapterImage rows. Type 1 rows load one page
 * image, type 2 rows host a RewardView built from the item's AdConfig, and type 0 is an unbound
 * placeholder. convert skips null items and dispatches on getItemType to bindImage or bindAd.
 * Unlike the other list adapters, ad rows here load their own ad through RewardView instead of
 * attaching a view the item already holds.
 */
package com.yahoo.mobile.cartoon.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.aPangolin.entity.AdConfig;
import com.yahoo.mobile.aPangolin.view.widget.RewardView;
import com.yahoo.mobile.cartoon.bean.BookChapterImage;

import app.common.core.util.AppSession;
import app.lib.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonPerviewAdapter extends BaseMultiItemQuickAdapter<BookChapterImage, BaseViewHolder> {

    public CartoonPerviewAdapter(@Nullable List<BookChapterImage> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_perview);
        // Ad rows here use a layout holding a RewardView, not the plain ad group the other
        // adapters use.
        addItemType(2, R.layout.item_recyler_space_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, BookChapterImage item) {
        if (item != null) {
            switch (item.getItemType()) {
                case 0:
                default:
                    break;
                case 1:
                    bindImage(helper, item);
                    break;
                case 2:
                    bindAd(helper, item);
                    break;
            }
        }
    }

    public final void bindImage(BaseViewHolder helper, BookChapterImage item) {
        if (item != null) {
            // Keeps the bound page on the row view so code holding the view can reach its item.
            helper.itemView.setTag(item);
            ImageView item_book_chapter_image = helper.getView(R.id.item_book_chapter_image);

            // Sizes the row to screen width at the image's aspect ratio, before the image arrives.
            // For a 1080 px screen and an 800 x 1200 image, 1080 * 1200 / 800 = 1620 px. This is
            // left to the image when either dimension string is empty.
            if (!TextUtils.isEmpty(item.getHeight()) && !TextUtils.isEmpty(item.getWidth())) {
                // Height and width arrive as strings and are converted with AppSession.parseInt;
                // multiplying before dividing keeps integer precision.
                int h = ScreenUtils.getInstance().getScreenWidth() * AppSession.getInstance().parseInt(item.getHeight())
                        / AppSession.getInstance().parseInt(item.getWidth());
                item_book_chapter_image.getLayoutParams().height = h;
            } else {
                // Resetting to wrap content matters because a recycled holder may carry a fixed
                // height from an earlier page.
                item_book_chapter_image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // The image loads after the height is set, so the row already has its final size while
            // loading.
            ImageLoader.getInstance().load(item_book_chapter_image, item.getImg_path());

        }
    }

    public final void bindAd(BaseViewHolder helper, BookChapterImage item) {
        // Ad rows without an AdConfig are left unbound.
        if (item != null && item.getAd_config() != null) {
            AdConfig spaceItem = item.getAd_config();
            RewardView item_recycler_space_ad = helper.getView(R.id.item_recycler_space_ad);
            // Source, type and code all come from the AdConfig and are set before load so the view
            // has its full setup when it requests an ad.
            item_recycler_space_ad.setAdSource(spaceItem.getAd_source());
            item_recycler_space_ad.setAdType(spaceItem.getAd_type());
            item_recycler_space_ad.setAdCode(spaceItem.getAd_code());
            // Width is passed in dp, the full screen width, not in pixels.
            item_recycler_space_ad.setViewWidth(ScreenUtils.getInstance().getScreenWidthDp());
            // Called last, after every setter above, so the request uses the complete
            // configuration.
            item_recycler_space_ad.load();

        }
    }
}
