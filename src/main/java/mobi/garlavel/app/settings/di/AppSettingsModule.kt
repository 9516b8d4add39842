/*
 * Dagger wiring for two parallel app settings stacks, one qualified @Experiments and one
 * @Features, built from the same kinds of parts. Each singleton AppSettingsManagerFacade layers
 * snapshot providers: the helper's defaults, a backend snapshot built on the shared request
 * provider with a qualifier-specific parser, and the debug panel holder when enabled. Storage,
 * parser, analytics and logger are all picked by the same qualifier, so the two stacks never mix
 * parts. Swappers wrap the matching facade, and the nested Bindings module maps the qualified
 * analytics and logger interfaces to concrete classes.
 */
package mobi.garlavel.app.settings.di

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.analytics.SettingsActivatedAnalytics
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.backend.BackendSettingsSnapshotProvider

import com.google.gson.Gson

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.app.settings.analytics.GarlaVelFeaturesAnalytics
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsRequestProvider
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.settings.facade.AppSettingsSwapper
import mobi.garlavel.app.settings.facade.AppSettingsSwapperImpl
import mobi.garlavel.app.settings.facade.logger.AppSettingsLogger
import mobi.garlavel.app.settings.facade.logger.ExperimentAppSettingsLogger
import mobi.garlavel.app.settings.facade.logger.FeatureAppSettingsLogger
import mobi.garlavel.common.mobi.garlavel.app.settings.analytics.ExperimentsActivatedAnalytics
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder

@Module(includes = [AppSettingsModule.Bindings::class])
class AppSettingsModule {

    @Experiments
    @Singleton
    @Provides
    fun provideExperimentsAppSettingsManagerFacade(
        debugPanelCriterion: DebugPanelCriterion,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        @Experiments debug: Lazy<DebugPanelMutableSnapshotHolder>,
        @Experiments parser: GarlaVelAppSettingsParser,
        @Experiments processAppSettingsStorage: GarlaVelAppSettingsStorage,
        @Experiments appSettingsAnalytics: AppSettingsAnalytics,
        @Experiments appSettingsLogger: AppSettingsLogger,
        prefs: Prefs
    ): AppSettingsManagerFacade {

        // Both facades receive the one @Singleton GarlaVelAppSettingsRequestProvider, so while a
        // request is live they read the same cached backend response instead of fetching
        // separately.
        val snapshotProviders = AppSettingsManagerFacade.createSnapshotProviders(
            appExperimentsHelper.defaultSnapshotProvider,
            BackendSettingsSnapshotProvider(requestProvider, parser),
            if (debugPanelCriterion.isDebugPanelEnabled) debug else null
        )
        return AppSettingsManagerFacade(
            snapshotProviders,
            appSettingsAnalytics,
            processAppSettingsStorage,
            appExperimentsHelper,
            appSettingsLogger,
            prefs,
            AppSettingsManagerFacade.Type.EXPERIMENTS
        )
    }

    /**
     * Unscoped, so Dagger creates a new parser for each injection. The selector constant is the
     * only argument that differs from the features parser.
     */
    @Provides
    @Experiments
    fun provideExperimentsGarlaVelAppSettingsParser(
        gson: Gson,
        experimentsAnalytics: GarlaVelExperimentsAnalytics,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): GarlaVelAppSettingsParser {
        return GarlaVelAppSettingsParser(
            appExperimentsHelper,
            experimentsAnalytics,
            gson,
            GarlaVelAppSettingsParser.EXPERIMENTS_SELECTOR
        )
    }

    @Features
    @Singleton
    @Provides
    fun provideFeaturesAppSettingsManagerFacade(
        debugPanelCriterion: DebugPanelCriterion,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        @Features debug: Lazy<DebugPanelMutableSnapshotHolder>,
        @Features parser: GarlaVelAppSettingsParser,
        @Features processAppSettingsStorage: GarlaVelAppSettingsStorage,
        @Features appSettingsAnalytics: AppSettingsAnalytics,
        @Features appSettingsLogger: AppSettingsLogger,
        prefs: Prefs
    ): AppSettingsManagerFacade {

        // Same layering as the experiments facade, using the features helper and the @Features
        // parts.
        val snapshotProviders = AppSettingsManagerFacade.createSnapshotProviders(
            appFeaturesHelper.defaultSnapshotProvider,
            BackendSettingsSnapshotProvider(requestProvider, parser),
            if (debugPanelCriterion.isDebugPanelEnabled) debug else null
        )
        return AppSettingsManagerFacade(
            snapshotProviders,
            appSettingsAnalytics,
            processAppSettingsStorage,
            appFeaturesHelper,
            appSettingsLogger,
            prefs,
            AppSettingsManagerFacade.Type.FEATURES
        )
    }

    @Provides
    @Features
    fun provideFeaturesAppSettingsSwapper(
        @Features facade: AppSettingsManagerFacade
    ): AppSettingsSwapper {
        // Features get a no-op activation tracker, while the experiments swapper reports through
        // ExperimentsActivatedAnalytics.
        return AppSettingsSwapperImpl(facade, object : SettingsActivatedAnalytics {
            override fun trackSettingsActivated(snapshot: RawAppSettingsSnapshot) {
                // Feature activation is not tracked
            }
        })
    }

    @Provides
    @Features
    fun provideFeaturesGarlaVelAppSettingsParser(
        gson: Gson,
        featuresAnalytics: GarlaVelFeaturesAnalytics,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): GarlaVelAppSettingsParser {
        return GarlaVelAppSettingsParser(
            appFeaturesHelper,
            featuresAnalytics,
            gson,
            GarlaVelAppSettingsParser.FEATURES_SELECTOR
        )
    }

    @Provides
    @Experiments
    fun provideExperimentsAppSettingsSwapper(
        @Experiments facade: AppSettingsManagerFacade,
        experimentsActivatedAnalytics: ExperimentsActivatedAnalytics,
    ): AppSettingsSwapper {
        return AppSettingsSwapperImpl(facade, experimentsActivatedAnalytics)
    }

    @Provides
    @Experiments
    fun provideExperimentsGarlaVelAppSettingsStorage(prefs: Prefs): GarlaVelAppSettingsStorage {
        // The prefix keeps experiments and features keys apart in the one shared Prefs, for
        // example "experiments_…updatedKey" versus "features_…updatedKey".
        return GarlaVelAppSettingsStorage(GarlaVelAppSettingsStorage.EXPERIMENTS_PREFIX, prefs)
    }

    @Provides
    @Features
    fun provideFeaturesGarlaVelAppSettingsStorage(prefs: Prefs): GarlaVelAppSettingsStorage {
        return GarlaVelAppSettingsStorage(GarlaVelAppSettingsStorage.FEATURES_PREFIX, prefs)
    }

    @Module
    abstract class Bindings {

        @Binds
        @Experiments
        abstract fun bindExperimentsAppSettingsAnalytics(appSettingsAnalytics: GarlaVelExperimentsAnalytics): AppSettingsAnalytics

        @Binds
        @Experiments
        abstract fun bindExperimentsAppSettingsLogger(appSettingsLogger: ExperimentAppSettingsLogger): AppSettingsLogger

        @Binds
        @Features
        abstract fun bindFeaturesAppSettingsAnalytics(appSettingsAnalytics: GarlaVelFeaturesAnalytics): AppSettingsAnalytics

        @Binds
        @Features
        abstract fun bindFeaturesAppSettingsLogger(appSettingsLogger: FeatureAppSettingsLogger): AppSettingsLogger
    }
}
