/*
 * Shows chat messages as rows of nickname, time, content and avatar. Nickname and content pass
 * through AppSession formatters while the time is shown as given, and the avatar gets a rounded 4
 * dp outline on API 21 and later before its image loads.
 */
package com.yahoo.mobile.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.LiveChatInfo;

import app.lib.core.widget.RoundOutlineProvider;
import app.common.core.util.AppSession;
import app.lib.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonChatAdapter extends BaseQuickAdapter<LiveChatInfo, BaseViewHolder> {

    public CartoonChatAdapter(@Nullable List<LiveChatInfo> data) {
        super(R.layout.item_cartoon_chat, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveChatInfo item) {
        // A null item binds nothing, leaving the row with whatever a recycled view last showed.
        if (item != null) {
            // Name and content go through formatName and formatText; the time string is set
            // unchanged.
            helper.setText(R.id.item_chat_nickname, AppSession.getInstance().formatName(item.getName())
            ).setText(R.id.item_chat_time, item.getTime()
            ).setText(R.id.item_chat_content, AppSession.getInstance().formatText(item.getContent()));
            ImageView item_chat_avatar = helper.getView(R.id.item_chat_avatar);
            // Outline providers exist only from API 21, so older devices show the avatar without
            // the rounded outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                item_chat_avatar.setOutlineProvider(new RoundOutlineProvider(
                        ScreenUtils.getInstance().dpToPx(4.0F)));
            }
            // The avatar is loaded from the item's URL or path after the outline is set.
            ImageLoader.getInstance().load(item_chat_avatar, item.getAvatar());
        }
    }
}
