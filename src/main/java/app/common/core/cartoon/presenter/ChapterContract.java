package app.common.core.cartoon.presenter;

import com.yahoo.mobile.cartoon.bean.ChapterData;

/**
 * The reader as ChapterPresenter sees it.
 */
public interface ChapterContract {

    void showBookChapter(ChapterData chapterData);

    void showLoading(String msg);

    /**
     * A locked chapter: 4000 needs a reward ad, 0 needs VIP, 4100 means today's unlocks are used.
     */
    void showErrorView(int code, String msg, String bookId, String chapterId);

    void showErrorView(int code, String msg);
}
