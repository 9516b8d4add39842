/*
 * Pairs a view with a dispose hook for its owner to call.
 */
package mobi.garlavel.common.holder

import android.view.View

public interface DisposableViewHolder {
    public val view: View
    public fun dispose()
}
