/*
 * Dagger module that binds ChallengeRepositoryImpl as the ChallengeRepository, so the feature
 * component holds one instance per FeatureScope.
 */
package mobi.garlavel.challenges.impl.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepositoryImpl
import mobi.garlavel.common.di.FeatureScope

@Module
internal abstract class ChallengeMainModule {

    @FeatureScope
    @Binds
    abstract fun bindChallengeRepository(impl: ChallengeRepositoryImpl): ChallengeRepository
}
