/*
 * Translates error values raised while loading or caching ads into this module's Error codes and
 * forwards a built report to an ErrorReporter. report() is the single entry point: it dispatches
 * on the runtime type of the originator, maps the value through one of two switch tables, and asks
 * AdDependencies to build the report from the mapped error and the caller's parameters.
 * Originators of any other type, and values with no mapping, produce no report.
 */
package com.smaato.sdk.ub.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ub.UbCacheError;
import com.smaato.sdk.core.ub.UbErrorReporting;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.ub.errorreporter.ErrorReporter;

final class AdErrorReporter implements UbErrorReporting {

    @NonNull
    private final ErrorReporter errorReporter;
    @NonNull
    private final AdDependencies dependencies;

    AdErrorReporter(@NonNull ErrorReporter errorReporter, @NonNull AdDependencies dependencies) {
        this.errorReporter = Objects.requireNonNull(errorReporter);
        this.dependencies = Objects.requireNonNull(dependencies);
    }

    @Nullable
    private Error mapAdLoaderError(AdLoader.Error adLoaderError) {
        Error error = null;
        switch (adLoaderError) {
            case BAD_REQUEST:
            case CONFIGURATION_ERROR:
                error = Error.AD_WRONG_TYPE;
                break;
            case NO_MANDATORY_CACHE:
            case NO_AD:
                error = Error.AD_FAILED_CACHE_ACCESS;
                break;
            case CREATIVE_RESOURCE_EXPIRED:
            case TTL_EXPIRED:
                error = Error.AD_EXPIRED_CACHE;
                break;
            case API:
            case INVALID_RESPONSE:
            case PRESENTER_BUILDER_GENERIC:
                error = Error.AD_DAMAGED_CREATIVE;
                break;
        }
        return error;
    }

    @Nullable
    private Error mapCacheError(UbCacheError ubCacheError) {
        Error error = null;
        switch (ubCacheError) {
            case NO_AD:
                error = Error.AD_FAILED_CACHE_ACCESS;
                break;
            case TTL_EXPIRED:
                error = Error.AD_EXPIRED_CACHE;
                break;
        }
        return error;
    }

    @Override
    public void report(@NonNull Object originator, @NonNull Param params) {
        final Error error;
        if (originator instanceof AdLoader.Error) {
            error = mapAdLoaderError(((AdLoader.Error) originator));
        } else if (originator instanceof UbCacheError) {
            error = mapCacheError(((UbCacheError) originator));
        } else {
            return;
        }

        // A null mapping means the error is silently not reported.
        if (error != null) {
            errorReporter.report(dependencies.buildReport(error, params));
        }
    }
}
