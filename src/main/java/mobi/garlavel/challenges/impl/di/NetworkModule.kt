/*
 * Creates the ChallengeNetworkApi from the shared FeatureNetworkProvider, once per FeatureScope,
 * so the feature component holds a single API instance.
 */
package mobi.garlavel.challenges.impl.di

import dagger.Module
import dagger.Provides
import mobi.garlavel.challenges.impl.remote.repository.ChallengeNetworkApi
import mobi.garlavel.common.di.FeatureNetworkProvider
import mobi.garlavel.common.di.FeatureScope

@Module
internal class NetworkModule {

    @FeatureScope
    @Provides
    fun provideChallengeNetworkApi(networkProvider: FeatureNetworkProvider): ChallengeNetworkApi {
        return networkProvider.provideNetworkApi(ChallengeNetworkApi::class.java)
    }
}
