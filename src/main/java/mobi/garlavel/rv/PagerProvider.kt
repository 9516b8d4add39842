package mobi.garlavel.rv

import android.view.View

/**
 * Gives the view that pages the items.
 */
interface PagerProvider {

    fun getView(): View
}
