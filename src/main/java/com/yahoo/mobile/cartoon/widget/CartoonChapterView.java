/*
 * Inflates its own layout into itself and connects the two buttons to a ChapterNavigator that is
 * set later. Until setOnChapterListener is called, taps do nothing. setNextChapterTitle changes
 * only the next button's text.
 */
package com.yahoo.mobile.cartoon.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.proctor.votary.Britain.R;

import app.common.core.cartoon.view.ChapterNavigator;

/**
 * The reader's footer: previous chapter, and next chapter showing its title.
 */
public class CartoonChapterView extends LinearLayout {

    private final TextView nextView;
    private ChapterNavigator navigator;

    public CartoonChapterView(Context context) {
        super(context);
        // Using this as the root attaches the layout's views to this LinearLayout, which is why
        // the findViewById calls below can find them.
        inflate(context, R.layout.view_cartoon_chapter, this);
        nextView = findViewById(R.id.chapter_next);
        findViewById(R.id.chapter_last).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigator != null) {
                    navigator.lastChapter();
                }
            }
        });
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigator != null) {
                    navigator.nextChapter();
                }
            }
        });
    }

    public void setNextChapterTitle(String title) {
        nextView.setText(title);
    }

    public void setOnChapterListener(ChapterNavigator navigator) {
        this.navigator = navigator;
    }
}
