/*
 * Stand-in for Google Pay's wallet client (play-services-wallet), written from the app's calls:
 * no registry here serves it and the service cannot be reached. Hands the outcome of a wallet Task to the
 * activity's onActivityResult under the given request code, through AutoResolveResultActivity:
 * RESULT_CANCELED for a CANCELED status, RESULT_ERROR (with the Status) for any other failure.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, new OnCompleteListener<T>() {
            @Override
            public void onComplete(@NonNull Task<T> completed) {
                Intent result = new Intent();
                int resultCode;
                if (completed.isSuccessful()) {
                    resultCode = Activity.RESULT_OK;
                    Object value = completed.getResult();
                    if (value instanceof PaymentData)
                        result.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) value).toJson());
                } else {
                    Exception error = completed.getException();
                    Status status = error instanceof ApiException
                            ? ((ApiException) error).getStatus()
                            : new Status(CommonStatusCodes.INTERNAL_ERROR, error != null ? error.getMessage() : null);
                    resultCode = status.getStatusCode() == CommonStatusCodes.CANCELED ? Activity.RESULT_CANCELED : RESULT_ERROR;
                    result.putExtra(EXTRA_STATUS, status);
                }
                Intent intent = new Intent(activity, AutoResolveResultActivity.class);
                intent.putExtra(AutoResolveResultActivity.EXTRA_RESULT_CODE, resultCode);
                intent.putExtra(AutoResolveResultActivity.EXTRA_RESULT_DATA, result);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data != null ? (Status) data.getParcelableExtra(EXTRA_STATUS) : null;
    }
}
