/*
 * Fades and shrinks pages as a pager scrolls, where position 0 is the centred page and ±1 is a
 * neighbour one page away. Only pages on the side chosen by setDirection are animated, and the
 * other side stays at full size and opacity. Pages more than one page away are hidden.
 */
package mobi.garlavel.gallery;

import android.view.View;

import javax.inject.Inject;

public class GalleryPageTransformer {

    private boolean forwardDirection = true;

    @Inject
    public GalleryPageTransformer() {
    }

    public void setDirection(boolean forwardDirection) {
        this.forwardDirection = forwardDirection;
    }

    public void transformPage(View page, float position) {
        if (position < -1.0f) {
            setAlpha(page, 0f);
        } else if (position < 0f) {
            // Forward direction animates pages at negative positions, and backward direction
            // animates those at positive positions.
            if (forwardDirection) {
                transformAdjacentPage(page, position);
            } else {
                resetPage(page);
            }
        } else {
            // Position 0 lands here, and both branches leave it at full size and opacity, because
            // transformAdjacentPage with 0 gives scale 1 and alpha 1.
            if (position <= 1.0f) {
                if (forwardDirection) {
                    resetPage(page);
                } else {
                    transformAdjacentPage(page, position);
                }
            } else {
                setAlpha(page, 0f);
            }
        }
    }

    private void transformAdjacentPage(View page, float position) {
        final float absPosition = Math.abs(position);

        // Scale drops by a quarter per page of distance, and alpha fades to zero at one page away.
        // For example, position -0.4 gives scale 0.9 and alpha 0.6.
        setScale(page, 1 - 0.25f * absPosition);
        setAlpha(page, 1 - absPosition);
    }

    private void resetPage(View page) {
        setScale(page, 1f);
        setAlpha(page, 1f);
    }

    private void setScale(View view, float value) {
        view.setScaleX(value);
        view.setScaleY(value);
    }

    private void setAlpha(View view, float value) {
        view.setAlpha(value);
    }
}
