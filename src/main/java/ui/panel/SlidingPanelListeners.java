/*
 * Mirrors the two SlidingUpPanelLayout.PanelSlideListener callbacks, slide offset and state
 * change, as static methods whose empty bodies never reach the listener.
 */
package ui.panel;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class SlidingPanelListeners {

    public static void dispatchPanelSlide(SlidingUpPanelLayout.PanelSlideListener listener, View panel, float slideOffset) {
    }

    public static void dispatchPanelStateChanged(SlidingUpPanelLayout.PanelSlideListener listener, View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
