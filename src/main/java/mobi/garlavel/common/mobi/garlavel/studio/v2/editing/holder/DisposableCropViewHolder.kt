/*
 * Disposable holder contract exposing the crop root layout, its CropView and a ViewStub for crop
 * content.
 */
package mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder

import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.cropview.CropView
import mobi.garlavel.common.holder.DisposableViewHolder

interface DisposableCropViewHolder : DisposableViewHolder {
    val clCropRoot: ConstraintLayout
    val cropView: CropView
    val vsCropContent: ViewStub
}
