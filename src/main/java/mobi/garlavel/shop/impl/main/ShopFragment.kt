/*
 * Hosts the shop screen. onCreate injects dependencies from the "shop_keeper" component and
 * attaches a fragment navigator to Cicerone. onViewCreated hands a ShopViewDelegate and the view
 * lifecycle to ShopController. Activity results and back presses are forwarded to the controller,
 * and onDestroy notifies it and clears the component holder.
 */
package mobi.garlavel.shop.impl.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import co.`milavia`.bricks.extras.fragment.BackPressedFragment
import co.`milavia`.bricks.extras.fragment.NavigatableFragment
import javax.inject.Inject
import mobi.garlavel.common.fragment.FragmentFullscreenDelegate
import mobi.garlavel.common.navigation.FragmentNavigator
import mobi.garlavel.common.navigation.NonAnimatedTransaction
import mobi.garlavel.shop.api.di.ShopExternalNavigator
import mobi.garlavel.shop.api.di.ShopRewardedAdApi
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.di.UiShopComponent
import mobi.garlavel.shop.impl.di.UiShopComponentHolder
import mobi.garlavel.shop.impl.main.ui.controller.ShopController
import mobi.garlavel.shop.impl.main.ui.view.ShopViewDelegate
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

class ShopFragment : Fragment(R.layout.shop_main_fragment), NonAnimatedTransaction, NavigatableFragment,
    BackPressedFragment {

    @Inject
    lateinit var cicerone: Cicerone<Router>

    @Inject
    lateinit var shopController: ShopController

    @Inject
    lateinit var shopExternalNavigator: ShopExternalNavigator

    @Inject
    lateinit var shopRewardedAdApi: ShopRewardedAdApi

    /**
     * Registered as a field initializer because a fragment must register for activity results
     * before it is created; results reach shopController, so injection must have run by then.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            shopController.onActivityResult(activityResult)
        }

    private var component: UiShopComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and the cicerone call; if the holder returns null,
        // the lateinit fields stay unset and the next line throws.
        component = UiShopComponentHolder.get(this, "shop_keeper").also {
            it?.inject(this)
        }
        cicerone.getNavigatorHolder().setNavigator(FragmentNavigator(requireActivity(), R.id.fragmentFrame))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is notified after super.onDestroy, and then the shared holder and the
        // local reference are cleared.
        shopController.onFragmentDestroyed()
        UiShopComponentHolder.clear()
        component = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate is rebuilt for each view and tied to viewLifecycleOwner, so it follows the
        // view's lifetime.
        shopController.onViewCreated(
            ShopViewDelegate(this, shopExternalNavigator, shopRewardedAdApi, viewLifecycleOwner, launcher, cicerone.router),
            viewLifecycleOwner.lifecycle.asEssentyLifecycle(),
        )
        FragmentFullscreenDelegate().attachFullscreenCallbacks(this, lifecycle.asEssentyLifecycle(), view, view.findViewById(R.id.toolbar))
    }

    /**
     * Always reports the press as consumed, after the controller has handled it.
     */
    override fun handleBackPressed(): Boolean = true.also {
        shopController.handleBackPressed()
    }
}
