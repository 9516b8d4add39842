/*
 * Disposable holder contract that exposes only a caption ViewStub.
 */
package mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder

import android.view.ViewStub
import mobi.garlavel.common.holder.DisposableViewHolder

interface DisposableViewStubCaptionHolder : DisposableViewHolder {
    val vsCaption: ViewStub
}
