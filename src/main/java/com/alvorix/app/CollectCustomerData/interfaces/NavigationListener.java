/*
 * The callback contract through which collection steps hand each entered value to their host and
 * ask it to move back or forward. CollectVideoFragment calls onVideoEntered before onNextPressed.
 */
package com.alvorix.app.CollectCustomerData.interfaces;

import android.graphics.Bitmap;
import android.net.Uri;

public interface NavigationListener {
    void onNameEntered(String firstName);

    void onEmailEntered(String email);

    void onPhoneEntered(String phone);

    void onVideoEntered(Uri videoUri, Bitmap thumbnail);

    void onPrevPressed();

    void onNextPressed();

    void onPictureEntered(String picture);

    void onOptionalsEntered(String jobTitle, String companyName, String companyUrl, String linkedJoined, String primaryWeb);
}
