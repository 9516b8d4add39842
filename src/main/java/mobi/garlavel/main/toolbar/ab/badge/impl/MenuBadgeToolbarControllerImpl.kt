package mobi.garlavel.main.toolbar.ab.badge.impl

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.disposables.CompositeDisposable

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeAnalyticsManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController
import mobi.garlavel.profile.OwnProfileFragment
import mobi.garlavel.util.GarlaVelUtils

/**
 * Shows the shared badge count in one or two badge TextViews of a toolbar.
 */
class MenuBadgeToolbarControllerImpl private constructor(
        private val menuBadgeController: MenuBadgeController,
        private val menuBadgeAnalyticsManager: MenuBadgeAnalyticsManager,
        private val viewHolderFactory: MenuBadgeViewHolderFactory) : MenuBadgeToolbarController {

    constructor(menuBadgeControllerImpl: MenuBadgeController,
                menuBadgeAnalyticsManager: MenuBadgeAnalyticsManager,
                fragment: Fragment) : this(menuBadgeControllerImpl, menuBadgeAnalyticsManager,
            MenuBadgeViewHolderFactory(fragment))

    private var toolbarViewHolder: MenuBadgeViewHolder? = null
    private val disposables = CompositeDisposable()

    private fun updateBadge(count: Int) {
        // Counts of zero or below hide the badge. Analytics fires only while the badge is shown,
        // and the manager dedups it.
        val isVisible = count > 0
        if (isVisible) {
            menuBadgeAnalyticsManager.onMenuBadgeViewed()
        }
        val toolbarViewHolder = toolbarViewHolder
        // getTextViews() is typed List<View>, so views are narrowed to TextView before setting
        // text.
        toolbarViewHolder?.getTextViews()
                ?.filterIsInstance<TextView>()
                ?.forEach {
                    it.text = GarlaVelUtils.getRoundedCounterUnreadContent(count)
                    ViewUtils.setViewVisibility(it, isVisible)
                }
    }

    override fun bind(toolbar: View) {
        toolbarViewHolder = viewHolderFactory.createViewHolder(toolbar)
        menuBadgeController.badgeCounter
                .subscribe { updateBadge(it) }
                .addToDisposable(disposables)
    }

    override fun unbind() {
        // clear() keeps the container reusable for a later bind(). Nulling the holder drops the
        // reference to the toolbar view.
        disposables.clear()
        toolbarViewHolder = null
    }

    private open class MenuBadgeViewHolder(view: View) : DisposableViewHolder {
        private val disposableViewHolder = DefaultDisposableViewHolder(view)

        /**
         * The view lookup is deferred until the first access of value.
         */
        private val badgeTextViewLazy = bindView<TextView>(R.id.tvMenuBadge)
        protected fun getBadgeTextView(): TextView = badgeTextViewLazy.value

        open fun getTextViews(): List<View> = listOf(getBadgeTextView())

        override fun dispose() = disposableViewHolder.dispose()

        override val view: View get() = disposableViewHolder.view
    }

    private class SecondaryMenuBadgeViewHolder(view: View) : MenuBadgeViewHolder(view) {
        private val secondaryBadgeTextViewLazy = bindView<TextView>(R.id.tvSecondaryMenuBadge)
        private fun getSecondaryBadgeTextView(): TextView = secondaryBadgeTextViewLazy.value

        override fun getTextViews(): List<View> = listOf(getBadgeTextView(), getSecondaryBadgeTextView())
    }

    private class MenuBadgeViewHolderFactory(private val fragment: Fragment) {

        fun createViewHolder(view: View): MenuBadgeViewHolder {
            // The own-profile toolbar shows the badge in a second place, tvSecondaryMenuBadge, and
            // other fragments show only tvMenuBadge.
            val isSecondaryBadgeMode = fragment is OwnProfileFragment
            return if (isSecondaryBadgeMode) {
                SecondaryMenuBadgeViewHolder(view)
            } else {
                MenuBadgeViewHolder(view)
            }
        }
    }
}
