/*
 * Binds a list of BookIInfo rows to one of three layouts chosen by item type: 0 is a placeholder
 * with nothing bound, 1 is a book row with title, intro, tags and cover, and 2 hosts a ready-made
 * ad view. For each row the adapter base calls convert, which switches on getItemType and hands
 * off to bindItem or bindAd. The cover height is worked out once in the constructor and reused by
 * every book row. Both VIP-dependent drawables read the session flag at bind time, so a change
 * shows only on rows bound afterwards.
 */
package com.yahoo.mobile.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.api.KsFeedAd;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.BookIInfo;

import app.lib.core.widget.RoundOutlineProvider;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import app.lib.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonCategoryAdapter extends BaseMultiItemQuickAdapter<BookIInfo, BaseViewHolder> {

    /**
     * Cover height in pixels: 80 dp scaled by 105/78, multiplying before the integer division;
     * with 80 dp = 240 px this gives 240 * 105 / 78 = 25200 / 78 = 323.
     */
    public final int coverHeight;

    public CartoonCategoryAdapter(@Nullable List<BookIInfo> data) {
        super(data);
        coverHeight = ScreenUtils.getInstance().dpToPx(80.0F) * 105 / 78;
        // Keys 0, 1 and 2 are the same values convert switches on; each key maps an item type to
        // the layout inflated for its rows.
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_category);
        addItemType(2, R.layout.item_recyler_ad);
    }


    @Override
    public void convert(BaseViewHolder helper, BookIInfo item) {
        if (item != null) {
            switch (item.getItemType()) {
                // Default shares case 0, so any unknown item type leaves its row unbound.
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
            // Keeps the bound book on the row view so code that only holds the view can read back
            // which item it shows.
            helper.itemView.setTag(item);
            TextView item_title = helper.getView(R.id.item_title);
            item_title.setText(item.getTitle());
            // Draws the title in synthetic bold through its paint rather than by switching
            // typeface.
            item_title.getPaint().setFakeBoldText(true);
            ImageView item_book_status = helper.getView(R.id.item_book_status);
            // The badge is one of two drawables picked by the session's book VIP flag.
            item_book_status.setImageResource(UserSession.getInstance().isBookVip() ?
                    R.drawable.adobe_uswn_rfy_super : R.drawable.adobe_kvcq_ekm_private);

            helper.setText(R.id.item_desp, item.getIntro())
                    .setText(R.id.item_dec, item.getTags());

            ImageView item_cover = helper.getView(R.id.item_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Outline providers only exist from API 21, hence the version check; the radius is
                // 3 dp converted to pixels.
                item_cover.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(3.0F)));
            }
            item_cover.getLayoutParams().height = coverHeight;
            // Sets the same drawable as the badge first, so a recycled row does not keep showing
            // the previous book's cover while the new one loads.
            item_cover.setImageResource(UserSession.getInstance().isBookVip() ? R.drawable.adobe_uswn_rfy_super :
                    R.drawable.adobe_kvcq_ekm_private);
            ImageLoader.getInstance().load(item_cover, item.getCover());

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

            // Ad width is screen width less 32 dp, converted to pixels; a 360 dp screen gives
            // dpToPx(328).
            item_ad_group.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(ScreenUtils.getInstance().getScreenWidthDp() - 32.0F);
            item_ad_group.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Recycled holders may still hold an earlier ad's view, so the group is emptied before
            // anything is added.
            item_ad_group.removeAllViews();

            // The TTNativeExpressAd view takes precedence when both ads are set; when neither is
            // set the group stays empty.
            if (ad != null) {
                // An Android view can have only one parent, and addView throws if the child is
                // still attached elsewhere, so the ad view is detached from any earlier row first.
                AppSession.getInstance().detachFromParent(ad.getExpressAdView());
                item_ad_group.addView(ad.getExpressAdView());
            } else if (ksad != null) {
                AppSession.getInstance().detachFromParent(ksad.getFeedView(mContext));
                item_ad_group.addView(ksad.getFeedView(mContext));
            }
        }
    }
}
