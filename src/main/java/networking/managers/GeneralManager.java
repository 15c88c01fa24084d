/*
 * Issues the app-wide requests to APIManager: checking the installed version against the server,
 * and fetching the list of influencer titles. Both follow the Manager pattern. Each enqueues the
 * request, stops on an unauthorized response and unwraps the body or the error body, then notifies
 * an optional listener; failures report false with DEFAULT_ERROR and are logged.
 */
package networking.managers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;

import helpers.CLog;

import java.util.ArrayList;

import networking.interfaces.AppVersionRetrieved;
import networking.interfaces.InfluencerTitlesRetrieved;
import networking.responses.AppVersionResponse;
import networking.responses.Base.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralManager extends Manager {
    /**
     * Shadows Manager's instance TAG, so log lines from this class use this short fixed name
     * rather than the full class name.
     */
    private static final String TAG = "GeneralManager";

    public GeneralManager(Context context) {
        super(context);
    }

    public void checkAppVersion(AppVersionRetrieved listener) {
        // Reads versionName of the installed package. If the lookup fails the error is logged and
        // the empty string is sent as currentVersion.
        String packageName = getContext().getPackageName();
        String versionName = "";

        try {
            versionName = getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CLog.e(TAG, e.getMessage(), e);
        }

        String platform = "android";
        String currentVersion = versionName;

        APIManager.retrofit.create(APIManager.class).checkAppVersion(platform, currentVersion).enqueue(new Callback<DataResponse<AppVersionResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<AppVersionResponse>> call, Response<DataResponse<AppVersionResponse>> response) {
                if (!handleResponse(response)) {
                    return;
                }
                // Passes the full generic type, so an error body's data field is converted to
                // AppVersionResponse rather than through the raw DataResponse class that the
                // two-argument getBody uses.
                DataResponse<AppVersionResponse> data = getBody(response.body(), response.errorBody(), new TypeToken<DataResponse<AppVersionResponse>>() {}.getType());

                // Missing data gives false for both flags, so a reply without data reads as no
                // update and not supported.
                boolean updateAvailable = getData(data) != null ? getData(data).updateAvailable : false;
                boolean supported = getData(data) != null ? getData(data).supported : false;
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onAppVersionRetrieved(updateAvailable, supported, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<AppVersionResponse>> call, Throwable t) {
                if (listener != null) {
                    // All flags are false here; success false is what separates a failure from a
                    // server reply saying the version is unsupported.
                    listener.onAppVersionRetrieved(false, false, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    public void getInfluencerTitles(InfluencerTitlesRetrieved listener) {
        APIManager.retrofit.create(APIManager.class).getInflunecerTitles().enqueue(new Callback<DataResponse<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<String>>> call, Response<DataResponse<ArrayList<String>>> response) {
                if (!handleResponse(response)) {
                    return;
                }
                DataResponse<ArrayList<String>> data = getBody(response.body(), response.errorBody());

                boolean success = isSuccess(data);
                String message = getMessage(data);
                ArrayList<String> titles = null;
                // Same result as getData(data): titles stays null when the body or its data is
                // missing.
                if (data != null && data.data != null) {
                    titles = data.data;
                }

                if (listener != null) {
                    listener.onInfluencerTitlesRetrieved(titles, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<String>>> call, Throwable t) {
                if (listener != null) {
                    listener.onInfluencerTitlesRetrieved(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

}
