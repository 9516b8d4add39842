package com.smaato.sdk.ub.ad;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.ub.UbErrorReporting;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.ub.config.ConfigurationProvider;
import com.smaato.sdk.ub.errorreporter.Report;

/**
 * What ad error reporting needs from the SDK (DiUbAd registers it); builds the reports AdErrorReporter sends.
 */
final class AdDependencies {

    @NonNull
    final Logger logger;
    @NonNull
    final DataCollector dataCollector;
    @NonNull
    final ConfigurationProvider configurationProvider;

    AdDependencies(@NonNull Logger logger,
                   @NonNull DataCollector dataCollector,
                   @NonNull ConfigurationProvider configurationProvider) {
        this.logger = Objects.requireNonNull(logger);
        this.dataCollector = Objects.requireNonNull(dataCollector);
        this.configurationProvider = Objects.requireNonNull(configurationProvider);
    }

    /** A report named after the error, carrying the reporting parameters. */
    @NonNull
    Report buildReport(@NonNull Error error, @NonNull UbErrorReporting.Param params) {
        return new Report(error.name(), params.asMap());
    }
}
