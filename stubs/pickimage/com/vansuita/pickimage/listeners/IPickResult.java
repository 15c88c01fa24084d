/*
 * Stand-in for the vansuita PickImage library, written from the app's calls: no registry here
 * serves it. Receives the image picked in a PickImageDialog.
 */
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult r);
}
