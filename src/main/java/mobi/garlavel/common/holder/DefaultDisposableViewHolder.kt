/*
 * Wraps a view as a holder that has nothing to release on dispose.
 */
package mobi.garlavel.common.holder

import android.view.View

public class DefaultDisposableViewHolder(override val view: View) : DisposableViewHolder {
    override fun dispose() {
        /* nop */
    }
}
