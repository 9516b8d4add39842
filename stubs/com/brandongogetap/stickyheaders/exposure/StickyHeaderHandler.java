// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): written from this project's callers.
package com.brandongogetap.stickyheaders.exposure;

import java.util.List;

/**
 * Gives the layout manager the adapter's items, index for index with adapter positions; the items
 * that implement {@link StickyHeader} are the headers.
 */
public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
