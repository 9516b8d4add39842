/*
 * Gathers the activity's five fragment creators into one list in a fixed order: non-menu, menu,
 * auth, challenges, shop.
 */
package mobi.garlavel.main.menu.navigation.fragments

import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.social.auth.AuthFragmentCreator

@ActivityScope
class FragmentCreatorsProvider @Inject constructor(
    private val nonMenuFragmentCreator: NonMenuFragmentCreator,
    private val menuFragmentCreator: MenuFragmentCreator,
    private val authFragmentCreator: AuthFragmentCreator,
    @Named("challenges") private val challengesFragmentCreator: FragmentCreator,
    @Named("shop") private val shopFragmentCreator: FragmentCreator
) {

    fun getFragmentCreators(): List<FragmentCreator> =
        listOf(
            nonMenuFragmentCreator,
            menuFragmentCreator,
            authFragmentCreator,
            challengesFragmentCreator,
            shopFragmentCreator
        )
}
