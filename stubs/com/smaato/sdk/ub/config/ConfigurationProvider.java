// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.ub.config;

/** Only looked up in the DI graph by the in-tree DiUbAd; its members belong to whoever reads it. */
public class ConfigurationProvider {
}
