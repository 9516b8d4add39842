// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): written from this project's callers.
package com.brandongogetap.stickyheaders.exposure;

/** Marks an adapter item that sticks to the top of the list while its section scrolls under it. */
public interface StickyHeader {
}
