package mobi.garlavel.main.menu.regular

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.garlavel.R
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.MenuActionsDirector
import mobi.garlavel.main.menu.MenuHolder
import mobi.garlavel.main.menu.MenuState
import mobi.garlavel.main.toolbar.ToolbarController
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.search.explore.ExploreMainPageCriterion

/**
 * The main menu laid over the main screen: it slides in from the side over a dimmed screen and
 * slides out again. The menu button of the screen's toolbar opens it; the title of that toolbar
 * can flip to a secondary title.
 */
class AnimatedMenuViewHolder(
    private val activity: Activity,
    private val mainMenuAdapter: MainMenuAdapter,
    private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater,
    private val menuActionsDirector: MenuActionsDirector,
    private val menuToolbarResourcesHolder: MenuToolbarResourcesHolder,
    private val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
    private val newSectionNamesCriterion: NewSectionNamesCriterion,
    private val menuItemsProvider: MenuItemsProvider,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val exploreMainPageCriterion: ExploreMainPageCriterion,
    private val interstitialActionClickController: InterstitialActionClickController,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
    private val profileNavbarCriterion: ProfileNavbarCriterion
) : MenuViewHolder {

    private var menuHolder: MenuHolder? = null
    private var menuDimView: View? = null
    private var menuState = MenuState.HIDDEN
    private var toolbarController: ToolbarController? = null
    private var flipperHelper: ToolbarViewFlipperHelper? = null

    override fun bind(rootView: View, savedInstanceState: Bundle?) {
        val menuView = LayoutInflater.from(activity).inflate(R.layout.main_menu_layout, rootView as ViewGroup, false)
        rootView.addView(menuView)
        val holder = MenuHolder(menuView, menuActionsDirector)
        menuHolder = holder
        menuDimView = menuView.findViewById(R.id.menuDimView)
        holder.mainMenuList.layoutManager = LinearLayoutManager(activity)
        holder.mainMenuList.adapter = mainMenuAdapter
        mainMenuAdapter.setItems(menuItemsProvider.getMenuItems())
        mainMenuAdapter.onItemClick = { item -> menuActionsDirector.onMenuItemClick(item) }

        savedInstanceState?.let { state ->
            (state.getSerializable(STATE_SELECTED_ITEM) as? MainMenuItem)?.let { mainMenuAdapter.selectedItem = it }
            menuState = state.getSerializable(STATE_MENU_STATE) as? MenuState ?: MenuState.HIDDEN
        }
        applyMenuVisibility(animate = false)
    }

    override fun destroy() {
        mainMenuAdapter.onItemClick = null
        flipperHelper?.destroy()
        flipperHelper = null
        menuHolder?.let { holder ->
            holder.mainMenuList.adapter = null
            (holder.menuView.parent as? ViewGroup)?.removeView(holder.menuView)
            holder.destroy()
        }
        menuHolder = null
        menuDimView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STATE_SELECTED_ITEM, mainMenuAdapter.selectedItem)
        outState.putSerializable(STATE_MENU_STATE, menuState)
    }

    override fun getMenuState(): MenuState = menuState

    override fun showMenu() {
        if (menuState == MenuState.SHOWN) return
        menuState = MenuState.SHOWN
        applyMenuVisibility(animate = true)
        menuActionsDirector.onMenuShown()
    }

    override fun tryToHideMenu() {
        if (menuState == MenuState.HIDDEN) return
        menuState = MenuState.HIDDEN
        applyMenuVisibility(animate = true)
        menuActionsDirector.onMenuHidden()
    }

    override fun hasCurrentItem(): Boolean = mainMenuAdapter.selectedItem != null

    override fun selectItem(menuItem: MainMenuItem) {
        mainMenuAdapter.selectedItem = menuItem
    }

    override fun updateCounters(counters: Counters) {
        mainMenuAdapter.setCounters(counters)
    }

    override fun setNextIssueTime(nextIssueTime: Long) {
        mainMenuAdapter.setNextIssueTime(nextIssueTime)
    }

    /**
     * A menu screen's toolbar gets the menu button, which opens the menu.
     */
    override fun onToolbarControllerCreated(toolbarController: ToolbarController) {
        this.toolbarController = toolbarController
        toolbarController.toolbar?.let { toolbar ->
            toolbar.navigationIcon = menuToolbarResourcesHolder.getMenuIcon()
            toolbar.setNavigationOnClickListener { menuActionsDirector.showMenu() }
        }
    }

    override fun onToolbarControllerDetached() {
        toolbarController = null
        flipperHelper?.destroy()
        flipperHelper = null
    }

    override fun setCustomToolbarFlipperHelper(helper: ToolbarViewFlipperHelper) {
        flipperHelper?.takeIf { it !== helper }?.destroy()
        flipperHelper = helper
    }

    override fun setSecondaryTitle(secondaryTitle: String?) {
        toolbarController?.toolbar?.subtitle = secondaryTitle
    }

    override fun setToolbarAlpha(alpha: Float) {
        flipperHelper?.setToolbarAlpha(alpha) ?: toolbarController?.toolbar?.setAlpha(alpha)
    }

    override fun showTitleIcons(show: Boolean) {
        toolbarController?.toolbar?.navigationIcon = if (show) menuToolbarResourcesHolder.getMenuIcon() else null
    }

    override fun twistToMainTitle() {
        flipperHelper?.twistToMainView()
    }

    override fun twistToSecondaryTitle() {
        flipperHelper?.twistToSecondaryView()
    }

    private fun applyMenuVisibility(animate: Boolean) {
        val holder = menuHolder ?: return
        val menuLayout = holder.mainMenuLayout
        val isShown = menuState == MenuState.SHOWN
        menuDimView?.visibility = if (isShown) View.VISIBLE else View.GONE
        if (!animate) {
            holder.menuView.visibility = if (isShown) View.VISIBLE else View.GONE
            menuLayout.translationX = 0f
            return
        }
        if (isShown) {
            holder.menuView.visibility = View.VISIBLE
            menuLayout.translationX = -menuLayout.width.toFloat()
            menuLayout.animate().translationX(0f).setDuration(ANIMATION_DURATION_MS).withEndAction(null).start()
        } else {
            menuLayout.animate()
                .translationX(-menuLayout.width.toFloat())
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction { holder.menuView.visibility = View.GONE }
                .start()
        }
    }

    private companion object {
        const val STATE_SELECTED_ITEM = "AnimatedMenuViewHolder.SELECTED_ITEM"
        const val STATE_MENU_STATE = "AnimatedMenuViewHolder.MENU_STATE"
        const val ANIMATION_DURATION_MS = 250L
    }
}
