package app.common.core.user.callback;

/**
 * The answer to a content-server request, always on the main thread.
 */
public abstract class RequestCallback {

    public abstract void onSuccess(Object o);

    public abstract void onFailure(int errorCode, String tipsMsg);
}
