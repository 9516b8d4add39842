/*
 * Stand-in of the sliding-up panel library in the form this app uses it (a fork of the open-source
 * AndroidSlidingUpPanel whose extra members no registry serves): asks whether the panel may take a
 * vertical drag that starts at a point over its scrollable view. Subclasses in the app answer from
 * their content.
 */
package com.sothree.slidinguppanel;

import android.view.View;

public class ScrollableViewHelper {

    /** True when a drag starting at the screen point (pointX, pointY) may move the panel. */
    public boolean isScrollAllowedHere(View scrollableView, int pointX, int pointY) {
        return true;
    }
}
