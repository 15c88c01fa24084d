/*
 * Base class shared by the request managers. It keeps the Android context, unwraps Retrofit
 * responses and reads fields of the common response beans with null-safe defaults. Subclass
 * callbacks call handleResponse first, then getBody to choose the body or convert the error body,
 * then getData, isSuccess and getMessage, and LogError on failure. An unauthorized code is turned
 * into a call to Util.logout here, so subclasses carry no 401 handling of their own.
 */
package networking.managers;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helpers.CLog;
import helpers.SharedPreferencesManager;
import helpers.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import networking.interfaces.HandleResponse;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

public class Manager {

    /**
     * Set from the runtime class, so in a subclass it holds that subclass's full name, for example
     * networking.managers.ConversationsManager.
     */
    protected final String TAG;

    /**
     * Fallback text from getMessage, also sent to listeners when a request fails without any
     * server message.
     */
    public static String DEFAULT_ERROR = "Connection Error";
    private Context context;

    /**
     * Leaves context null, so getContext returns null and handleResponse passes null on to
     * Util.logout.
     */
    public Manager() {
        this.TAG = getClass().getName();
    }

    public Manager(Context context) {
        this.context = context;
        this.TAG = getClass().getName();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns false only for the UNAUTHORIZED code, after calling Util.logout; a null response or
     * any other code returns true.
     */
    public boolean handleResponse(Response response) {
        if (response != null && response.code() == ResponseCode.UNAUTHORIZED) {
            Util.logout(context);
            return false;

        }
        return true;
    }

    /**
     * Runs the callback in every case except an UNAUTHORIZED code while the stored session is
     * logged in, which calls Util.logout instead. Unlike the boolean form, a 401 with no login
     * still reaches the callback.
     */
    public void handleResponse(Response response, HandleResponse handleResponse) {
        if (response != null) {
            if (response.code() == ResponseCode.UNAUTHORIZED && SharedPreferencesManager.getInstance(context).isLoggedIn()) {
                Util.logout(getContext());
                return;
            }
            if (handleResponse != null) {
                handleResponse.onHandleResponse();
            }
        } else {
            if (handleResponse != null) {
                handleResponse.onHandleResponse();
            }
        }
    }

    public String getMessage(BaseResponse response) {
        return response != null && response.message != null ? response.message : DEFAULT_ERROR;
    }

    public boolean isSuccess(BaseResponse response) {
        return response != null ? response.success : false;
    }

    public int getErrorCode(BaseResponse response) {
        return response != null ? response.errorCode : 0;
    }

    public int getTotalPages(BaseResponse response) {
        // Any missing link among response, pagination and totalPages yields 0; getTotalItems below
        // does the same for totalItems.
        return (response != null && response.pagination != null && response.pagination.totalPages != null) ? response.pagination.totalPages : 0;
    }

    public int getTotalItems(BaseResponse response){
        return (response != null && response.pagination != null && response.pagination.totalItems != null) ? response.pagination.totalItems : 0;
    }

    /**
     * Collects keys first and removes them afterwards, since removing from the map while iterating
     * entrySet can throw ConcurrentModificationException. Mutates and returns the same map.
     */
    public Map<String, Object> cleanParameters(Map<String, Object> map) {
        ArrayList<String> keysToRemove = new ArrayList<>();

        for (Map.Entry entry : map.entrySet()) {
            if (entry.getValue() == null) {
                keysToRemove.add((String) entry.getKey());
            }
        }

        for (String key : keysToRemove) {
            map.remove(key);
        }

        return map;
    }

    public <T> T getData(DataResponse<T> response) {
        return response == null ? null : response.data;
    }

    public <T> T getBody(T body, ResponseBody errorBody) {
        // Converts with the raw DataResponse class, which carries no type for data; callers
        // needing a typed data field pass a full Type to the overload below.
        return getBody(body, errorBody, DataResponse.class);
    }

    public <T> T getBody(T body, ResponseBody errorBody, Type type) {
        // A non-null body is returned as is. Otherwise the error body goes through the converter
        // registered on APIManager.retrofit, and any exception is logged and gives null.
        if (body != null) {
            return body;
        } else {
            try {
                Converter<ResponseBody, T> converter = APIManager.retrofit.responseBodyConverter(type, new Annotation[0]);
                return converter.convert(errorBody);
            } catch (Exception e) {
                CLog.e(TAG, e.getMessage(), e);
                return null;
            }
        }
    }

    public void LogError(String TAG, Call call, Throwable t) {
        // Each link is checked, so an absent call, request or URL logs an empty string instead of
        // throwing.
        String requestUrl = ((call != null && call.request() != null && call.request().url() != null) ? call.request().url().toString() : "");
        CLog.e(TAG, requestUrl);
        CLog.e(TAG, t.getMessage(), t);
        // The URL is set as a custom key before recordException so that the recorded exception
        // carries it.
        FirebaseCrashlytics.getInstance().setCustomKey("url", requestUrl);
        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
