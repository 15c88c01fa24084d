/*
 * Dialog fragment with no title and the Dialog_FullScreen style. It is set after the base
 * onCreate, so it replaces the base style.
 */
package com.alvorix.app.Base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.alvorix.app.R;

public class PopUpDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }
}
