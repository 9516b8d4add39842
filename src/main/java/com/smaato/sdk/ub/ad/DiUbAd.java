/*
 * Builds the dependency registry for this ad module, binding UbErrorReporting to an
 * AdErrorReporter and AdDependencies to an instance made from the logger, data collector and
 * configuration provider.
 */
package com.smaato.sdk.ub.ad;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.ub.UbErrorReporting;
import com.smaato.sdk.ub.config.ConfigurationProvider;
import com.smaato.sdk.ub.errorreporter.DiErrorReporter;

public final class DiUbAd {

    private DiUbAd() {
    }

    @NonNull
    public static DiRegistry createRegistry() {
        return DiRegistry.of(registry -> {
            // The factory lambda runs only when UbErrorReporting is requested, and it obtains
            // AdDependencies through the container rather than constructing it directly.
            registry.registerFactory(UbErrorReporting.class, constructor ->
                    new AdErrorReporter(DiErrorReporter.getEventErrorReporter(constructor), constructor.get(AdDependencies.class)));
            registry.registerFactory(AdDependencies.class, constructor -> new AdDependencies(
                    DiLogLayer.getLoggerFrom(constructor),
                    constructor.get(DataCollector.class),
                    constructor.get(ConfigurationProvider.class)));
        });
    }
}
