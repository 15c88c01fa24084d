/*
 * Stand-in for the outside library Android Image Slider (com.smarteist.autoimageslider), which no
 * registry reachable here serves. Written from the app's calls only.
 */
package com.smarteist.autoimageslider;

/** How the page indicator marks the current page: FILL fills its dot. */
public enum IndicatorAnimations {
    FILL
}
