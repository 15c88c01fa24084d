/*
 * Stand-in for the SweetAlert dialog library (legacy fork), written from the app's calls: no
 * registry here serves that library. A plain Dialog built in code: an icon line for the alert
 * type (a spinner while loading), a title, a content text and confirm/cancel buttons that fire
 * the OnSweetClickListener given for each (without one, a button closes the dialog).
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final int alertType;
    private String titleText;
    private String contentText;
    private String confirmText = "OK";
    private String cancelText;
    private int contentMaxLines = 0;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    private TextView iconView;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        iconView = new TextView(context);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        iconView.setGravity(Gravity.CENTER);
        root.addView(iconView, wrap());

        progressBar = new ProgressBar(context);
        root.addView(progressBar, wrap());

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.parseColor("#575757"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(10), 0, 0);
        root.addView(titleView, wrap());

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.parseColor("#797979"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(8), 0, 0);
        root.addView(contentView, wrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, dp(16), 0, 0);

        cancelButton = new Button(context);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null)
                    cancelClickListener.onClick(SweetAlertDialog.this);
                else
                    dismissWithAnimation();
            }
        });
        buttons.addView(cancelButton, wrap());

        confirmButton = new Button(context);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null)
                    confirmClickListener.onClick(SweetAlertDialog.this);
                else
                    dismissWithAnimation();
            }
        });
        buttons.addView(confirmButton, wrap());
        root.addView(buttons, wrap());

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refresh();
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        refresh();
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        refresh();
        return this;
    }

    public SweetAlertDialog setContentMaxLines(int maxLines) {
        contentMaxLines = maxLines;
        refresh();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        refresh();
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        refresh();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * Closes the dialog. The fade of the original is left out so that the dialog is gone as
     * soon as this returns.
     */
    public void dismissWithAnimation() {
        // Any OnDismissListener therefore runs inside this call, while in the library
        // dismissWithAnimation starts an exit animation and the dialog is dismissed only when that
        // animation ends.
        dismiss();
    }

    private void refresh() {
        if (titleView == null)
            return;
        boolean loading = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        String icon = iconFor(alertType);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        if (icon != null) {
            iconView.setText(icon);
            iconView.setTextColor(colorFor(alertType));
        }
        titleView.setText(titleText);
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        contentView.setText(contentText);
        contentView.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        if (contentMaxLines > 0)
            contentView.setMaxLines(contentMaxLines);
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(loading || TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
    }

    /**
     * Each type's icon here is one coloured text glyph in a TextView, unlike the library, which
     * draws dedicated icon views for error, success and warning.
     */
    private static String iconFor(int type) {
        switch (type) {
            case ERROR_TYPE:
                return "\u2715";
            case SUCCESS_TYPE:
                return "\u2713";
            case WARNING_TYPE:
                return "!";
            default:
                return null;
        }
    }

    private static int colorFor(int type) {
        switch (type) {
            case ERROR_TYPE:
                return Color.parseColor("#F27474");
            case SUCCESS_TYPE:
                return Color.parseColor("#A5DC86");
            default:
                return Color.parseColor("#F8BB86");
        }
    }

    private LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
