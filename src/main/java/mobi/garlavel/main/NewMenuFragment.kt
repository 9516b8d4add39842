/*
 * Base fragment that adds menu behaviour to the toolbar fragment. In onCreate it takes the menu
 * controller from the activity component, but only when hosted by a MenuActivity. Toolbar setup
 * then attaches the toolbar controller to it, and view teardown detaches it. Injected criteria
 * choose the toolbar layout and opacity, and a popup queue presenter is attached for the view's
 * lifetime.
 */
package mobi.garlavel.main

import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.annotation.LayoutRes

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.Injector
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController
import mobi.garlavel.popup.PopupQueuePresenter

abstract class NewMenuFragment : NewToolbarFragment() {

    @Inject
    lateinit var mNewSectionNamesCriterion: NewSectionNamesCriterion

    @Inject
    lateinit var navigationControllerProxy: NavigationControllerProxy

    @Inject
    lateinit var menuBadgeToolbarController: MenuBadgeToolbarController

    @Inject
    lateinit var popupQueuePresenter: PopupQueuePresenter

    @Inject
    lateinit var featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion

    private var menuController: MenuController? = null

    open val profileNavbarCriterion: ProfileNavbarCriterion? = null


    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setHasOptionsMenu(true)
        // Outside a MenuActivity, menuController stays null, so every later attach and detach call
        // is skipped.
        getActivity()?.let {
            if (it is MenuActivity) {
                val activityComponent: ActivityComponent? = Injector.getActivityComponent(it)
                menuController = activityComponent!!.menuController
            }
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().state(ToolbarState.MENU)
            .addToolbarExtension(menuBadgeToolbarController)
            .customLayoutRes(getToolbarLayout()).apply {
                // Subclasses that keep the default null criterion never get the opacity override.
                if (profileNavbarCriterion?.isEnabled == true) {
                    opacity(214)
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        popupQueuePresenter.attach(view, Bundle.EMPTY)
    }

    override fun onDestroyView() {
        // Popup presenter and menu controller are released before the base teardown, undoing the
        // attaches made in onViewCreated and setupToolbarDecoration.
        popupQueuePresenter.detach()
        menuController?.detachToolbarController(toolbarController)
        super.onDestroyView()
    }

    protected fun getMenuAlpha(): Int = 153

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The fixed alpha of 153 goes to applyMenuAlpha, which does nothing here unless a subclass
        // overrides it.
        applyMenuAlpha(menu, getMenuAlpha())
    }

    protected open fun applyMenuAlpha(menu: Menu, menuAlpha: Int) {
    }

    @LayoutRes
    open fun getToolbarLayout(): Int =
        if (mNewSectionNamesCriterion.isNewSectionNamesEnabled)
            R.layout.new_section_toolbar_layout_without_sections
        else if (featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled) {
            R.layout.featured_collective_tabs_other_menu_toolbar_layout
        } else {
            R.layout.menu_toolbar_layout
        }

    override fun setupToolbarDecoration() {
        super.setupToolbarDecoration()
        menuController?.let {
            // Attaching needs both a menu controller and a toolbar; if either is missing, nothing
            // is attached for this view.
            toolbarController.toolbar?.let {
                menuController?.attachToolbarController(toolbarController)
            }
        }
    }

    companion object
}
