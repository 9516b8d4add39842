/*
 * Dagger module that binds IUserSubscribeNavigator for a fragment scope by resolving a lazily
 * injected UserSubscribeNavigator.
 */
package mobi.garlavel.common.mobi.garlavel.data.user.di

import androidx.fragment.app.Fragment

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.common.mobi.garlavel.data.user.IUserSubscribeNavigator
import mobi.garlavel.common.mobi.garlavel.data.user.UserSubscribeNavigator
import mobi.garlavel.di.scope.FragmentScope

@Module
class UserSubscribeFragmentModule {

    /**
     * FragmentScope caches the returned navigator, so navigator.get() runs at most once per scope
     * instance.
     */
    @Provides
    @FragmentScope
    fun provideUserSubscribeNavigator(
        fragment: Fragment,
        navigator: Lazy<UserSubscribeNavigator>
    ): IUserSubscribeNavigator = navigator.get()
}
