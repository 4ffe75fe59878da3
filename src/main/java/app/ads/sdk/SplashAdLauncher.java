/*
 * Starts AdSplashActivity and relays its create and destroy events to one lifecycle listener held
 * by this singleton. While a listener is held, further launches are ignored, so clearListener must
 * run before the next launch can start the activity.
 */
package app.ads.sdk;

import android.content.Context;
import android.content.Intent;

import com.yahoo.mobile.main.ui.activity.AdSplashActivity;

public final class SplashAdLauncher {


    public interface SplashLifecycleListener{
        void onCreate();
        void onDestroy();
    }

    private SplashLifecycleListener listener;

    private volatile static SplashAdLauncher instance;

    public static SplashAdLauncher getInstance(){

        synchronized (SplashAdLauncher.class) {
            if (instance == null) {
                instance = new SplashAdLauncher();
            }
        }
        return instance;
    }


    /**
     * Does nothing when no listener is held.
     */
    public void notifyCreated(){
        if(listener != null){
            listener.onCreate();
        }
    }

    public void notifyDestroyed(){
        if(listener != null){
            listener.onDestroy();
        }
    }

    public void clearListener(){
        listener = null;
    }


    /**
     * Passing a null listener leaves the field null, so the next launch is not blocked;
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity.
     */
    public void launch(Context context, SplashLifecycleListener splashLifecycleListener){
        if(listener != null){
            return;
        }
        this.listener = splashLifecycleListener;
        Intent intent = new Intent(context, AdSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
