/*
 * Creates the Singleton-scoped FrameRateWatcher from a watcher criterion, a FrameRateLogger, the
 * features helper and a FrameRateCalculator by calling SystemInfoModule.provideFrameRateWatcher.
 * get resolves the four providers and passes their values to the static method, which throws a
 * NullPointerException if the module returns null. The calculator is the same type built by
 * PerformanceModule_ProvideFrameRateCalculatorFactory, and the features helper is the same type
 * the battery watcher factory takes. The scope is recorded as metadata only; this factory stores
 * no watcher.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.framerate.FrameRateCalculator;
import mobi.garlavel.analytics.system.framerate.FrameRateLogger;
import mobi.garlavel.analytics.system.framerate.FrameRateWatcher;
import mobi.garlavel.analytics.system.framerate.FrameRateWatcherCriterion;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SystemInfoModule_ProvideFrameRateWatcherFactory implements Factory<FrameRateWatcher> {
    private final SystemInfoModule module;
    private final Provider<FrameRateWatcherCriterion> frameRateWatcherCriterionProvider;
    private final Provider<FrameRateLogger> frameRateLoggerProvider;
    private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;
    private final Provider<FrameRateCalculator> frameRateCalculatorProvider;

    /**
     * Stores the module and the four providers without resolving them; construction has no effect
     * beyond these field assignments.
     */
    public SystemInfoModule_ProvideFrameRateWatcherFactory(SystemInfoModule module, Provider<FrameRateWatcherCriterion> frameRateWatcherCriterionProvider, Provider<FrameRateLogger> frameRateLoggerProvider, Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider, Provider<FrameRateCalculator> frameRateCalculatorProvider) {
        this.module = module;
        this.frameRateWatcherCriterionProvider = frameRateWatcherCriterionProvider;
        this.frameRateLoggerProvider = frameRateLoggerProvider;
        this.featuresHelperProvider = featuresHelperProvider;
        this.frameRateCalculatorProvider = frameRateCalculatorProvider;
    }

    /**
     * Arguments are resolved left to right, criterion first and calculator last; a provider that
     * throws skips the ones after it and the module call, so no watcher is built.
     */
    @Override
    public FrameRateWatcher get() {
        return provideFrameRateWatcher(module, frameRateWatcherCriterionProvider.get(), frameRateLoggerProvider.get(), featuresHelperProvider.get(), frameRateCalculatorProvider.get());
    }

    public static SystemInfoModule_ProvideFrameRateWatcherFactory create(SystemInfoModule module, Provider<FrameRateWatcherCriterion> frameRateWatcherCriterionProvider, Provider<FrameRateLogger> frameRateLoggerProvider, Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider, Provider<FrameRateCalculator> frameRateCalculatorProvider) {
        return new SystemInfoModule_ProvideFrameRateWatcherFactory(module, frameRateWatcherCriterionProvider, frameRateLoggerProvider, featuresHelperProvider, frameRateCalculatorProvider);
    }

    /**
     * Static path for callers that already hold the four values; it adds only the non-null check
     * on the module's result.
     */
    public static FrameRateWatcher provideFrameRateWatcher(SystemInfoModule instance, FrameRateWatcherCriterion frameRateWatcherCriterion, FrameRateLogger frameRateLogger, GarlaVelAppFeaturesHelper featuresHelper, FrameRateCalculator frameRateCalculator) {
        return Preconditions.checkNotNullFromProvides(instance.provideFrameRateWatcher(frameRateWatcherCriterion, frameRateLogger, featuresHelper, frameRateCalculator));
    }
}
