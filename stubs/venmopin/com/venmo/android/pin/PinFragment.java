/*
 * Stand-in for the Venmo PIN library, written from the app's calls: no registry here serves it.
 * A platform Fragment (the app adds it through Activity.getFragmentManager()) with a prompt, the
 * entered digits shown as dots and a number pad. Creation asks for a 4-digit PIN twice, saves it
 * through PinHelper when both match and calls PinListener.onPinCreated; verification compares the
 * entry with the saved PIN and calls onValidated, or says it is wrong and clears the entry. The
 * PinListener is the hosting activity.
 */
package com.venmo.android.pin;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.venmo.android.pin.util.PinHelper;

public class PinFragment extends Fragment {
    private static final String ARG_MODE = "PIN_FRAGMENT_MODE";
    private static final int MODE_CREATE = 1;
    private static final int MODE_VERIFY = 2;
    private static final int PIN_LENGTH = 4;

    private int mode;
    private final StringBuilder entry = new StringBuilder();
    private String firstEntry;
    private TextView prompt;
    private TextView dots;

    public static PinFragment newInstanceForCreation() {
        return newInstance(MODE_CREATE);
    }

    public static PinFragment newInstanceForVerification() {
        return newInstance(MODE_VERIFY);
    }

    private static PinFragment newInstance(int mode) {
        PinFragment fragment = new PinFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mode = getArguments() != null ? getArguments().getInt(ARG_MODE, MODE_VERIFY) : MODE_VERIFY;

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        prompt = new TextView(getActivity());
        prompt.setGravity(Gravity.CENTER);
        prompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(prompt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dots = new TextView(getActivity());
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        dots.setTextColor(Color.DKGRAY);
        dots.setPadding(0, pad, 0, pad);
        root.addView(dots, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridLayout pad3 = new GridLayout(getActivity());
        pad3.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        for (final String key : keys) {
            Button button = new Button(getActivity());
            button.setText(key);
            if (key.isEmpty()) {
                button.setVisibility(View.INVISIBLE);
            } else {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKeyPressed(key);
                    }
                });
            }
            pad3.addView(button);
        }
        root.addView(pad3, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        showPrompt(mode == MODE_CREATE ? "Create a PIN" : "Enter your PIN");
        updateDots();
        return root;
    }

    private void onKeyPressed(String key) {
        if ("\u232B".equals(key)) {
            if (entry.length() > 0)
                entry.deleteCharAt(entry.length() - 1);
        } else if (entry.length() < PIN_LENGTH) {
            entry.append(key);
        }
        updateDots();
        if (entry.length() == PIN_LENGTH)
            onEntryComplete(entry.toString());
    }

    private void onEntryComplete(String pin) {
        entry.setLength(0);
        updateDots();
        if (mode == MODE_CREATE) {
            if (firstEntry == null) {
                firstEntry = pin;
                showPrompt("Confirm your PIN");
            } else if (firstEntry.equals(pin)) {
                PinHelper.saveDefaultPin(getActivity(), pin);
                if (getActivity() instanceof PinListener)
                    ((PinListener) getActivity()).onPinCreated();
            } else {
                firstEntry = null;
                showPrompt("The PINs did not match. Create a PIN");
            }
        } else {
            if (PinHelper.doesMatchDefaultPin(getActivity(), pin)) {
                if (getActivity() instanceof PinListener)
                    ((PinListener) getActivity()).onValidated();
            } else {
                showPrompt("Incorrect PIN. Try again");
            }
        }
    }

    private void showPrompt(String text) {
        prompt.setText(text);
    }

    private void updateDots() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++)
            text.append(i < entry.length() ? '\u25CF' : '\u25CB');
        dots.setText(text);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
