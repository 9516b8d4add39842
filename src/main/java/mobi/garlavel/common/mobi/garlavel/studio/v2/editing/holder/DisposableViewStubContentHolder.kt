/*
 * Disposable holder contract that exposes only a content ViewStub.
 */
package mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder

import android.view.ViewStub
import mobi.garlavel.common.holder.DisposableViewHolder

interface DisposableViewStubContentHolder : DisposableViewHolder {
    val vsContent: ViewStub
}
