/*
 * Binds the content ViewStub from the given view by id through bindView. Its dispose is empty and
 * releases nothing.
 */
package mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder

import android.view.View
import android.view.ViewStub
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView

class DefaultDisposableViewStubContentHolder(override val view: View) :
    DisposableViewStubContentHolder {
    override val vsContent by bindView<ViewStub>(R.id.vsContent)

    override fun dispose() {}
}
