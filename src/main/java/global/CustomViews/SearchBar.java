/*
 * Search input view that inflates its layout into itself, wires a clear button and an editor
 * listener, and reports three events to optional callbacks set through the setters: search
 * submitted from the keyboard, text cleared, and text typed. A single TextWatcher keeps the clear
 * button visible only while the field has text, and it forwards each edit. Programmatic changes
 * (clearing and setSearchText) detach that watcher around setText, so they never reach the text
 * callback. Those paths set the button's visibility by hand instead.
 */
package global.CustomViews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorix.app.R;

import helpers.Util;

/**
 * Custom designed search text bar
 */
public class SearchBar extends LinearLayout
{
    private static final String TAG = "SearchBar";

    /**
     * Callback receivers; each may stay null, and every call site checks for null before invoking
     * it.
     */
    SearchBarSearchButtonClicked searchBarSearchButtonClicked;
    SearchBarCancelButtonClicked searchBarCancelButtonClicked;
    SearchBarTextChanged searchBarTextChanged;

    ImageView cancelButton;
    EditText searchEditText;

    public SearchBar(Context context)
    {
        super(context);
        initControl(context);
    }

    public SearchBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.search_bar_layout, this);


        cancelButton = (ImageView)findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching the watcher while clearing keeps this programmatic reset from reaching
                // onSearchBarTextChanged. Visibility is then set directly, because the watcher
                // will not run.
                searchEditText.removeTextChangedListener(textWatcher);
                searchEditText.setText("");
                searchEditText.addTextChangedListener(textWatcher);
                v.setVisibility(View.GONE);
                if(searchBarCancelButtonClicked != null) {
                    searchBarCancelButtonClicked.onSearchBarCancelButtonClicked();
                }
            }
        });

        searchEditText = (EditText)findViewById(R.id.searchEditText);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true), after hiding the
                // keyboard and passing the current text. Any other action returns false, so the
                // editor's default handling runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    Util.hideKeyboardFrom(getContext(), searchEditText);
                    if(searchBarSearchButtonClicked != null) {
                        searchBarSearchButtonClicked.onSearchBarSearchButtonClicked(searchEditText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Declared as a field initializer, so it is already assigned when initControl registers it.
     * Field initializers run after the superclass constructor returns and before the rest of this
     * constructor.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: deleting the last character gives length 0 and hides the button; typing one
            // character into an empty field shows it.
            cancelButton.setVisibility(s.length() == 0 ? View.GONE: View.VISIBLE);
            if(searchBarTextChanged != null)
                searchBarTextChanged.onSearchBarTextChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };



    public interface SearchBarSearchButtonClicked {
        public void onSearchBarSearchButtonClicked(String searchText);
    }

    public interface SearchBarCancelButtonClicked {
        public void onSearchBarCancelButtonClicked();
    }

    public interface SearchBarTextChanged {
        public void onSearchBarTextChanged(String searchText);
    }

    public void setSearchBarSearchButtonClicked(SearchBarSearchButtonClicked searchBarSearchButtonClicked) {
        this.searchBarSearchButtonClicked = searchBarSearchButtonClicked;
    }

    public void setSearchBarCancelButtonClicked(SearchBarCancelButtonClicked searchBarCancelButtonClicked) {
        this.searchBarCancelButtonClicked = searchBarCancelButtonClicked;
    }

    public void setSearchBarTextChanged(SearchBarTextChanged searchBarTextChanged) {
        this.searchBarTextChanged = searchBarTextChanged;
    }

    public void setSearchHint(String hint)
    {
        if (searchEditText != null)
        {
            searchEditText.setHint(hint);
        }
    }

    public void setSearchText(String text)
    {
        if (searchEditText != null)
        {
            // The watcher is detached so that setting text from code does not notify
            // onSearchBarTextChanged.
            searchEditText.removeTextChangedListener(textWatcher);
            searchEditText.setText(text);
            searchEditText.addTextChangedListener(textWatcher);
        }

        if (cancelButton != null)
        {
            // text must not be null here, since its length is read. An empty string hides the
            // clear button, matching what the detached watcher would have done.
            cancelButton.setVisibility(text.length() == 0? View.GONE: View.VISIBLE);
        }
    }

    public boolean isActive()
    {
        if (this.searchEditText == null)
            return false;
        // Trimming makes whitespace-only input inactive: "  " yields false, " a " yields true.
        return !this.searchEditText.getText().toString().trim().isEmpty();
    }

    public String getText()
    {
        // Returns the untrimmed text, or an empty string if the edit field was never found.
        return this.searchEditText != null?
                this.searchEditText.getText().toString(): "";
    }

}
