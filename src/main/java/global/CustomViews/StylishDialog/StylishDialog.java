/*
 * A dialog fragment that shows an icon, a title, body text, up to two buttons and an optional text
 * input, all set through chained setters before it is shown. The setters only store values in
 * fields. onCreateView reads those fields once, when the view is inflated, so changing a setting
 * afterwards does not change the visible dialog. show() commits the fragment through the support
 * fragment manager of the activity given to the constructor. The positive button either checks the
 * input through an InputListener or calls the positive listener, and the negative button calls its
 * listener or dismisses.
 */
package global.CustomViews.StylishDialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

public class StylishDialog extends DialogFragment {

    /**
     * Set only by the one-argument constructor, and show() does nothing unless it is an
     * AppCompatActivity.
     */
    Context context;

    ImageView iconImageView;

    TextView titleTextView;

    TextView bodyTextView;

    LinearLayout buttonsLayout;

    ShadowButton positiveButton;

    ShadowButton negativeButton;

    EditText inputEditText;

    /**
     * Stays 0 if setIconRes is never called, and is passed unchanged to setImageResource.
     */
    int iconRes;

    String title;

    String body;

    OnPositiveButtonClickListener onPositiveButtonClickListener;

    OnNegativeButtonClickListener onNegativeButtonClickListener;

    String positiveButtonText = "Ok";

    String negativeButtonText = "Cancel";

    InputListener inputListener;

    /**
     * Starts empty, so the input field is blank unless the four-argument setInput supplies text.
     */
    String inputText = "";

    String inputHint;

    String inputError;

    boolean showInput = false;

    boolean hideButtons = false;

    boolean hideNegativeButton = false;

    private static final String TAG = "StylishDialog";

    /**
     * Leaves context null, so the no-argument show() does nothing and only the inherited show
     * methods can display this dialog.
     */
    public StylishDialog()
    {
    }

    public StylishDialog(Context context)
    {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stylish_dialog, container, false);
        // Makes the dialog window's background transparent, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        iconImageView = root.findViewById(R.id.icon);
        titleTextView = root.findViewById(R.id.title);
        bodyTextView = root.findViewById(R.id.body);
        buttonsLayout = root.findViewById(R.id.buttonsLayout);
        positiveButton = root.findViewById(R.id.positive);
        negativeButton = root.findViewById(R.id.negative);
        inputEditText = root.findViewById(R.id.input);
        iconImageView.setImageResource(iconRes);
        titleTextView.setText(title);
        bodyTextView.setText(body);
        positiveButton.setText(positiveButtonText);
        negativeButton.setText(negativeButtonText);
        // hideButtons hides the whole row, positive button included, while hideNegativeButton
        // hides only the negative one.
        negativeButton.setVisibility(hideNegativeButton?View.GONE:View.VISIBLE);
        buttonsLayout.setVisibility(hideButtons?View.GONE:View.VISIBLE);
        inputEditText.setHint(inputHint);
        inputEditText.setText(inputText);
        inputEditText.setVisibility(showInput ? View.VISIBLE : View.GONE);
        // A dialog recreated by the system has lost its texts and listeners, so it closes.
        if(savedInstanceState != null)
            dismissAllowingStateLoss();

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the input is shown and a listener exists, the positive listener is skipped
                // and only text that passes check reaches onConfirmClicked. For example, if check
                // rejects empty text, an empty field just shows inputError and the dialog stays
                // open. Neither branch dismisses, so the listener must close the dialog itself.
                if(showInput && inputListener != null)
                {
                    if(inputListener.check(inputEditText.getText().toString()))
                        inputListener.onConfirmClicked(StylishDialog.this, inputEditText.getText().toString());
                    else
                        inputEditText.setError(inputError);
                }
                else
                {
                    // This branch is also reached when showInput is true but no InputListener was
                    // given. With no positive listener, the click does nothing.
                    if(onPositiveButtonClickListener != null)
                        onPositiveButtonClickListener.onPositiveButtonClicked(StylishDialog.this, v);
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, dismissing is left to that listener. Without one, the
                // button simply closes the dialog.
                if(onNegativeButtonClickListener != null)
                    onNegativeButtonClickListener.onNegativeButtonClicked(StylishDialog.this, v);
                else
                    StylishDialog.this.dismiss();
            }
        });

        return root;
    }

    /**
     * Each setter returns this, so calls chain, e.g. new
     * StylishDialog(activity).setTitle(t).setBody(b).show().
     */
    public StylishDialog setIconRes(int iconRes)
    {
        this.iconRes = iconRes;
        return this;
    }

    public StylishDialog setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public StylishDialog setBody(String body)
    {
        this.body = body;
        return this;
    }

    public StylishDialog setPositiveButton(String text, OnPositiveButtonClickListener onPositiveButtonClickListener)
    {
        this.positiveButtonText = text;
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
        return this;
    }

    public StylishDialog setNegativeButton(String text, OnNegativeButtonClickListener onNegativeButtonClickListener)
    {
        this.negativeButtonText = text;
        this.onNegativeButtonClickListener = onNegativeButtonClickListener;
        return this;
    }

    /**
     * Turns on the input field and sends positive clicks to the listener. This form keeps the
     * current inputText, which is empty by default.
     */
    public StylishDialog setInput(String hint, String error, InputListener inputListener)
    {
        showInput = true;
        this.inputHint = hint;
        this.inputError = error;
        this.inputListener = inputListener;
        return this;
    }
    public StylishDialog setInput(String text, String hint, String error, InputListener inputListener)
    {
        showInput = true;
        this.inputText = text;
        this.inputHint = hint;
        this.inputError = error;
        this.inputListener = inputListener;
        return this;
    }

    /**
     * With true, neither button is shown, so no button can close the dialog.
     */
    public StylishDialog setHideButtons(boolean hideButtons)
    {
        this.hideButtons = hideButtons;
        return this;
    }

    public StylishDialog setHideNegativeButton(boolean hideNegativeButton)
    {
        this.hideNegativeButton = hideNegativeButton;
        return this;
    }

    public void show()
    {
        if(context != null)
            if(context instanceof AppCompatActivity)
            {
                FragmentTransaction ft = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                // Puts the dialog on a back-stack entry, which dismiss() pops again.
                ft.addToBackStack(null);
                // Commits the transaction under the tag "StylishDialog".
                show(ft, TAG);
            }
    }

    public interface OnPositiveButtonClickListener
    {
        void onPositiveButtonClicked(StylishDialog dialog, View view);
    }

    public interface OnNegativeButtonClickListener
    {
        void onNegativeButtonClicked(StylishDialog dialog, View view);
    }

    public interface InputListener
    {
        /**
         * Returns true to accept the typed text, and false to show inputError instead.
         */
        boolean check(String text);
        void onConfirmClicked(StylishDialog dialog, String text);
    }
}
