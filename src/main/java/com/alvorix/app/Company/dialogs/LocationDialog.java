/*
 * Dialog hosting a MapView that places one marker, titled with the company's name and with the
 * address as its snippet, and animates the camera to it at zoom 12. A MapView used directly needs
 * its host's lifecycle forwarded, so the fragment calls onCreate and onResume on it during view
 * creation and relays onResume, onPause, onDestroy and onLowMemory. The map arrives
 * asynchronously, and the marker is added in the ready callback, which reads the company set
 * through setCompany.
 */
package com.alvorix.app.Company.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import networking.beans.Company;

public class LocationDialog extends PopUpDialogFragment {
    @BindView(R.id.mapView)
    MapView mapView;

    Company company;

    /**
     * Stays null until onMapReady assigns it.
     */
    private GoogleMap googleMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_location, container, false);
        ButterKnife.bind(this, view);

        // The saved state is handed to the map view, and onCreate precedes getMapAsync in
        // initializeViews.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        try {
            // Any exception here is printed and view creation continues.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        initializeViews();
        loadInfo();

        return view;
    }

    private void initializeViews() {
        mapView.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The map reaches the dialog only here, on the asynchronous callback.
                LocationDialog.this.googleMap = googleMap;

                LatLng latLng = new LatLng(-34, 151);
                LocationDialog.this.googleMap.addMarker(new MarkerOptions().position(latLng).title(company.getName()).snippet(company.getAddress()));

                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
                LocationDialog.this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });
    }

    private void loadInfo() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after the fragment's own call so the map follows the dialog's lifecycle.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Close and cancel share this one handler.
     */
    @OnClick({R.id.close, R.id.cancel})
    public void onClosePressed(View view) {
        dismiss();
    }

    public LocationDialog setCompany(Company company) {
        this.company = company;
        return this;
    }
}
