/*
 * Stand-in for the Venmo PIN library, written from the app's calls: no registry here serves it.
 * Implemented by the activity that hosts a PinFragment.
 */
package com.venmo.android.pin;

public interface PinListener {
    /** A new PIN was entered twice the same way and saved. */
    void onPinCreated();

    /** The entered PIN matches the saved one. */
    void onValidated();
}
