/*
 * One shared instance builds GET URLs on the base URL, runs each call with OkHttp on a cached
 * thread pool and posts the outcome to the main looper. The body must be a JSON object with an
 * integer code, while msg and data are optional. Every request reaches its callback once, as
 * success or failure.
 */
package app.core.base.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.CartoonApplication;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.core.user.callback.RequestCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The content server's URLs. The base URL is the setting api_base_url in res/values. Requests run
 * off the main thread and answer on it: code 200 gives the envelope's data, any other code or a
 * network failure (-1) gives the code and message.
 */
public class ApiConfig {

    private static ApiConfig instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    public String getBaseUrl() {
        // Read from resources on each call, so the application instance must already exist.
        return CartoonApplication.getInstance().getContext().getString(R.string.api_base_url);
    }

    public String getAdEventUrl() {
        return getBaseUrl() + "/ad/event";
    }

    /**
     * params are name, value pairs; null values are left out.
     */
    public void request(String path, final RequestCallback callback, String... params) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, on the caller's thread
        // and before anything is queued.
        HttpUrl.Builder url = HttpUrl.get(getBaseUrl() + path).newBuilder();
        // A trailing name without a value is ignored: ("a","1","b") sends only a=1, and ("a",null)
        // sends nothing.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                url.addQueryParameter(params[i], params[i + 1]);
            }
        }
        final Request request = new Request.Builder().url(url.build()).build();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                Object data = null;
                // The response is closed on every path; the HTTP status is not checked, only the
                // body's code.
                try (Response response = client.newCall(request).execute()) {
                    JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    code = body.get("code").getAsInt();
                    msg = body.has("msg") && !body.get("msg").isJsonNull() ? body.get("msg").getAsString() : "";
                    // data stays a JsonElement, or null when absent; callbacks cast it and parse
                    // it themselves.
                    data = body.get("data");
                } catch (IOException | RuntimeException e) {
                    code = -1;
                    msg = "网络错误";
                }
                final int finalCode = code;
                final String finalMsg = msg;
                final Object finalData = data;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 200 counts as success; other server codes such as 4000 reach
                        // onFailure with the server's message.
                        if (finalCode == 200) {
                            callback.onSuccess(finalData);
                        } else {
                            callback.onFailure(finalCode, finalMsg);
                        }
                    }
                });
            }
        });
    }
}
