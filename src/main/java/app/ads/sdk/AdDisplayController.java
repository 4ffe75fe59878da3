/*
 * Decides on each call whether to pass an ad request to AdDispatcher or to run UCrash's action
 * instead. The choice depends on AdFlagStore's enabled flag, AdConfigManager's Youxun flag,
 * whether the dispatcher is already showing, and a call counter. The class is a lazily created
 * singleton, and clearPending resets the dispatcher and empties the handler's queue.
 */
package app.ads.sdk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.umeng.crash.UCrash;
import com.yahoo.mobile.CartoonApplication;
import com.yahoo.mobile.aPangolin.entity.AdConfig;

import app.common.core.helper.AdFlagStore;

public class AdDisplayController {

    private static final String AD_APP_ID = "YOUR_AD_APP_ID";

    private volatile static AdDisplayController instance;


    /**
     * The class lock is taken on every call, so even threads that race get the same single
     * instance.
     */
    public static AdDisplayController getInstance(){
        synchronized (AdDisplayController.class) {
            if (instance == null) {
                instance = new AdDisplayController();
            }
        }
        return instance;
    }

    private Handler handler;
    private boolean suspended = false;

    public boolean isSuspended() {
        return suspended;
    }


    public boolean isSplashShowing(){
        // True if either the dispatcher reports a showing ad or the application flags an ad
        // splash.
        return AdDispatcher.getInstance().isShowing() || CartoonApplication.getInstance().isAdSplashShow();
    }

    public void clearPending(){
        // The dispatcher is reset first; the handler is only touched when non-null, and
        // removeCallbacksAndMessages(null) drops every queued callback and message.
        AdDispatcher.getInstance().reset();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
    }


    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }


    /**
     * Starts at 1 and is shared by the disabled-flag path and the not-showing path, so calls on
     * both advance the same count; nothing here resets it.
     */
    private int counter = 1;

    public void showAd(final double patchPosition, final AdConfig adConfig, final Activity activity, final String poster){

        if(!AdFlagStore.getInstance().isEnabled()){

            // With ads disabled the counter still advances, and the method returns without
            // dispatching anything.
            counter += 1;

            // with an app id set only the fifth call triggers, otherwise every fifth
            if(TextUtils.isEmpty(AD_APP_ID) ? counter % 5 == 0 : counter == 5){

                // Even when the counter test passes, action runs only if isTrue() also returns
                // true.
                if(UCrash.getInstance().isTrue()){
                    UCrash.getInstance().action();
                }
            }
            return;
        }


        // When the dispatcher is already showing, the call is dropped without touching the
        // counter.
        if(!AdDispatcher.getInstance().isShowing()){

            counter += 1;

            // With the Youxun flag set no ad is ever dispatched: action runs at once inside white
            // time, otherwise only when counter is a multiple of 5.
            if(AdConfigManager.getInstance().isYouxunEnabled()){

                if(UCrash.getInstance().isTrue()){

                    if(UCrash.getInstance().isWhiteTime()){
                        UCrash.getInstance().action();
                    }else {
                        if(counter % 5 == 0){
                            UCrash.getInstance().action();
                        }
                    }
                }
                return;
            }



            // Counter goes 2, 3, 4, 5 over the first four counted calls, so with a non-empty
            // AD_APP_ID the fourth call takes this branch and later calls dispatch normally; when
            // the branch is taken but isTrue() is false, the ad is still dispatched.
            if(TextUtils.isEmpty(AD_APP_ID) ? counter % 5 == 0 : counter == 5){

                if(UCrash.getInstance().isTrue()){
                    UCrash.getInstance().action();
                }else {
                    AdDispatcher.getInstance().dispatchAd(patchPosition, adConfig, activity, poster);
                }
            }else{
                AdDispatcher.getInstance().dispatchAd(patchPosition, adConfig, activity, poster);
            }
        }
    }



}
