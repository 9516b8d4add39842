package mobi.garlavel.ads.antifraud.di

import dagger.Module
import dagger.Provides
import mobi.garlavel.rest.otherside.OthersRetrofit
import mobi.garlavel.rest.protective.ProtectiveMediaServiceInterface

/**
 * The protective-media pixel service, from the client of services other than the app's backend.
 */
@Module
class ProtectiveNetworkModule {

    @Provides
    fun provideProtectiveMediaService(othersRetrofit: OthersRetrofit): ProtectiveMediaServiceInterface =
        othersRetrofit.protectiveMediaService
}
