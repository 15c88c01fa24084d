/*
 * Wraps six notification endpoints of the REST API as asynchronous requests that report back
 * through listener interfaces. Each method builds a Retrofit call from the APIManager service and
 * enqueues it. On a reply, the inherited handleResponse first decides whether to continue, and
 * then the data, success flag and message are read from the DataResponse and passed to the
 * callback. When Retrofit reports a failure, the listener instead gets null data, false and
 * DEFAULT_ERROR, and the call is logged under TAG. The company methods differ from the others only
 * in sending a companyId, and no state is kept between calls.
 */
package networking.managers;

import android.content.Context;

import java.util.ArrayList;

import networking.beans.Notification;
import networking.interfaces.NotificationRetrieved;
import networking.interfaces.NotificationUnreadCountRetrieved;
import networking.interfaces.NotificationsPageRetrieved;
import networking.responses.Base.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends Manager for the Context-taking constructor and the response helpers called unqualified
 * in every callback below.
 */
public class NotificationsManager extends Manager {

    /**
     * Log tag handed to LogError whenever a request fails.
     */
    private static final String TAG = "NotificationsManager";

    public NotificationsManager(Context context) {
        super(context);
    }

    /**
     * Fetches one page of notifications; the requested page number is echoed to the callback on
     * both success and failure, so a listener handling several pages can match each reply to its
     * page.
     */
    public void getNotifications(final int page, final NotificationsPageRetrieved callback)
    {
        // Asks Retrofit for an implementation of the APIManager interface each time; the returned
        // Call has not been sent yet.
        Call<DataResponse<ArrayList<Notification>>> call = APIManager.retrofit.create(APIManager.class).getNotifications(page);

        // enqueue sends the request in the background and returns at once, so the method yields
        // nothing and results arrive only through the callback.
        call.enqueue(new Callback<DataResponse<ArrayList<Notification>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Notification>>> call,
                                   Response<DataResponse<ArrayList<Notification>>> response) {

                // When handleResponse returns false the callback is never invoked, so a listener
                // waiting on this page gets no reply at all in that case.
                if (!handleResponse(response))
                    return;

                // Both the success body and the error body are handed to getBody, and the three
                // values below are all read from its single result.
                DataResponse<ArrayList<Notification>> dataResponse = getBody(response.body(), response.errorBody());

                ArrayList<Notification> data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                // A null callback is allowed: the request still runs, but its result is dropped.
                if (callback != null)
                    callback.onNotificationsRetrieved(page, data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Notification>>> call, Throwable t) {

                // On failure the listener gets null data, isSuccess false and the shared
                // DEFAULT_ERROR text instead of the exception, which is only logged afterwards.
                if (callback != null)
                    callback.onNotificationsRetrieved(page, null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches a single notification by id; unlike the page methods, the id is not passed back to
     * the callback, so the listener must remember which request it made.
     */
    public void getNotification(int notificationId, final NotificationRetrieved callback)
    {
        Call<DataResponse<Notification>> call = APIManager.retrofit.create(APIManager.class).getNotification(notificationId);

        call.enqueue(new Callback<DataResponse<Notification>>() {
            @Override
            public void onResponse(Call<DataResponse<Notification>> call,
                                   Response<DataResponse<Notification>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<Notification> dataResponse = getBody(response.body(), response.errorBody());

                Notification data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                if (callback != null)
                    callback.onNotificationRetrieved(data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<Notification>> call, Throwable t) {

                if (callback != null)
                    callback.onNotificationRetrieved(null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches the unread notification count as a boxed Integer that onFailure sets to null, so
     * unboxing it in the listener without a check would throw a NullPointerException.
     */
    public void getNotificationsUnreadCount(final NotificationUnreadCountRetrieved callback)
    {
        Call<DataResponse<Integer>> call = APIManager.retrofit.create(APIManager.class).getNotificationsUnreadCount();

        call.enqueue(new Callback<DataResponse<Integer>>() {
            @Override
            public void onResponse(Call<DataResponse<Integer>> call,
                                   Response<DataResponse<Integer>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<Integer> dataResponse = getBody(response.body(), response.errorBody());

                Integer data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                if (callback != null)
                    callback.onNotificationUnreadCountRetrieved(data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<Integer>> call, Throwable t) {

                if (callback != null)
                    callback.onNotificationUnreadCountRetrieved(null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Same flow as getNotifications but sends companyId to the endpoint; only the page, not the
     * companyId, is reported back to the callback.
     */
    public void getCompanyNotifications(int companyId, final int page, final NotificationsPageRetrieved callback)
    {
        Call<DataResponse<ArrayList<Notification>>> call = APIManager.retrofit.create(APIManager.class).getCompanyNotifications(companyId, page);

        call.enqueue(new Callback<DataResponse<ArrayList<Notification>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Notification>>> call,
                                   Response<DataResponse<ArrayList<Notification>>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<ArrayList<Notification>> dataResponse = getBody(response.body(), response.errorBody());

                ArrayList<Notification> data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                if (callback != null)
                    callback.onNotificationsRetrieved(page, data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Notification>>> call, Throwable t) {

                if (callback != null)
                    callback.onNotificationsRetrieved(page, null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Company-scoped counterpart of getNotification, reporting through the same
     * NotificationRetrieved interface with the same null-on-failure data.
     */
    public void getCompanyNotification(int companyId, int notificationId, final NotificationRetrieved callback)
    {
        Call<DataResponse<Notification>> call = APIManager.retrofit.create(APIManager.class).getCompanyNotification(companyId, notificationId);

        call.enqueue(new Callback<DataResponse<Notification>>() {
            @Override
            public void onResponse(Call<DataResponse<Notification>> call,
                                   Response<DataResponse<Notification>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<Notification> dataResponse = getBody(response.body(), response.errorBody());

                Notification data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                if (callback != null)
                    callback.onNotificationRetrieved(data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<Notification>> call, Throwable t) {

                if (callback != null)
                    callback.onNotificationRetrieved(null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Company-scoped unread count; it shares the null-on-failure Integer contract of
     * getNotificationsUnreadCount.
     */
    public void getCompanyNotificationsUnreadCount(int companyId, final NotificationUnreadCountRetrieved callback)
    {
        Call<DataResponse<Integer>> call = APIManager.retrofit.create(APIManager.class).getCompanyNotificationsUnreadCount(companyId);

        call.enqueue(new Callback<DataResponse<Integer>>() {
            @Override
            public void onResponse(Call<DataResponse<Integer>> call,
                                   Response<DataResponse<Integer>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<Integer> dataResponse = getBody(response.body(), response.errorBody());

                Integer data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                if (callback != null)
                    callback.onNotificationUnreadCountRetrieved(data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<Integer>> call, Throwable t) {

                if (callback != null)
                    callback.onNotificationUnreadCountRetrieved(null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }
}
