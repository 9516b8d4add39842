/*
 * Contract for the shop screen's controller, which gets the created view with its lifecycle,
 * fragment destruction, activity results and back presses.
 */
package mobi.garlavel.shop.impl.main.ui.controller

import androidx.activity.result.ActivityResult
import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.shop.impl.main.ui.view.ShopView

interface ShopController {
    fun onViewCreated(view: ShopView, lifecycle: Lifecycle)
    fun onFragmentDestroyed()
    fun onActivityResult(activityResult: ActivityResult)
    fun handleBackPressed()
}
