package app.common.core.cartoon.view;

import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.IndexBookData;

import java.util.List;

/**
 * A screen that lists books; CategoryPresenter answers through it.
 */
public interface BookListView {

    void showIndexData(IndexBookData indexBookData);

    void showBooks(List<BookIInfo> books);

    void showErrorView(int code, String msg);

    void showLoading();
}
