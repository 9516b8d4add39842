package mobi.garlavel.ads

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.ads.nativead.AbstractNativeRendererBuilderFactory
import mobi.garlavel.ads.nativead.BarrelScrollMediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.BarrelScrollNativeRendererBuilderFactoryMiteZa
import mobi.garlavel.ads.nativead.BarrelScrollNativeRendererBuilderFactoryMiteZaWhite
import mobi.garlavel.ads.nativead.BarrelScrollRichMediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.CommentsMediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.DoubleMediaViewBinderFactory
import mobi.garlavel.ads.nativead.DoubleMediaViewBinderFactoryVertical
import mobi.garlavel.ads.nativead.DoubleRendererBuilderFactory
import mobi.garlavel.ads.nativead.DoubleRichMediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.FreeScrollMediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.FreeScrollNativeRendererBuilderFactoryMiteZa
import mobi.garlavel.ads.nativead.FreeScrollNativeRendererBuilderFactoryMiteZaWhite
import mobi.garlavel.ads.nativead.FreeScrollRichMediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.MediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.NativeRendererBuilderFactoryMiteZa
import mobi.garlavel.ads.nativead.RecyclerNativeRendererBuilderFactoryMiteZa
import mobi.garlavel.ads.nativead.RichMediaCommentsViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.RichMediaViewBinderFactoryMiteZa
import mobi.garlavel.ads.nativead.SingleNativeRendererForDoubleNativeBuilderFactory
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectNativeAdRenderers

/**
 * Puts together native ad renderers from the config's renderer set and lets
 * additionalRendererRegister extend the result.
 */
