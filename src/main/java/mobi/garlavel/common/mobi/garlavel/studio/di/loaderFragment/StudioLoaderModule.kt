/*
 * Builds the loading dialog's graph. It creates a StudioLoadingDelegate from the navigator and
 * criteria supplied by the activity dependencies, and a StudioRestrictionProvider backed by the
 * app's Retrofit service. The delegate receives the restriction source from the second provider
 * method. Neither method is scoped, so each injection creates a new provider and delegate.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.rx2.await
import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.PublishingRestriction
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioLoadingDelegate
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioRestrictionProvider
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.studio.StudioNavigator
import mobi.garlavel.studio.ab.StudioCriterion

@Module
class StudioLoaderModule {
    @Provides
    fun provideLoaderDelegate(
        studioRestrictionProvider: StudioRestrictionProvider,
        studioNavigator: StudioNavigator,
        challengesCriterion: ChallengesCriterion,
        studioCriterion: StudioCriterion
    ): StudioLoadingDelegate =
        StudioLoadingDelegate(studioRestrictionProvider, studioNavigator, studioCriterion)

    @Provides
    fun provideStudioOpenRestrictionDataSource(retrofit: Retrofit): StudioRestrictionProvider =
        object : StudioRestrictionProvider {
            override suspend fun getPublishingRestriction(): PublishingRestriction {
                // Suspends until the Rx request emits; a request error is rethrown from this
                // suspend call to the delegate.
                return retrofit.rest.value.checkRestriction().await()
            }
        }
}
