/*
 * Requests home and list data through BasePresenter and holds each answer until loadStreamAds has
 * filled its ad rows, then hands it to the view. Errors skip the ads and go straight to
 * showErrorView. loadStreamAds counts pending ad requests in one shared counter and runs the
 * completion when the count reaches zero, whether each ad succeeded or failed.
 */
package app.common.core.cartoon.presenter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.api.KsFeedAd;
import com.yahoo.mobile.aPangolin.entity.AdConfig;
import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.IndexBookData;
import com.yahoo.mobile.cartoon.bean.StreamAdItem;

import java.util.ArrayList;
import java.util.List;

import app.ads.sdk.AdConfigManager;
import app.ads.sdk.KsAdManager;
import app.ads.sdk.PangleAdManager;
import app.common.core.base.BasePresenter;
import app.common.core.cartoon.view.BookListView;
import app.common.core.util.ScreenUtils;
import d.l.a.b.listener.ExpressAdListener;
import d.l.a.b.listener.FeedAdListener;

/**
 * Loads the home tab and book lists from the content server. Rows of item type 2 get a stream ad
 * before the list is shown; a row whose ad does not load stays empty. Code -2: no (more) data.
 */
public class CategoryPresenter extends BasePresenter<BookListView> {

    /**
     * Uses view directly, so attachView must run first.
     */
    public void loadIndexData() {
        view.showLoading();
        request("/book/index", IndexBookData.class, new Answer<IndexBookData>() {
            @Override
            public void onData(final IndexBookData data) {
                // Ad rows are taken from data.getList; the whole IndexBookData goes to the view
                // afterward.
                loadStreamAds(data.getList(), new Runnable() {
                    @Override
                    public void run() {
                        view.showIndexData(data);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                view.showErrorView(code, msg);
            }
        });
    }

    public void requestCategoryBooks(int page) {
        // The page number travels as a string value after its name.
        requestBooks("/book/category", "page", String.valueOf(page));
    }

    public void requestBooksByType(String a, String dataType, String b, int page, int size) {
        // Parameters are passed as name, value pairs in order. Example: page 2 and size 20 add
        // "page", "2", "size", "20".
        requestBooks("/book/list", "a", a, "data_type", dataType, "b", b, "page", String.valueOf(page),
                "size", String.valueOf(size));
    }

    private void requestBooks(String path, String... params) {
        view.showLoading();
        // The TypeToken keeps the List<BookIInfo> element type that Gson needs to build the list.
        request(path, new TypeToken<List<BookIInfo>>() {
        }.getType(), new Answer<List<BookIInfo>>() {
            @Override
            public void onData(final List<BookIInfo> books) {
                loadStreamAds(books, new Runnable() {
                    @Override
                    public void run() {
                        view.showBooks(books);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                view.showErrorView(code, msg);
            }
        }, params);
    }

    /**
     * Asks a stream ad for each type-2 row (Kwad feed for source "5", Pangle express for "1") and
     * runs done once every ask has answered.
     */
    private void loadStreamAds(List<? extends StreamAdItem> rows, final Runnable done) {
        // Ad rows are collected first, so the count is known before any request can answer.
        final List<StreamAdItem> adRows = new ArrayList<>();
        for (StreamAdItem row : rows) {
            if (row.getItemType() == 2) {
                adRows.add(row);
            }
        }
        // An array lets the callbacks decrement a captured counter. Example: 3 ad rows start at 3,
        // and done runs after the third answer, whether success or error.
        final int[] pending = {adRows.size()};
        // With no ad rows, done runs at once in this same call.
        if (pending[0] == 0) {
            done.run();
            return;
        }
        for (final StreamAdItem row : adRows) {
            final Runnable answered = new Runnable() {
                @Override
                public void run() {
                    if (--pending[0] == 0) {
                        done.run();
                    }
                }
            };
            // The config is asked again for each row, so rows in one list may get different
            // sources.
            AdConfig ad = AdConfigManager.getInstance().getStreamAd();
            if ("5".equals(ad.getAd_source())) {
                KsAdManager.getInstance().loadFeedAd(ad.getAd_code(), 1, new FeedAdListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        answered.run();
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> ksFeedAds) {
                        // Only the first feed ad is kept, since one was requested.
                        row.setKsFeedAd(ksFeedAds.get(0));
                        answered.run();
                    }
                });
            } else if ("1".equals(ad.getAd_source())) {
                // Position "2" and width screen width minus 32 dp; on a 360 dp screen that is 328.
                PangleAdManager.getInstance().loadExpressAd("2", ad.getAd_code(), 1,
                        ScreenUtils.getInstance().getScreenWidthDp() - 32.0F, new ExpressAdListener() {
                            @Override
                            public void onError(int error, String message) {
                                answered.run();
                            }

                            @Override
                            public void onAdsLoad(List<TTNativeExpressAd> list) {
                                row.setTtNativeExpressAd(list.get(0));
                                answered.run();
                            }
                        });
            } else {
                // Other sources count as answered at once, leaving the row without an ad.
                answered.run();
            }
        }
    }
}