class NativeRendererRegister(
        private val context: Context,
        private val additionalRendererRegister: IAdditionalNativeRendererRegister,
        private val config: Config
) {
    /**
     * Builds the renderer list for the horizontal gallery from the configured ad renderers. Every
     * call creates new factories and builders, so no renderer shares builder state with an earlier
     * call.
     */
    fun createHorizontalGalleryNativeAdaptersMiteZa(): List<NativeAdRenderer<*>> {
            val baseBuilderFactory = createFactory<NativeRendererBuilderFactoryMiteZa>()
            val builderBasis: NativeRendererBuilder.BuilderBasis = baseBuilderFactory.create(context, getProjectR())
            val mediaViewBinderFactory = createFactory<MediaViewBinderFactoryMiteZa>()
            val mediaViewBinderBuilder: MediaViewBinder.Builder = mediaViewBinderFactory.create(context, getProjectR())
            val richMediaViewBinderFactory = createFactory<RichMediaViewBinderFactoryMiteZa>()
            val richMediaViewBinderBuilder: NativeRendererBuilder.BuilderBasis = richMediaViewBinderFactory.create(context, getProjectR())

            val nativeAdRenderers: ProjectNativeAdRenderers = config.ads.nativeAdRenderers
            // builder with white background
            val baseWhiteScreenBuilderFactory = createFactory<FreeScrollNativeRendererBuilderFactoryMiteZaWhite>()
            val whiteBuilderBasis: NativeRendererBuilder.BuilderBasis = baseWhiteScreenBuilderFactory.create(context, getProjectR())

        // Each network gets the builder its layout needs. Facebook and Prebid get the
        // white-background basis, VAST gets the media view binder, and Appodeal rich media gets
        // the rich-media basis. All other networks share builderBasis.
        return mutableListOf(
                nativeAdRenderers.vastNativeRendererMiteZa(mediaViewBinderBuilder),
                nativeAdRenderers.facebookNativeRendererMiteZa(whiteBuilderBasis),
                nativeAdRenderers.smaatoNativeRendererMiteZa(builderBasis),
                nativeAdRenderers.amazonMRECNativeRendererMiteZa(builderBasis),
                nativeAdRenderers.prebidNativeRendererMiteZa(whiteBuilderBasis),
                nativeAdRenderers.prebidMRECNativeRendererMiteZa(builderBasis),
                nativeAdRenderers.stubNativeFeedRendererMiteZa(builderBasis, false),
                nativeAdRenderers.appodealMRECNativeRendererMiteZa(builderBasis),
                nativeAdRenderers.appodealRichMediaNativeRendererMiteZa(richMediaViewBinderBuilder),
                nativeAdRenderers.googleNativeRendererMiteZa(builderBasis),
                nativeAdRenderers.inneractiveNativeRendererMiteZa(builderBasis),
                nativeAdRenderers.applovinNativeRendererMiteZa(builderBasis),
                nativeAdRenderers.applovinNativeMediationRenderer(builderBasis),
            nativeAdRenderers.admobNativeRendererMiteZa(builderBasis)
        ).apply {
            // The additional register receives the list itself and can add to it. apply returns
            // that same list, so anything it adds is part of the result. It is given the default
            // builderBasis, not the white or rich-media one.
            additionalRendererRegister.createAdditionalRenderers(this, builderBasis)
        }

    }

    // Instantiates the factory matching the requested type
    private inline fun <reified T : AbstractNativeRendererBuilderFactory<*>> createFactory(): T {
        // Matching is on the exact class, not on subtypes. A new factory type or a subclass of a
        // listed one needs its own branch here, or the call compiles but throws
        // IllegalArgumentException at runtime.
        val factory: AbstractNativeRendererBuilderFactory<*> = when (T::class) {
            BarrelScrollMediaViewBinderFactoryMiteZa::class -> BarrelScrollMediaViewBinderFactoryMiteZa()
            FreeScrollNativeRendererBuilderFactoryMiteZa::class -> FreeScrollNativeRendererBuilderFactoryMiteZa()
            BarrelScrollNativeRendererBuilderFactoryMiteZa::class -> BarrelScrollNativeRendererBuilderFactoryMiteZa()
            RecyclerNativeRendererBuilderFactoryMiteZa::class -> RecyclerNativeRendererBuilderFactoryMiteZa()
            FreeScrollMediaViewBinderFactoryMiteZa::class -> FreeScrollMediaViewBinderFactoryMiteZa()
            CommentsMediaViewBinderFactoryMiteZa::class -> CommentsMediaViewBinderFactoryMiteZa()
            RichMediaCommentsViewBinderFactoryMiteZa::class -> RichMediaCommentsViewBinderFactoryMiteZa()
            NativeRendererBuilderFactoryMiteZa::class -> NativeRendererBuilderFactoryMiteZa()
            MediaViewBinderFactoryMiteZa::class -> MediaViewBinderFactoryMiteZa()
            RichMediaViewBinderFactoryMiteZa::class -> RichMediaViewBinderFactoryMiteZa()
            BarrelScrollRichMediaViewBinderFactoryMiteZa::class -> BarrelScrollRichMediaViewBinderFactoryMiteZa()
            FreeScrollRichMediaViewBinderFactoryMiteZa::class -> FreeScrollRichMediaViewBinderFactoryMiteZa()
            DoubleRendererBuilderFactory::class -> DoubleRendererBuilderFactory()
            DoubleMediaViewBinderFactory::class -> DoubleMediaViewBinderFactory()
            SingleNativeRendererForDoubleNativeBuilderFactory::class -> SingleNativeRendererForDoubleNativeBuilderFactory()
            DoubleRichMediaViewBinderFactoryMiteZa::class -> DoubleRichMediaViewBinderFactoryMiteZa()
            FreeScrollNativeRendererBuilderFactoryMiteZaWhite::class -> FreeScrollNativeRendererBuilderFactoryMiteZaWhite()
            BarrelScrollNativeRendererBuilderFactoryMiteZaWhite::class -> BarrelScrollNativeRendererBuilderFactoryMiteZaWhite()
            DoubleMediaViewBinderFactoryVertical::class -> DoubleMediaViewBinderFactoryVertical()
            else -> throw IllegalArgumentException("unsupported param = " + T::class.simpleName)
        }
        // The cast is checked at runtime because T is reified, and it always succeeds because each
        // branch creates an instance of exactly the class it matches.
        return factory as T
    }
}
