package mobi.garlavel.debugpanel.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.debugpanel.DebugUserAgentProvider
import mobi.garlavel.helpers.UserAgentProvider
import mobi.garlavel.helpers.UserAgentProviderImpl
import mobi.garlavel.international.manager.RegionManager

@Module
class DebugPanelModule {

    /**
     * The app's user agent, which the debug panel may replace (its API settings module reads it
     * as a DebugUserAgentProvider). Without a debug value it is the app's own.
     */
    @Provides
    @Singleton
    fun provideUserAgentProvider(regionManager: RegionManager, prefs: Prefs): UserAgentProvider =
        DebugUserAgentProvider(UserAgentProviderImpl(regionManager), prefs)
}
