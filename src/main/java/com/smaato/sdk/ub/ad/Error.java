package com.smaato.sdk.ub.ad;

/**
 * The kinds of ad errors AdErrorReporter sends on.
 */
enum Error {
    AD_WRONG_TYPE,
    AD_FAILED_CACHE_ACCESS,
    AD_EXPIRED_CACHE,
    AD_DAMAGED_CREATIVE
}
