/*
 * Binds the preview root ConstraintLayout and the preview ViewStub from the given view by id
 * through bindView. Its dispose is empty, so disposing releases nothing here.
 */
package mobi.garlavel.common.mobi.garlavel.studio.v2.preview.holder

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView

class DefaultStudioCaptionPreviewViewHolder(override val view: View) :
    StudioCaptionPreviewViewHolder {
    override val clPreviewRoot by bindView<ConstraintLayout>(R.id.clPreviewRoot)
    override val vsPreview by bindView<ViewStub>(R.id.vsPreview)

    override fun dispose() {}
}
