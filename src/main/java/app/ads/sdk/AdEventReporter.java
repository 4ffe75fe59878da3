/*
 * Reports ad lifecycle events to a server and SDK errors to analytics. reportRequest, reportShow
 * and reportAdStatus fill an AdEventLog with status "1", "3" or "4" plus user and device ids, then
 * hand an EventSendTask to AdTaskExecutor. The task adds site and soft ids, serializes the log to
 * JSON and sends a GET to the ad event URL with the URL-encoded JSON and a timestamp in seconds as
 * query parameters. reportErrorCode maps numeric SDK error codes to named analytics events and
 * custom crash logs through reportError. The lazily created Gson and ApkConfig are shared by all
 * tasks.
 */
package app.ads.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;
import com.yahoo.mobile.CartoonApplication;
import com.yahoo.mobile.aPangolin.entity.AdEventLog;
import com.yahoo.mobile.main.entity.ApkConfig;
import com.yahoo.mobile.user.entity.AppException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.base.api.ApiConfig;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AdEventReporter {
    public ApkConfig apkConfig;
    public Gson gson;
    /**
     * Crash-log tags passed to UMCrash.generateCustomLog, chosen by reportErrorCode for each SDK
     * family.
     */
    public String ttExceptionTag = "TTRewardVideoException";
    public String tsExceptionTag = "TSRewardVideoException";
    public String ksExceptionTag = "KSRewardVideoException";

    /**
     * Assigned inside the class lock; volatile makes the instance visible to threads that read it
     * after the lock is released.
     */
    public static volatile AdEventReporter instance;

    public static AdEventReporter getInstance() {
        synchronized (AdEventReporter.class) {
            if (instance == null) {
                instance = new AdEventReporter();
            }
        }
        return instance;
    }

    /**
     * Appends each entry as key=value without encoding, so callers must encode values. The first
     * entry starts with "?" unless baseUrl already has one; every later entry uses "&". Example:
     * base B with data=D and timestamp=T gives B?data=D&timestamp=T, though HashMap order may put
     * timestamp first. Null or empty params return baseUrl unchanged.
     */
    public final String appendQueryParams(String baseUrl, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(baseUrl);
        if (params != null && params.size() > 0) {
            boolean hasQuery = baseUrl.contains("?");
            int index = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (index == 0 && !hasQuery) {
                    sb.append("?" + entry.getKey() + "=" + entry.getValue());
                } else {
                    sb.append("&" + entry.getKey() + "=" + entry.getValue());
                }
                index++;
            }
        }
        return sb.toString();
    }

    /**
     * A new client with 15-second connect, write and read timeouts is built for every send.
     */
    public final OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Created on first use and reused by every EventSendTask to serialize logs.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Drops the event without notice when adCode or status is empty. The package name and app
     * version are fixed strings; site and soft ids are added later by the task.
     */
    public final void reportEvent(String adSource, String adPosition, String adType, String adCode, String status, String errorCode, String message) {
        if (!TextUtils.isEmpty(adCode) && !TextUtils.isEmpty(status)) {
            AdEventLog adEventLog = new AdEventLog();
            adEventLog.setAd_code(adCode);
            adEventLog.setAd_position(adPosition);
            adEventLog.setAd_source(adSource);
            adEventLog.setAd_status(status);
            adEventLog.setAd_type(adType);
            adEventLog.setError_code(errorCode);
            adEventLog.setEvent(message);
            adEventLog.setPackage_name("com.proctor.votary.Britain");
            adEventLog.setUserid(UserSession.getInstance().getUserId());
            adEventLog.setDevice_id(UserSession.getInstance().getDeviceId());
            adEventLog.setApp_version("38719");
            // The network call happens in EventSendTask.run, not here.
            AdTaskExecutor.getInstance().execute(new EventSendTask(adEventLog));
        }
    }

    /**
     * Does nothing when isEnabled is false. Otherwise it records an analytics event named expName,
     * an "error_event_content" event whose single map key is the error code as text with expMsg as
     * its value, and a custom crash log holding the AppException as JSON under tag.
     * reportErrorCode passes the ad code as expCode and the elapsed-seconds text as expMeaning.
     */
    public final void reportError(Context context, boolean isEnabled, String tag, String expName, int errCode, String expMsg, String expCode, String expMeaning) {
        if (!isEnabled) return;
        MobclickAgent.onEvent(context, expName);
        Map<String, Object> value = new HashMap<>();
        // Prefixing with "" turns the int into its decimal text, e.g. 40018 becomes "40018".
        value.put("" + errCode, expMsg);
        MobclickAgent.onEventObject(context, "error_event_content", value);
        String adException = new Gson().toJson(new AppException(errCode, expMsg, expCode, expMeaning));
        UMCrash.generateCustomLog(adException, tag);
    }

    /**
     * Status "1" with error code "0" and an empty message marks a request.
     */
    public void reportRequest(String adSource, String adPosition, String adType, String adCode) {
        reportEvent(adSource, adPosition, adType, adCode, "1", "0", "");
    }

    /**
     * Status "4" carries the SDK error code and message; ExpressAdBinder uses it for render
     * failures.
     */
    public void reportAdStatus(String adSource, String adPosition, String adType, String adCode, String errorCode, String message) {
        reportEvent(adSource, adPosition, adType, adCode, "4", errorCode, message);
    }

    /**
     * Status "3" with error code "0" marks a show.
     */
    public void reportShow(String adSource, String adPosition, String adType, String adCode) {
        reportEvent(adSource, adPosition, adType, adCode, "3", "0", "");
    }

    /**
     * A load error without an analytics mapping (the Kwad splash): sent as the other load errors,
     * status "4" with its error code and message.
     */
    public void reportCustomEvent(String adSource, String adPosition, String adType, String adCode, String errorCode, String message) {
        reportAdStatus(adSource, adPosition, adType, adCode, errorCode, message);
    }

    /**
     * Walks a nested chain that first splits off no-ad codes, then groups the rest by error kind;
     * inside each group the code picks the SDK tag and event name. Codes matched nowhere, such as
     * 0, report nothing. Example: 310004 clears every earlier check, lands in the package-name
     * group and, being neither 40018 nor 5006, is logged as event_sdk_packagename_invalid_ks under
     * the KS tag.
     */
    public void reportErrorCode(Context context, String adCode, int errorCode, String errorMessage, String secondsSinceRequest) {
        // The no-ad codes 20001, 5004, 6000, 40002, 40003 and 40004 skip this block and are split
        // by SDK in the last branches.
        if (errorCode != 20001 && errorCode != 5004 && errorCode != 40003 && errorCode != 40002 && errorCode != 40004 && errorCode != 6000) {
            if (errorCode == 40024 || errorCode == 40029) {
                reportError(context, !TextUtils.isEmpty("TT_APP_ID"), ttExceptionTag, "event_sdk_update", errorCode, errorMessage, adCode, secondsSinceRequest);
            } else if (errorCode != 40016 && errorCode != 40006 && errorCode != 4003 && errorCode != 330004 && errorCode != 330002) {
                // Appid-invalid codes 40009 and 310002 are handled after this block.
                if (errorCode != 40009 && errorCode != 310002) {
                    // Package-name codes 40018, 310004 and 5006 are handled after this block.
                    if (errorCode != 40018 && errorCode != 310004 && errorCode != 5006) {
                        if (errorCode == 40021) {
                            reportError(context, !TextUtils.isEmpty("TT_APP_ID"), ttExceptionTag, "event_sdk_sha1_invalid", errorCode, errorMessage, adCode, secondsSinceRequest);
                        } else if (errorCode != 5019 && errorCode != 310003) {
                            // Id-forbid codes 5018 and 330003 go to the branches after this block;
                            // from inside it, only 320003 is reported.
                            if (errorCode != 5018 && errorCode != 330003) {
                                if (errorCode == 320003) {
                                    reportError(context, !TextUtils.isEmpty("KS_APP_ID"), ksExceptionTag, "event_sdk_account_forbid", errorCode, errorMessage, adCode, secondsSinceRequest);
                                }
                            } else if (errorCode == 5018) {
                                reportError(context, !TextUtils.isEmpty("TT_APP_ID"), ttExceptionTag, "event_sdk_id_forbid", errorCode, errorMessage, adCode, secondsSinceRequest);
                            } else {
                                reportError(context, !TextUtils.isEmpty("KS_APP_ID"), ksExceptionTag, "event_sdk_id_forbid_ks", errorCode, errorMessage, adCode, secondsSinceRequest);
                            }
                        } else if (errorCode == 5019) {
                            reportError(context, !TextUtils.isEmpty("TT_APP_ID"), ttExceptionTag, "event_sdk_appid_forbid", errorCode, errorMessage, adCode, secondsSinceRequest);
                        } else {
                            reportError(context, !TextUtils.isEmpty("KS_APP_ID"), ksExceptionTag, "event_sdk_appid_forbid_ks", errorCode, errorMessage, adCode, secondsSinceRequest);
                        }
                    } else if (errorCode == 40018) {
                        reportError(context, !TextUtils.isEmpty("TT_APP_ID"), ttExceptionTag, "event_sdk_packagename_invalid", errorCode, errorMessage, adCode, secondsSinceRequest);
                    } else if (errorCode == 5006) {
                        reportError(context, !TextUtils.isEmpty("TX_APP_ID"), tsExceptionTag, "event_sdk_packagename_invalid_tx", errorCode, errorMessage, adCode, secondsSinceRequest);
                    } else {
                        reportError(context, !TextUtils.isEmpty("KS_APP_ID"), ksExceptionTag, "event_sdk_packagename_invalid_ks", errorCode, errorMessage, adCode, secondsSinceRequest);
                    }
                } else if (errorCode == 40009) {
                    reportError(context, !TextUtils.isEmpty("TT_APP_ID"), ttExceptionTag, "event_sdk_appid_invalid", errorCode, errorMessage, adCode, secondsSinceRequest);
                } else {
                    reportError(context, !TextUtils.isEmpty("KS_APP_ID"), ksExceptionTag, "event_sdk_appid_invalid_ks", errorCode, errorMessage, adCode, secondsSinceRequest);
                }
            } else if (errorCode == 4003) {
                reportError(context, !TextUtils.isEmpty("TX_APP_ID"), tsExceptionTag, "event_sdk_id_invalid_tx", errorCode, errorMessage, adCode, secondsSinceRequest);
            } else if (errorCode == 40016 || errorCode == 40006) {
                // The extra condition turns reporting off for 40016, so of this pair only 40006
                // produces an event.
                reportError(context, !TextUtils.isEmpty("TT_APP_ID") && errorCode != 40016, ttExceptionTag, "event_sdk_id_invalid", errorCode, errorMessage, adCode, secondsSinceRequest);
            } else {
                reportError(context, !TextUtils.isEmpty("KS_APP_ID"), ksExceptionTag, "event_sdk_id_invalid_ks", errorCode, errorMessage, adCode, secondsSinceRequest);
            }
        } else if (errorCode == 5004 || errorCode == 6000) {
            reportError(context, !TextUtils.isEmpty("TX_APP_ID"), tsExceptionTag, "event_sdk_no_ad_tx", errorCode, errorMessage, adCode, secondsSinceRequest);
        } else if (errorCode == 40002 || errorCode == 40003 || errorCode == 40004) {
            reportError(context, !TextUtils.isEmpty("KS_APP_ID"), ksExceptionTag, "event_sdk_no_ad_ks", errorCode, errorMessage, adCode, secondsSinceRequest);
        } else {
            // Only 20001 reaches here, logged as a no-ad event under the TT tag.
            reportError(context, !TextUtils.isEmpty("TT_APP_ID"), ttExceptionTag, "event_sdk_no_ad", errorCode, errorMessage, adCode, secondsSinceRequest);
        }
    }

    /**
     * Inner class, so it shares the outer apkConfig, Gson and HTTP helpers.
     */
    public class EventSendTask implements Runnable {
        public AdEventLog eventLog;

        public EventSendTask(AdEventLog log) {
            this.eventLog = log;
        }

        @Override
        public void run() {
            if (eventLog != null) {
                // ApkConfig is loaded on the first send and cached on the reporter for later
                // tasks. If loading gives null, it is tried again on the next send, and the fixed
                // ids "app_group" and "0" are used meanwhile.
                if (apkConfig == null) {
                    apkConfig = AppSession.getInstance().getApkConfig(CartoonApplication.getInstance().getContext());
                }
                if(apkConfig!=null) {
                    eventLog.setSite_id(apkConfig.getSite_id());
                    eventLog.setSoft_id(apkConfig.getSoft_id());
                }else{
                    eventLog.setSite_id("app_group");
                    eventLog.setSoft_id("0");
                }

                Map<String, String> params = new HashMap<>();
                String json = getGson().toJson(eventLog, new TypeToken<AdEventLog>() {
                }.getType());
                try {
                    // The JSON is URL-encoded here because appendQueryParams adds values raw.
                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to run.
                    params.put("data", URLEncoder.encode(json, "UTF-8"));
                    // Seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000".
                    params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String url = appendQueryParams(ApiConfig.getInstance().getAdEventUrl(), params);
                Request request = new Request.Builder().url(url).build();
                try {
                    // Runs synchronously on the current thread; the response is closed to release
                    // the connection, and its status code is not checked.
                    createHttpClient().newCall(request).execute().close();
                    // Clearing the log makes a rerun of this same task do nothing; after a failure
                    // the log is kept, but nothing here retries it.
                    eventLog = null;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
