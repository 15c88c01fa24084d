/*
 * A label that shows the current length of a linked EditText against a limit, such as "3/140", and
 * enforces that limit on the EditText with a length filter.
 */
package global.CustomViews;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

public class CountTextView extends AppCompatTextView {
    EditText editText;
    int maxCount=-1;

    public CountTextView(Context context) {
        super(context);
        init();
    }

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        // Shown until setEditText links a field.
        setText("0/0");
    }

    public void setEditText(EditText editText, int maxCount){
        this.editText=editText;
        this.maxCount=maxCount;
        // A null EditText still records the new limit but leaves the label and filters as they
        // were.
        if (editText == null)
            return;
        setText(editText.getText().toString().length()+"/"+maxCount);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxCount);
        // setFilters replaces the whole array, so any filters already on the EditText are dropped.
        editText.setFilters(filterArray);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher reads the current maxCount field, so a limit of -1 stops the label
                // from updating.
                if (maxCount==-1)
                    return;
                setText(charSequence.length()+"/"+maxCount);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
