/*
 * Connects menu navigation to the shop module: supports checks the key against the shop's list of
 * screen keys, and getFragment asks the shop API for the matching fragment, returning null for a
 * null key.
 */
package mobi.garlavel.common.mobi.garlavel.main.menu.navigation.fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreator
import mobi.garlavel.shop.api.ShopApi

class ShopFragmentCreator(
    private val shopApi: ShopApi
) : FragmentCreator {

    override fun getFragment(screenKey: String?, data: Any?, intent: Intent?): Fragment? =
        screenKey?.let { shopApi.provideFragmentByScreenKey(it) }

    override fun supports(screenKey: String?): Boolean =
        shopApi.provideScreenKeys().contains(screenKey)
}
