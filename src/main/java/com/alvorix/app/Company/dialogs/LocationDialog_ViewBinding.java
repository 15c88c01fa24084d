/*
 * Binds LocationDialog's map view and points both the close and cancel buttons at its single
 * onClosePressed handler, using debouncing listeners that ignore quick repeat taps. unbind nulls
 * the map field, detaches both listeners and then defers to the superclass; calling it a second
 * time throws.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.gms.maps.MapView;

public class LocationDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private LocationDialog target;

  private View closeView;

  private View cancelView;

  public LocationDialog_ViewBinding(LocationDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
    // Routed to the same handler as close; the string only names the method in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClosePressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationDialog target = this.target;
    // target is nulled on the first call, so this guard rejects a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    // Clears the listeners, whose closures hold the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
