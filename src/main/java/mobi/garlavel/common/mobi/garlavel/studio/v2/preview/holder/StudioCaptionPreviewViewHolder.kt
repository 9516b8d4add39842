/*
 * Disposable holder contract for a caption preview, exposing its root ConstraintLayout and a
 * preview ViewStub.
 */
package mobi.garlavel.common.mobi.garlavel.studio.v2.preview.holder

import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.garlavel.common.holder.DisposableViewHolder

interface StudioCaptionPreviewViewHolder : DisposableViewHolder {
    val clPreviewRoot: ConstraintLayout
    val vsPreview: ViewStub
}
