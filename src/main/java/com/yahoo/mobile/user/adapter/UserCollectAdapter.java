/*
 * Binds collected books to three-column grid cells. Each cell shows a title, a cover at a fixed
 * aspect ratio and a status icon chosen by the user's book VIP state. The item view is tagged with
 * its book for click handling, and the frame gets a 3 dp rounded outline on API 21 and later.
 */
package com.yahoo.mobile.user.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.BookIInfo;

import app.common.core.user.manager.UserSession;
import app.lib.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;
import app.lib.core.widget.RoundOutlineProvider;

import java.util.List;

public class UserCollectAdapter extends BaseQuickAdapter<BookIInfo,BaseViewHolder> {

    //三列封面，宽高比 112:150
    public final int bookCoverHeight=(ScreenUtils.getInstance().getScreenWidth()-ScreenUtils.getInstance().dpToPx(56.0F))/3*150/112;

    public UserCollectAdapter(@Nullable List<BookIInfo> data) {
        super(R.layout.item_recyler_book_collect_items, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BookIInfo book) {

        if(book!=null){

            // The tag is set only for non-null books. A recycled holder bound with a null item
            // keeps its old tag.
            helper.itemView.setTag(book);

            ImageView privateStatus=helper.getView(R.id.item_book_status);

            // The icon is picked per bind, so a VIP change shows up only when rows are bound
            // again.
            privateStatus.setImageResource((UserSession.getInstance().isBookVip())?R.drawable.adobe_uswn_rfy_super:R.drawable.adobe_kvcq_ekm_private);

            View coverFrame=helper.getView(R.id.item_book_group);
            // bookCoverHeight is integer math: a 1080 px screen with dpToPx(56) = 168 gives
            // (1080-168)/3 = 304, then 304*150 = 45600, then /112 = 407 px. Only the height is
            // forced.
            coverFrame.getLayoutParams().height=bookCoverHeight;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //为外部布局设置圆角
                coverFrame.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(3.0F)));
            }

            helper.setText(R.id.item_book_title, book.getTitle());

            //加载封面
            ImageView coverImage=helper.getView(R.id.item_book_cover);

            ImageLoader.getInstance().loadCover(coverImage, book.getCover());

        }
    }

}
