/*
 * Holds two static hooks that take an extra-element items manager, but both bodies are empty, so
 * neither call touches the manager.
 */
package gallery.extra;

import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface;

public final class ExtraElementListeners {

    public static void notifyItemsChanged(ExtraElementItemsManagerInterface manager) {
    }

    public static void notifyItemsCleared(ExtraElementItemsManagerInterface manager) {
    }
}
