/*
 * Shows one cartoon chapter as a vertical list of images, parsed from ChapterData JSON in the
 * intent. A footer view takes this activity as its listener. Each intent, including one delivered
 * through onNewIntent, replaces the images and the next-chapter fields; an empty or unreadable
 * payload closes the page. Going forward asks ChapterPresenter for the next chapter. A successful
 * load starts this activity class again with the new chapter's JSON. A failed load comes back
 * through showErrorView, which can play a reward ad and post an UnlockQueryTask; that task reports
 * the ad and, on success, loads the chapter again.
 */
package com.yahoo.mobile.cartoon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.aPangolin.entity.AdConfig;
import com.yahoo.mobile.base.BaseActivity;
import com.yahoo.mobile.cartoon.adapter.CartoonPerviewAdapter;
import com.yahoo.mobile.cartoon.bean.BookChapterImage;
import com.yahoo.mobile.cartoon.bean.BookChapterInfo;
import com.yahoo.mobile.cartoon.bean.ChapterData;
import com.yahoo.mobile.cartoon.widget.BannerLayout;
import com.yahoo.mobile.cartoon.widget.CartoonChapterView;
import com.yahoo.mobile.model.AppLinerLayoutManager;

import app.ads.sdk.AdConfigManager;
import app.ads.sdk.AdDisplayController;
import app.common.core.ad.manager.AdDisplayManager;
import app.common.core.ad.manager.RewardAdListener;
import app.common.core.cartoon.PageStatsTracker;
import app.common.core.cartoon.dialog.ChapterUnlockDialog;
import app.common.core.cartoon.dialog.VipInvalidDialog;
import app.common.core.cartoon.presenter.ChapterContract;
import app.common.core.cartoon.presenter.ChapterPresenter;
import app.common.core.cartoon.view.ChapterNavigator;
import app.common.core.helper.AdFlagStore;
import app.common.core.helper.EventReporter;
import app.common.core.helper.UrlRouter;
import app.common.core.user.callback.RequestCallback;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import app.common.core.util.ToastUtils;

import java.util.List;

