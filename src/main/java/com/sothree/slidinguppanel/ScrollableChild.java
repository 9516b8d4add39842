package com.sothree.slidinguppanel;

/**
 * A view inside a sliding panel that says whether it takes a gesture itself: a pinch, or a
 * vertical scroll at a point of the screen, so the panel does not slide instead.
 */
public interface ScrollableChild {

    boolean canBePinched();

    /**
     * Whether the view under the screen point ({@code x}, {@code y}) can scroll vertically in the
     * direction of the gesture ({@code up}: content moving up).
     */
    boolean canScrollVertically(int x, int y, boolean up);
}
