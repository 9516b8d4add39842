package mobi.garlavel.config

/**
 * The project's ad set-up: which renderers draw native ads and how the ad SDKs start. The
 * companion is the default every project uses unless its config overrides Config.ads.
 */
interface ProjectAds {
    val nativeAdRenderers: ProjectNativeAdRenderers
        get() = ProjectNativeAdRenderersImpl

    val initializers: ProjectInitializers
        get() = ProjectInitializersImpl

    companion object : ProjectAds
}
