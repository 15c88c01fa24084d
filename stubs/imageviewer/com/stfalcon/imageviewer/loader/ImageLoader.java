/*
 * Stand-in for the Stfalcon image viewer library, written from the app's calls: no registry here
 * serves it. Loads one image of the viewer into its ImageView.
 */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
