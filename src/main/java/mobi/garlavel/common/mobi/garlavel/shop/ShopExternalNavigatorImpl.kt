/*
 * Routes shop requests to screens outside the shop: an auth intent, the studio and the root main
 * menu item.
 */
package mobi.garlavel.common.mobi.garlavel.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.Lazy
import mobi.garlavel.common.mobi.garlavel.gallery_new.RestartGalleryController
import mobi.garlavel.shop.api.di.ShopExternalNavigator
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.studio.OpenStudioInteractor

class ShopExternalNavigatorImpl(
    private val openStudioInteractor: Lazy<OpenStudioInteractor>,
    private val context: Context,
    private val restartGalleryController: RestartGalleryController
) : ShopExternalNavigator {

    override fun getAuthIntent(bundle: Bundle): Intent {
        // The caller's bundle goes in beside the fixed source string "wallet".
        return AuthActivity.createAuthIntent(context, "wallet", bundle)
    }

    override fun openStudioScreen(fragmentManager: FragmentManager) {
        // The interactor is a dagger Lazy, so it is only created on the first studio request.
        openStudioInteractor.get().checkRestrictionsAndOpenStudioIfPossible(fragmentManager)
    }

    override fun openRootMainScreen() {
        restartGalleryController.openRootMainMenuItem()
    }
}
