/*
 * Decides whether a gallery cell gets an overlay, from the item's type and its adapter position.
 * Factory.create starts from a State without overlay and replaces it only for ad, content and
 * extra-element items, or for extra items whose provider supports smile/unsmile. In each of these
 * cases the same position bit test decides.
 */
package mobi.garlavel.gallery.decorations;

import android.text.TextUtils;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterFakeSmileProvider;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public class State {
    /**
     * Read-only result of the factory; an instance never changes after construction.
     */
    public final boolean mHasOverlay;

    public State(boolean hasOverlay) {
        mHasOverlay = hasOverlay;
    }

    public static class Factory {
        /**
         * A null item, or an item whose type matches none of the branches, keeps the default
         * State(false). This includes an extra item that is not a GalleryAdapterFakeSmileProvider
         * or does not support smile/unsmile.
         */
        public static State create(GalleryAdapterItem item, int position) {
            State state = new State(false);
            if (item == null) {
                return state;
            }

            // The overlay is shown unless bit 2 is set
            if (TextUtils.equals("TYPE_AD", item.type)
                    || TextUtils.equals("TYPE_CONTENT", item.type)) {
                // The mask picks the bit of value 2, so positions 0, 1, 4, 5, 8 and 9 get the
                // overlay and 2, 3, 6 and 7 do not. For example, 5 is 101, and 101 & 010 is 0, so
                // it gets the overlay; 6 is 110, so the test gives 2 and there is no overlay.
                boolean hasOverlay = (position & 2) == 0;
                state = new State(hasOverlay);
            } else if (TextUtils.equals("TYPE_EXTRA_ELEMENT", item.type)) {
                boolean hasOverlay = (position & 2) == 0;
                state = new State(hasOverlay);
            } else if (TextUtils.equals("TYPE_EXTRA", item.type)
                    && item instanceof GalleryAdapterFakeSmileProvider
                    && ((GalleryAdapterFakeSmileProvider) item).isSupportedSmileUnsmile()) {
                boolean hasOverlay = (position & 2) == 0;
                state = new State(hasOverlay);
            }

            return state;
        }

        private Factory() {
            // Nothing to do
        }
    }
}
