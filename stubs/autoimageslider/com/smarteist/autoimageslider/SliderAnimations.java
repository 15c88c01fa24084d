/*
 * Stand-in for the outside library Android Image Slider (com.smarteist.autoimageslider), which no
 * registry reachable here serves. Written from the app's calls only.
 */
package com.smarteist.autoimageslider;

/** How pages move: DEPTHTRANSFORMATION lets the leaving page fade and shrink behind the next. */
public enum SliderAnimations {
    DEPTHTRANSFORMATION
}
