/*
 * Stand-in for the outside library Knife (io.github.mthli.knife), which no registry reachable here
 * serves. The app uses KnifeText only as a plain text field (setText, getText, setError,
 * requestFocus, setOnEditorActionListener), so this is an EditText and nothing more.
 */
package io.github.mthli.knife;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class KnifeText extends AppCompatEditText {

    public KnifeText(Context context) {
        super(context);
    }

    public KnifeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KnifeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
