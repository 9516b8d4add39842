/*
 * Supplies activity-level navigation. A navigator holder and a GarlaVelRouter both come from a
 * single Cicerone instance. Two named FragmentCreators are built from the challenges and shop
 * feature APIs, which are obtained through ComponentsFactory.
 */
package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.common.ComponentsFactory
import mobi.garlavel.common.mobi.garlavel.main.menu.navigation.fragments.ShopFragmentCreator
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.navigation.GarlaVelRouter
import mobi.garlavel.main.menu.navigation.fragments.ChallengesFragmentCreator
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreator
import mobi.garlavel.shop.api.ShopApi

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

@Module
object NavigationModule {

    /**
     * Held in a Kotlin object, so the Cicerone is created on first access. That same instance,
     * with its router and holder, is then reused by every activity component for the life of the
     * process.
     */
    private val cicerone = lazy { Cicerone.create(GarlaVelRouter()) }

    private fun getCicerone() = cicerone.value

    @Provides
    @JvmStatic
    @ActivityScope
    fun provideNavigatorHolder(): NavigatorHolder = getCicerone().navigatorHolder

    @Provides
    @JvmStatic
    @ActivityScope
    fun provideRouter(): GarlaVelRouter = getCicerone().router

    @Provides
    @Named("challenges")
    @ActivityScope
    fun provideChallengesFragmentCreator(componentsFactory: ComponentsFactory): FragmentCreator =
        ChallengesFragmentCreator(componentsFactory.get(ChallengesApi::class))

    @Provides
    @Named("shop")
    @ActivityScope
    fun provideShopFragmentCreator(componentsFactory: ComponentsFactory): FragmentCreator =
        ShopFragmentCreator(componentsFactory.get(ShopApi::class))

}
