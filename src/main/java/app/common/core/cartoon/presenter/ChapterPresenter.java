package app.common.core.cartoon.presenter;

import com.yahoo.mobile.cartoon.bean.ChapterData;

import app.common.core.base.BasePresenter;
import app.common.core.user.manager.UserSession;

/**
 * Loads one chapter of a book for the current user from /book/chapter.
 */
public class ChapterPresenter extends BasePresenter<ChapterContract> {

    /**
     * The lock codes 4000, 0 and 4100 reach the view with the chapter; other errors only with
     * their message.
     */
    public void loadChapter(final String bookId, final String chapterId) {
        view.showLoading("获取章节中,请稍等...");
        request("/book/chapter", ChapterData.class, new Answer<ChapterData>() {
            @Override
            public void onData(ChapterData data) {
                view.showBookChapter(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (code == 4000 || code == 0 || code == 4100) {
                    view.showErrorView(code, msg, bookId, chapterId);
                } else {
                    view.showErrorView(code, msg);
                }
            }
        }, "book_id", bookId, "chapter_id", chapterId, "userid", UserSession.getInstance().getUserId());
    }
}
