package mobi.garlavel.inappupdate.presenter

import android.os.Bundle
import android.view.View
import dagger.Lazy
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.inappupdate.criterion.InAppUpdatesCriterion

/**
 * Shows one of the app update popups: the force update one when an update is forced, else the
 * in-app update one when in-app updates are on, else none. Only the chosen presenter is built.
 */
class AppUpdatesPresenter(
    private val inAppUpdatesCriterion: InAppUpdatesCriterion,
    private val forceUpdateCriterion: ForceUpdateCriterion,
    private val forceUpdatePresenter: Lazy<Presenter>,
    private val inAppUpdatesPresenter: Lazy<Presenter>
) : Presenter {

    private var activePresenter: Presenter? = null

    override fun attach(view: View, args: Bundle) {
        activePresenter = when {
            forceUpdateCriterion.isForceUpdateEnabled() -> forceUpdatePresenter.get()
            inAppUpdatesCriterion.isInAppUpdatesEnabled() -> inAppUpdatesPresenter.get()
            else -> null
        }
        activePresenter?.attach(view, args)
    }

    override fun detach() {
        activePresenter?.detach()
        activePresenter = null
    }
}
