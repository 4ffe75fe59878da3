package app.common.core.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import app.common.core.user.callback.RequestCallback;
import app.core.base.api.ApiConfig;

/**
 * Holds the view and makes content-server requests off the main thread, answering on it.
 * isLoading is true from a request until its answer.
 */
public class BasePresenter<V> {

    protected V view;
    private boolean loading;

    public void attachView(V view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public interface Answer<T> {
        void onData(T data);

        void onError(int code, String msg);
    }

    /**
     * params are name, value pairs. The data is read as the given type.
     */
    protected <T> void request(String path, final Type type, final Answer<T> answer, String... params) {
        loading = true;
        ApiConfig.getInstance().request(path, new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                loading = false;
                T data = new Gson().fromJson((JsonElement) o, type);
                answer.onData(data);
            }

            @Override
            public void onFailure(int errorCode, String tipsMsg) {
                loading = false;
                answer.onError(errorCode, tipsMsg);
            }
        }, params);
    }
}
