// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): written from this project's callers.
package com.brandongogetap.stickyheaders.exposure;

import android.view.View;

/**
 * Told when the floating header view is bound to a header position (again each time it is
 * rebound, also to another position) and when it is taken off the screen.
 */
public interface StickyHeaderListener {
    void headerAttached(View headerView, int adapterPosition);

    void headerDetached(View headerView, int adapterPosition);
}
