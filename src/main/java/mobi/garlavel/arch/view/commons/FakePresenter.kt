package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter

/**
 * Does nothing: stands where a presenter is required but the feature is off.
 */
open class FakePresenter @Inject constructor() : Presenter {
    override fun attach(view: View, args: Bundle) = Unit
    override fun detach() = Unit
}
