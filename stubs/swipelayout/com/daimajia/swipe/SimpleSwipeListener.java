/*
 * Stand-in for the outside library SwipeLayout (com.daimajia.swipe), which no registry reachable
 * here serves. Written from the app's calls only.
 */
package com.daimajia.swipe;

/** Told when a SwipeLayout starts to open, is open, starts to close and is closed. */
public class SimpleSwipeListener {

    public void onStartOpen(SwipeLayout layout) {
    }

    public void onOpen(SwipeLayout layout) {
    }

    public void onStartClose(SwipeLayout layout) {
    }

    public void onClose(SwipeLayout layout) {
    }
}
