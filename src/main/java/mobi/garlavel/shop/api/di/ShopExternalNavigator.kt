/*
 * Navigation out of the shop: studio screen, an auth Intent built from a Bundle, and the root main
 * screen.
 */
package mobi.garlavel.shop.api.di

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface ShopExternalNavigator {
    fun openStudioScreen(fragmentManager: FragmentManager)
    fun getAuthIntent(bundle: Bundle): Intent
    fun openRootMainScreen()
}