public class CartoonPerviewActivity extends BaseActivity<ChapterPresenter>
    implements ChapterContract,
        ChapterNavigator {


    /**
     * A null adapter means the list views are not built yet; parseIntent builds them on its first
     * successful pass.
     */
    public CartoonPerviewAdapter adapter;
    public CartoonChapterView chapterView;
    public AppLinerLayoutManager layoutManager;

    /**
     * An empty nextChapterTitle means there is no next chapter. nextChapter then opens the chapter
     * list, and the footer shows UN_ALL_CHAPTER.
     */
    public String nextChapterId;
    public String nextChapterTitle;

    /**
     * These four keep their earlier values when a new intent lacks them, because parseIntent only
     * overwrites them with non-empty extras.
     */
    public String bookId;
    public String cover;
    public String title;
    public String desp;

    /**
     * Read once, when the class is first loaded; later changes to the app texts don't reach it.
     */
    public static String UN_ALL_CHAPTER = AppSession.getInstance().getTexts().getUnlocker_all();

    public final String getNextChapterTitleOrDefault() {
        return TextUtils.isEmpty(nextChapterTitle) ? UN_ALL_CHAPTER : nextChapterTitle;
    }


    public final void parseIntent(Intent intent) {
        // Holds the JSON that showBookChapter builds with Gson from a ChapterData.
        String chapterJson = intent.getStringExtra("chapters");


        // Without chapter JSON nothing else is read. The page closes before the try, so the
        // finally block does not run.
        if (TextUtils.isEmpty(chapterJson)) {
            finish();
            return;

        }
        // Unlike the fields below, these are always overwritten. An intent without them sets both
        // to null, so the footer then shows UN_ALL_CHAPTER.
        nextChapterId = intent.getStringExtra("next_chapter_id");
        nextChapterTitle = intent.getStringExtra("next_chapter_title");
        if (!TextUtils.isEmpty(intent.getStringExtra("book_id"))) {
            bookId = intent.getStringExtra("book_id");
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("cover"))) {
            cover = intent.getStringExtra("cover");
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            title = intent.getStringExtra("title");
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("desp"))) {
            desp = intent.getStringExtra("desp");
        }

        // Declared outside the try so that the finally block can decide between closing the page
        // and showing the ad.
        List<BookChapterImage> list = null;
        try {
            ChapterData chapterData = new Gson().fromJson(chapterJson,
                    new TypeToken<ChapterData>() {
                    }.getType());
            list = chapterData != null ? chapterData.getList() : null;
            // The views are built only once. Later calls through onNewIntent reuse the adapter and
            // footer and only swap the data.
            if (adapter == null) {
                RecyclerView recyclerView = findViewById(R.id.image_recycler_view);
                layoutManager = new AppLinerLayoutManager(this,
                        RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new CartoonPerviewAdapter(null);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the image from the clicked view's tag rather than from position.
                        // An image with a non-empty jump URL opens it, and any other click does
                        // nothing.
                        Object object = view.getTag();
                        if (object != null && object instanceof BookChapterImage) {
                            BookChapterImage image = (BookChapterImage) object;
                            if (!TextUtils.isEmpty(image.getJump_url())) {
                                UrlRouter.openUrl(image.getJump_url());
                            }
                        }
                    }
                });
                chapterView = new CartoonChapterView(this);
                // Passes this activity as the footer's listener and sets the footer's next-chapter
                // label in the finally block below.
                chapterView.setOnChapterListener(this);
                adapter.addFooterView(chapterView);

                recyclerView.setAdapter(adapter);
            }
            // Replacing the data and then scrolling to position 0 starts each chapter at its top,
            // even when the instance is reused.
            adapter.setNewData(list);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            EventReporter.getInstance().report("g");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (chapterView != null) {
                chapterView.setNextChapterTitle(getNextChapterTitleOrDefault());
            }
            // Nothing to show: close the page, otherwise show the insert ad
            if (list == null || list.size() <= 0) {
                finish();
            } else {
                // Runs for every chapter that arrives with images, including each one delivered
                // through onNewIntent.
                AdDisplayController.getInstance().showAd(AdFlagStore.getInstance().getFlag(),
                        AdConfigManager.getInstance().getInsertAd(), this, "24");
            }

        }
    }


    @Override
    public void initViews() {
        ((BannerLayout) findViewById(R.id.ad_banner_view)).setNewData(AppSession.getInstance().getConfig().getChapter_top_banner());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before parseIntent, which looks up the recycler view. The
        // presenter is attached first, so footer actions can use it.
        super.onCreate(savedInstanceState);
        presenter = new ChapterPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_cartoon_perview);
        parseIntent(getIntent());
    }

    @Override
    public void nextChapter() {

        // With no next chapter, this opens the chapter list activity with the stored book id,
        // cover, title and description.
        if (TextUtils.isEmpty(nextChapterTitle)) {
            UrlRouter.openActivity(CartoonChapterActivity.class.getCanonicalName(),
                    "id", bookId, "cover", cover, "title", title, "desp", desp);
        } else {
            loadNextChapter();

        }
    }

    @Override
    public void lastChapter() {
        // Goes back to the previous screen, which may be the earlier chapter's instance when
        // showBookChapter stacked several.
        onBackPressed();
    }

    @Override
    public void showBookChapter(ChapterData chapterData) {
        closeLoadingDialog();
        // Only the book id and the next-chapter fields are passed on. A new instance lacks cover,
        // title and desp, while one that gets onNewIntent keeps its old values.
        String json = new Gson().toJson(chapterData);
        Intent intent = new Intent(CartoonPerviewActivity.this,
                CartoonPerviewActivity.class);
        intent.putExtra("chapters", json);
        intent.putExtra("book_id", bookId);
        intent.putExtra("next_chapter_title", chapterData.getNext_chapter_title());
        intent.putExtra("next_chapter_id", chapterData.getNext_chapter_id());
        startActivity(intent);
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is ignored; a fixed message is always shown.
        showLoadingDialog("获取章节中,请稍等...");
    }

    @Override
    public void showErrorView(int code, String msg, final String bookId, final String chapterId) {
        closeLoadingDialog();
        // Nothing is shown once the activity is finishing, apart from closing the loading dialog.
        if (!isFinishing()) {
            // Code 4000 plays a reward ad. Only a successful result posts the unlock query, and
            // the ad's unlock flag is passed on as tryVip.
            if (4000 == code) {
                final AdConfig adConfig = AdConfigManager.getInstance().getRewardAd();
                AdDisplayManager.getInstance().showRewardAd(adConfig, "活跃", "2", "4", new RewardAdListener() {

                    @Override
                    public void onResult(boolean success, boolean unlock) {
                        if (!success) {
                            return;
                        }
                        unlockChapterDelayed(adConfig.getAd_code(), adConfig.getAd_type(),
                                bookId, chapterId, unlock);
                    }
                });
            } else if (0 == code) {
                showVipOpenDialog("1", false);
            } else if (4100 == code) {
                VipInvalidDialog dialog = VipInvalidDialog.create(this);
                dialog.setMessage(AppSession.getInstance().getTexts().getVip_invalid());
                dialog.setOnConfirmListener(new VipInvalidDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showActiveAd();
                    }
                });
                dialog.show();
            } else {
                // Any other code just shows the server message.
                ToastUtils.show(msg);
            }
        }
    }

    /**
     * Plays a reward ad and, on success, reports the reward with no book or chapter. It shows the
     * server's answer as a toast and does not load a chapter. VipDialogCallback uses it too.
     */
    public final void showActiveAd() {
        final AdConfig adConfig = AdConfigManager.getInstance().getRewardAd();
        AdDisplayManager.getInstance().showRewardAd(adConfig, "活跃", "1", "2", new RewardAdListener() {

            @Override
            public void onResult(boolean success, boolean unlock) {
                if (!success) {
                    return;
                }
                UserSession.getInstance().reportAdReward(null, null, "1",
                        adConfig.getAd_source(), adConfig.getAd_type(), adConfig.getAd_code(),
                        unlock ? "1" : "0", new RequestCallback() {
                            @Override
                            public void onFailure(int errorCode, String tipsMsg) {
                                Toast.makeText(CartoonPerviewActivity.this,
                                        "code:" + errorCode + ",msg:" + tipsMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(Object o) {
                                Toast.makeText(CartoonPerviewActivity.this, "成功", Toast.LENGTH_SHORT).show();

                            }
                        });
            }
        });

    }

    /**
     * Posts an UnlockQueryTask on the activity's handler after 1200 ms. The task's enabled flag
     * carries tryVip, and its order of adType and adCode matches this call.
     */
    public final void unlockChapterDelayed(String adCode, String adType, String bookId,
                                           String chapterId, boolean tryVip) {


        ToastUtils.show("请稍等...");
        getHandler().postDelayed(new UnlockQueryTask(CartoonPerviewActivity.this, bookId, chapterId,
                adType, adCode, tryVip), 1200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pause in onPause, so page time is tracked only while the activity is in the
        // foreground.
        PageStatsTracker.getInstance().resume(AppSession.getInstance().getTrackingId());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatsTracker.getInstance().pause();
    }


    @Override
    public void showErrorView(int code, String msg) {
        closeLoadingDialog();
        ToastUtils.show(msg);
    }

    public final void loadNextChapter() {
        // Uses cached chapter info; a null entry counts as not free.
        BookChapterInfo nextInfo = AppSession.getInstance().getChapterInfo(nextChapterId);
        // A free chapter, one whose free value is "1", loads at once if no request is running.
        if (nextInfo != null && "1".equals(nextInfo.getFree())) {
            if (presenter != null && !presenter.isLoading()) {
                presenter.loadChapter(bookId, nextChapterId);
            }
        } else {
            boolean isVip = UserSession.getInstance().isBookVip();
            // A paid chapter asks for confirmation first only when is_youxun is "2" and the user
            // is a book VIP. For example, a null entry, is_youxun "2" and a VIP user leads to the
            // dialog. Every other case loads at once, and a locked chapter comes back through
            // showErrorView.
            if ("2".equals(AppSession.getInstance().getConfig().getIs_youxun()) && isVip) {
                ChapterUnlockDialog dialog = ChapterUnlockDialog.create(this);
                dialog.setOnConfirmListener(new ChapterUnlockDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (presenter != null && !presenter.isLoading()) {
                            presenter.loadChapter(bookId, nextChapterId);
                        }
                    }
                });
                dialog.show();
            } else {
                if (presenter != null && !presenter.isLoading()) {
                    presenter.loadChapter(bookId, nextChapterId);
                }
            }
        }

    }


}
