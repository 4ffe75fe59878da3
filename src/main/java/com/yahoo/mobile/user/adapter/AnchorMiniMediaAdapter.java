/*
 * Lays out video covers as square cells, four per row, sized from the screen width. Each cell gets
 * a fixed badge icon and a 4 dp rounded outline on API 21 and later. Unlike AnchorMediaAdapter, it
 * sets no tag, no text and no blur, so clicks cannot recover the media from the view.
 */
package com.yahoo.mobile.user.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.video.entity.VideoMedia;

import app.lib.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;
import app.lib.core.widget.RoundOutlineProvider;

import java.util.List;

public class AnchorMiniMediaAdapter extends BaseQuickAdapter<VideoMedia,BaseViewHolder> {

    //四列正方形格子
    public final int cellSize=(ScreenUtils.getInstance().getScreenWidth()- ScreenUtils.getInstance().dpToPx(68.0F))/4;

    public AnchorMiniMediaAdapter(@Nullable List<VideoMedia> data) {
        super(R.layout.item_recyler_anchor_media, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoMedia media) {

        if(media!=null){

            ImageView privateStatus=helper.getView(R.id.item_private);

            // The same drawable is used for every item, whatever the user's VIP state.
            privateStatus.setImageResource(R.drawable.adobe_kvcq_ekm_private);

            FrameLayout ad_layout_parent=helper.getView(R.id.item_ad_group);
            // Width and height are both forced, so the cells are square. cellSize is integer math:
            // a 1080 px screen with dpToPx(68) = 204 gives (1080-204)/4 = 219 px.
            ad_layout_parent.getLayoutParams().width=cellSize;
            ad_layout_parent.getLayoutParams().height=cellSize;

            // View outline providers exist only from API 21, so older devices skip the rounded
            // outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //为外部布局设置圆角
                ad_layout_parent.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
            }

            //加载封面
            ImageView coverImage=helper.getView(R.id.item_iv_icon);

            ImageLoader.getInstance().loadCover(coverImage, media.getCover_url());
        }
    }
}
