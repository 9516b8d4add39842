/*
 * Supplies the router and navigator holder of the challenge screens from one Cicerone instance
 * held by the module. Commands sent to the router reach whatever navigator is set on the holder.
 * Dagger creates the module itself, so each UI component gets its own Cicerone.
 */
package mobi.garlavel.challenges.impl.di

import dagger.Module
import dagger.Provides
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter
import mobi.garlavel.common.di.UiFeatureScope
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

@Module
internal class NavigationModule {

    private val cicerone: Cicerone<ChallengeRouter> = Cicerone.create(ChallengeRouter())

    @UiFeatureScope
    @Provides
    fun provideRouter(): ChallengeRouter {
        return cicerone.router
    }

    @UiFeatureScope
    @Provides
    fun providesNavigationHolder(): NavigatorHolder {
        return cicerone.navigatorHolder
    }
}
