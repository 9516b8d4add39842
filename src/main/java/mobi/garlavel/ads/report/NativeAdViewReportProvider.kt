package mobi.garlavel.ads.report

import android.view.View
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * The native ad view now on screen, for the report's screenshot: set while a native ad view is
 * attached.
 */
@FragmentScope
class NativeAdViewReportProvider @Inject constructor() {
    var view: View? = null
        private set

    fun attach(view: View) {
        this.view = view
    }

    fun detach() {
        view = null
    }
}
