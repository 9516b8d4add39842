/*
 * Produces the FrameLossExporterStateListener through
 * PerformanceModule.provideFrameLossExporterStateListener, feeding it a FrameRateCalculator, the
 * same type that PerformanceModule_ProvideFrameRateCalculatorFactory builds from a WindowManager.
 * get requests the calculator, then delegates to the static method, whose null check turns a null
 * module result into an exception. No scope is recorded, so every get call builds a new listener.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.framerate.FrameRateCalculator;
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PerformanceModule_ProvideFrameLossExporterStateListenerFactory implements Factory<FrameLossExporterStateListener> {
    private final PerformanceModule module;
    private final Provider<FrameRateCalculator> frameRateCalculatorProvider;

    public PerformanceModule_ProvideFrameLossExporterStateListenerFactory(PerformanceModule module, Provider<FrameRateCalculator> frameRateCalculatorProvider) {
        this.module = module;
        this.frameRateCalculatorProvider = frameRateCalculatorProvider;
    }

    /**
     * The calculator is requested before the module runs; if that request fails, the listener is
     * not built.
     */
    @Override
    public FrameLossExporterStateListener get() {
        return provideFrameLossExporterStateListener(module, frameRateCalculatorProvider.get());
    }

    public static PerformanceModule_ProvideFrameLossExporterStateListenerFactory create(PerformanceModule module, Provider<FrameRateCalculator> frameRateCalculatorProvider) {
        return new PerformanceModule_ProvideFrameLossExporterStateListenerFactory(module, frameRateCalculatorProvider);
    }

    public static FrameLossExporterStateListener provideFrameLossExporterStateListener(PerformanceModule instance, FrameRateCalculator frameRateCalculator) {
        return Preconditions.checkNotNullFromProvides(instance.provideFrameLossExporterStateListener(frameRateCalculator));
    }
}
