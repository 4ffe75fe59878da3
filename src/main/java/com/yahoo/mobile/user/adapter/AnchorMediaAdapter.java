/*
 * Binds video items to two-column grid cells. Each cell shows the author's name, a view count, a
 * title, an avatar and a cover whose height is set from the screen width. Non-VIP users see a
 * blurred cover when the remote blur config asks for it. Each item view is tagged with its media,
 * and AnchorMediaActivity reads that tag in its click handler.
 */
package com.yahoo.mobile.user.adapter;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.main.entity.ConfigimageBlur;
import com.yahoo.mobile.video.entity.VideoMedia;

import app.common.core.helper.AdFlagStore;
import app.common.core.user.manager.UserSession;
import app.lib.core.util.AppHelper;
import app.lib.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

/**
 * Assumes a two-column grid, which matches the span count AnchorMediaActivity gives its layout
 * manager.
 */
public class AnchorMediaAdapter extends BaseQuickAdapter<VideoMedia,BaseViewHolder> {

    //两列封面，宽高比 180:210
    public final int coverHeight=(ScreenUtils.getInstance().getScreenWidth()-ScreenUtils.getInstance().dpToPx(6.0F))/2*210/180;

    public AnchorMediaAdapter(@Nullable List<VideoMedia> data) {
        super(R.layout.item_recyler_anchor_videos, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoMedia media) {

        if(media!=null){

            // The click listener in AnchorMediaActivity reads this tag to find the clicked media.
            helper.itemView.setTag(media);

            ImageView privateStatus=helper.getView(R.id.item_private);

            // The badge drawable comes from AppHelper and does not depend on the item.
            AppHelper.getInstance().applyPrivateIcon(privateStatus);

            helper.setText(R.id.item_user_name, AppHelper.getInstance().formatNickname(media.getNickname()))
                    .setText(R.id.item_look_num, AppHelper.getInstance().formatCount(media.getNum(), true))
                    .setText(R.id.item_signtrue, AppHelper.getInstance().formatText(media.getTitle(), "="));

            FrameLayout ad_layout_parent=helper.getView(R.id.item_ad_group);
            // Only the height is forced. Width comes from the grid span. coverHeight is computed
            // once per adapter with integer math left to right: a 1080 px screen with dpToPx(6) =
            // 18 gives (1080-18)/2 = 531, then 531*210 = 111510, then /180 = 619 px.
            ad_layout_parent.getLayoutParams().height=coverHeight;

            //加载封面
            ImageView coverImage=helper.getView(R.id.item_iv_icon);

            //根据用户状态决定是否模糊封面
            if (UserSession.getInstance().isVideoVip()) {
                // Video VIPs always get the unblurred cover, whatever the blur config says.
                ImageLoader.getInstance().loadCover(coverImage, media.getCover_url());
            } else {
                //配置是否加模糊
                ConfigimageBlur conf= AdFlagStore.getInstance().getImageBlurConfig();
                // The null check and the constant-first equals mean a missing config or any value
                // other than "1" falls through to the plain cover.
                if(conf!=null&&"1".equals(conf.getIs_blur())){
                    ImageLoader.getInstance().loadBlurCover(coverImage, media.getCover_url(),
                            R.drawable.ic_default_cover,true);
                }else{
                    ImageLoader.getInstance().loadCover(coverImage, media.getCover_url());
                }
            }

            ImageView user_icon=helper.getView(R.id.item_user_icon);

            ImageLoader.getInstance().loadAvatar(user_icon,media.getAvatar());
        }else{
            // Clears any tag left from an earlier bind on this recycled holder, so a null row
            // never opens stale media.
            helper.itemView.setTag(null);
        }
    }
}
