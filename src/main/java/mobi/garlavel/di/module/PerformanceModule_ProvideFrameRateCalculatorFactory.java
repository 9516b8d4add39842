/*
 * Builds a FrameRateCalculator from a WindowManager via
 * PerformanceModule.provideFrameRateCalculator; the frame-loss listener factory and the frame-rate
 * watcher factory in this package both take this type as an input. get fetches the window manager,
 * then the static method calls the module and throws if it returns null. Without scope metadata,
 * each get call yields a new calculator.
 */
package mobi.garlavel.di.module;

import android.view.WindowManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.framerate.FrameRateCalculator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PerformanceModule_ProvideFrameRateCalculatorFactory implements Factory<FrameRateCalculator> {
    private final PerformanceModule module;
    private final Provider<WindowManager> windowManagerProvider;

    public PerformanceModule_ProvideFrameRateCalculatorFactory(PerformanceModule module, Provider<WindowManager> windowManagerProvider) {
        this.module = module;
        this.windowManagerProvider = windowManagerProvider;
    }

    @Override
    public FrameRateCalculator get() {
        return provideFrameRateCalculator(module, windowManagerProvider.get());
    }

    public static PerformanceModule_ProvideFrameRateCalculatorFactory create(PerformanceModule module, Provider<WindowManager> windowManagerProvider) {
        return new PerformanceModule_ProvideFrameRateCalculatorFactory(module, windowManagerProvider);
    }

    /**
     * Callers already holding a WindowManager can use this directly; the result is never null,
     * since checkNotNullFromProvides throws instead.
     */
    public static FrameRateCalculator provideFrameRateCalculator(PerformanceModule instance, WindowManager windowManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideFrameRateCalculator(windowManager));
    }
}
