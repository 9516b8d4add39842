/*
 * Creates the Singleton-scoped BatteryWatcher by passing a Context, a BatteryLogger and a
 * GarlaVelAppFeaturesHelper to SystemInfoModule.provideBatteryWatcher. get resolves the three
 * providers in that order and hands them to the static method, whose checkNotNullFromProvides
 * turns a null module result into a NullPointerException. The scope metadata describes the
 * binding, but the factory itself holds no instance, so single-instance behaviour depends on what
 * wraps it.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.battery.BatteryLogger;
import mobi.garlavel.analytics.system.battery.BatteryWatcher;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SystemInfoModule_ProvideBatteryWatcherFactory implements Factory<BatteryWatcher> {
    private final SystemInfoModule module;
    private final Provider<Context> contextProvider;
    private final Provider<BatteryLogger> batteryLoggerProvider;
    private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

    public SystemInfoModule_ProvideBatteryWatcherFactory(SystemInfoModule module, Provider<Context> contextProvider, Provider<BatteryLogger> batteryLoggerProvider, Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.batteryLoggerProvider = batteryLoggerProvider;
        this.featuresHelperProvider = featuresHelperProvider;
    }

    /**
     * All three dependencies are resolved eagerly, before the module runs; none is wrapped in
     * Lazy, so each get call asks each provider again.
     */
    @Override
    public BatteryWatcher get() {
        return provideBatteryWatcher(module, contextProvider.get(), batteryLoggerProvider.get(), featuresHelperProvider.get());
    }

    public static SystemInfoModule_ProvideBatteryWatcherFactory create(SystemInfoModule module, Provider<Context> contextProvider, Provider<BatteryLogger> batteryLoggerProvider, Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
        return new SystemInfoModule_ProvideBatteryWatcherFactory(module, contextProvider, batteryLoggerProvider, featuresHelperProvider);
    }

    /**
     * Delegates to the module with the values in the order given and caches nothing; only the
     * non-null check is added to the module's result.
     */
    public static BatteryWatcher provideBatteryWatcher(SystemInfoModule instance, Context context, BatteryLogger logger, GarlaVelAppFeaturesHelper featuresHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideBatteryWatcher(context, logger, featuresHelper));
    }
}
