package com.smaato.sdk.ub.config;

/**
 * Why a Configuration could not be loaded (carried by ConfigException).
 */
enum Error {
    CONFIG_SERVER_UNAVAILABLE,
    CONFIG_BAD_SERVER_SETTINGS,
    CONFIG_CANNOT_PARSE
}
