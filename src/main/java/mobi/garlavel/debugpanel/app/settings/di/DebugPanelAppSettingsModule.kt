/*
 * Wires two parallel debug panel settings graphs, one under the Experiments qualifier and one
 * under Features. In each graph, a singleton mutable snapshot holder and a singleton default
 * snapshot provider are shared by the unscoped settings provider, the AppSettingsModule and the
 * AdsAppSettingsModule. Because of that sharing, edits made through either panel module reach the
 * same holder, and that holder then feeds the settings snapshot. The graphs differ in the holder
 * Type, the helper that supplies default snapshots, the helper passed to the settings provider,
 * and the string resources shown in the panel.
 */
package mobi.garlavel.debugpanel.app.settings.di

import android.app.Application
import com.google.gson.Gson
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsRequestProvider
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelCustomDefaultsProvider
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelDefaultSnapshotProvider
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelTestValuesProvider
import mobi.garlavel.debugpanel.modules.AdsAppSettingsModule
import mobi.garlavel.debugpanel.modules.AppSettingsModule
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Every binding carries a qualifier, so consumers must request Experiments or Features explicitly;
 * this module provides no unqualified holder, provider or panel module.
 */
@Module
class DebugPanelAppSettingsModule {

    /**
     * Builds the experiments panel module from the singleton experiments holder and the
     * experiments provider, and gives it the experiments string resources.
     */
    @Experiments
    @Provides
    fun provideExperimentsAppSettingsModule(
        @Experiments provider: DebugPanelSettingsWithTestParamsProvider,
        @Experiments holder: DebugPanelMutableSnapshotHolder,
        runner: JobRunnerProxy,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) = AppSettingsModule(
        holder,
        provider,
        runner,
        AppSettingsModule.AppSettingsModuleUI(
            R.string.ab_experiment_module_title,
            R.string.are_experiments_overridden,
            R.string.save_experiments_button_text
        ), appExperimentsHelper
    )

    /**
     * Receives the same singleton experiments holder as the AppSettingsModule above, so both panel
     * modules act on one set of settings.
     */
    @Experiments
    @Provides
    fun provideExperimentsAdsSettingsModule(
        @Experiments debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
        @Experiments debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
        disableAdsPanelStateController: DisableAdsPanelStateController,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) = AdsAppSettingsModule(
        debugPanelMutableSnapshotHolder,
        debugPanelSettingsWithTestParamsProvider,
        disableAdsPanelStateController,
        appExperimentsHelper
    )

    /**
     * Unscoped, so each injection creates a new provider. It combines the experiments parser,
     * facade and default snapshot provider with the shared request and test values providers. The
     * argument order in the constructor call differs from the parameter order.
     */
    @Experiments
    @Provides
    fun provideExperimentsDebugPanelFeaturesWithTestParamsProvider(
        @Experiments parser: GarlaVelAppSettingsParser,
        @Experiments appSettingsManagerFacade: AppSettingsManagerFacade,
        @Experiments debugPanelDefaultSnapshotProvider: DebugPanelDefaultSnapshotProvider,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        testValuesProvider: DebugPanelTestValuesProvider,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) = DebugPanelSettingsWithTestParamsProvider(
        parser,
        requestProvider,
        appExperimentsHelper,
        testValuesProvider,
        appSettingsManagerFacade,
        debugPanelDefaultSnapshotProvider
    )

    /**
     * Singleton; wraps the experiments helper's default snapshot provider with the custom defaults
     * provider.
     */
    @Singleton
    @Experiments
    @Provides
    fun provideExperimentsDebugPanelDefaultSnapshotProvider(
        customDefaultsProvider: DebugPanelCustomDefaultsProvider,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) =
        DebugPanelDefaultSnapshotProvider(
            appExperimentsHelper.defaultSnapshotProvider,
            customDefaultsProvider
        )

    /**
     * Singleton, so there is one instance per component. Building it blocks the injecting thread
     * while its PrefsEditor initializes and saved experiments are restored.
     */
    @Singleton
    @Experiments
    @Provides
    fun provideExperimentsDebugPanelMutableSnapshotHolder(
        application: Application,
        prefs: Prefs,
        gson: Lazy<Gson>
    ) =
        DebugPanelMutableSnapshotHolder(
            application,
            DebugPanelMutableSnapshotHolder.Type.EXPERIMENTS,
            prefs,
            gson
        )

    /**
     * Same wiring as the experiments module, but with the features holder, the features provider
     * and the features string resources.
     */
    @Features
    @Provides
    fun provideFeaturesAppSettingsModule(
        @Features provider: DebugPanelSettingsWithTestParamsProvider,
        @Features holder: DebugPanelMutableSnapshotHolder,
        runner: JobRunnerProxy,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) = AppSettingsModule(
        holder,
        provider,
        runner,
        AppSettingsModule.AppSettingsModuleUI(
            R.string.features_module_title,
            R.string.are_features_overridden,
            R.string.save_features_button_text
        ), appExperimentsHelper
    )

    /**
     * Shares the singleton features holder with the features AppSettingsModule.
     */
    @Features
    @Provides
    fun provideFeaturesAdsSettingsModule(
        @Features debugPanelMutableSnapshotHolder: DebugPanelMutableSnapshotHolder,
        @Features debugPanelSettingsWithTestParamsProvider: DebugPanelSettingsWithTestParamsProvider,
        disableAdsPanelStateController: DisableAdsPanelStateController,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) = AdsAppSettingsModule(
        debugPanelMutableSnapshotHolder,
        debugPanelSettingsWithTestParamsProvider,
        disableAdsPanelStateController,
        appExperimentsHelper
    )

    /**
     * Mirrors the experiments provider, but passes the features parser, facade, default snapshot
     * provider and helper.
     */
    @Features
    @Provides
    fun provideFeaturesDebugPanelFeaturesWithTestParamsProvider(
        @Features parser: GarlaVelAppSettingsParser,
        @Features appSettingsManagerFacade: AppSettingsManagerFacade,
        @Features debugPanelDefaultSnapshotProvider: DebugPanelDefaultSnapshotProvider,
        requestProvider: GarlaVelAppSettingsRequestProvider,
        testValuesProvider: DebugPanelTestValuesProvider,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ) = DebugPanelSettingsWithTestParamsProvider(
        parser,
        requestProvider,
        appFeaturesHelper,
        testValuesProvider,
        appSettingsManagerFacade,
        debugPanelDefaultSnapshotProvider
    )

    /**
     * Singleton; default features values come from the features helper's default snapshot
     * provider, combined with the custom defaults.
     */
    @Singleton
    @Features
    @Provides
    fun provideFeaturesDebugPanelDefaultSnapshotProvider(
        customDefaultsProvider: DebugPanelCustomDefaultsProvider,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ) =
        DebugPanelDefaultSnapshotProvider(
            appFeaturesHelper.defaultSnapshotProvider,
            customDefaultsProvider
        )

    /**
     * Type.FEATURES gives this holder its own editor storage and flag keys, kept apart from the
     * experiments holder even though both use the same Prefs.
     */
    @Singleton
    @Features
    @Provides
    fun provideFeaturesDebugPanelMutableSnapshotHolder(
        application: Application,
        prefs: Prefs,
        gson: Lazy<Gson>
    ) =
        DebugPanelMutableSnapshotHolder(
            application,
            DebugPanelMutableSnapshotHolder.Type.FEATURES,
            prefs,
            gson
        )
}
