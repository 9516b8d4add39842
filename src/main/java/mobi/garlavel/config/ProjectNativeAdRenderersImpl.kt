/*
 * Provides a single module-internal ProjectNativeAdRenderers instance.
 */
package mobi.garlavel.config

/**
 * With no body, every member comes from the interface itself.
 */
internal object ProjectNativeAdRenderersImpl : ProjectNativeAdRenderers
