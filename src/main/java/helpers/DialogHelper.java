package helpers;

import android.app.Activity;
import android.content.Context;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's alert dialogs. One loading dialog at a time is kept: {@code showLoadingDialog} puts
 * it up (replacing one already showing), {@code hideLoadingDialog} takes it down, and the
 * {@code hideLoadingDialogError/Success} forms take it down and tell the outcome in its place.
 * Error, success and warning messages each get a dialog with an OK button.
 */
public class DialogHelper {

    private static final String DEFAULT_LOADING_TEXT = "Loading";
    private static final String OK = "OK";

    private static DialogHelper instance;

    private SweetAlertDialog loadingDialog;

    private DialogHelper() {
    }

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, DEFAULT_LOADING_TEXT);
    }

    public void showLoadingDialog(Context context, String text) {
        hideLoadingDialog();
        if (!canShow(context)) {
            return;
        }
        loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(text);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its window went away with its screen
            }
            loadingDialog = null;
        }
    }

    public void hideLoadingDialogError(Context context, String title, String message) {
        hideLoadingDialog();
        showDialog(context, SweetAlertDialog.ERROR_TYPE, title, message, null);
    }

    public void hideLoadingDialogSuccess(Context context, String title, String message) {
        hideLoadingDialogSuccess(context, title, message, SweetAlertDialog.SUCCESS_TYPE);
    }

    public void hideLoadingDialogSuccess(Context context, String title, String message, int alertType) {
        hideLoadingDialog();
        showDialog(context, alertType, title, message, null);
    }

    public void showErrorDialog(Context context, String title, String message) {
        showDialog(context, SweetAlertDialog.ERROR_TYPE, title, message, null);
    }

    public void showSuccessDialog(Context context, String title, String message) {
        showDialog(context, SweetAlertDialog.SUCCESS_TYPE, title, message, null);
    }

    public void showSuccessDialog(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        showDialog(context, SweetAlertDialog.SUCCESS_TYPE, title, message, listener);
    }

    public void showWarningDialog(Context context, String title, String message) {
        showDialog(context, SweetAlertDialog.WARNING_TYPE, title, message, null);
    }

    /** A dialog of {@code type}; a null title or message is left out. OK runs {@code listener}, or closes it. */
    private void showDialog(Context context, int type, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        if (!canShow(context)) {
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(context, type);
        if (title != null) {
            dialog.setTitleText(title);
        }
        if (message != null) {
            dialog.setContentText(message);
        }
        dialog.setConfirmText(OK);
        dialog.setConfirmClickListener(listener != null ? listener : new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }

    /** A dialog needs a screen that is still there. */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
