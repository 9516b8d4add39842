/*
 * Binds the crop root layout, the content ViewStub and the CropView from the given view by id
 * through bindView. Its dispose is empty, so disposing releases nothing here.
 */
package mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.cropview.CropView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView

class DefaultDisposableCropViewHolder(override val view: View) :
    DisposableCropViewHolder {
    override val clCropRoot by bindView<ConstraintLayout>(R.id.clCropRoot)
    override val vsCropContent by bindView<ViewStub>(R.id.vsCropContent)
    override val cropView by bindView<CropView>(R.id.cropView)

    override fun dispose() {}
}
