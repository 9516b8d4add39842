/*
 * Static hooks for cache progress and total size, both given as longs, with empty bodies that
 * ignore the listener.
 */
package ui.mediacache;

import mobi.garlavel.cache.MediaCacheEntry;

public final class MediaCacheListeners {

    public static void dispatchCacheProgress(MediaCacheEntry.MediaCacheListener listener, long downloadedSize) {
    }

    public static void dispatchCacheSize(MediaCacheEntry.MediaCacheListener listener, long size) {
    }
}
