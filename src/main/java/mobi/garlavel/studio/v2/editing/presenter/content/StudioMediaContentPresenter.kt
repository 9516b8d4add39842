/*
 * Describes a studio presenter for one media type. It is attached together with its fragment, is
 * told about pause and resume, and turns content plus modifications into content ready to publish.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

interface StudioMediaContentPresenter : Presenter {

	fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY)

	fun onPause()

	fun onProcess(
		content: StudioMediaContent,
		modifications: StudioContentModifications
	): Observable<StudioMediaContent>

	fun onResume()
}
