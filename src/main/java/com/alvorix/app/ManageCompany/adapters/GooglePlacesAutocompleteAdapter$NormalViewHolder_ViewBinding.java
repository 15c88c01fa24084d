/*
 * Binds the single-selection row's name TextView and RadioButton by ID and releases them on
 * unbind, which may run only once.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class GooglePlacesAutocompleteAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private GooglePlacesAutocompleteAdapter.NormalViewHolder target;

  @UiThread
  public GooglePlacesAutocompleteAdapter$NormalViewHolder_ViewBinding(
      GooglePlacesAutocompleteAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // A missing view or one of the wrong class throws here with the field named, rather than
    // leaving the field null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    GooglePlacesAutocompleteAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.radioButton = null;
  }
}
