package mobi.garlavel.ads

import android.content.Context

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder

import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.MediaViewBinder

import kotlin.reflect.KClass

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

/**
 * Builds native ad renderers from factories created by createFactoryInstance; a new factory
 * instance is made for each builder, nothing is cached.
 */
class NativeRendererRegister(
    private val context: Context,
    private val additionalRendererRegister: IAdditionalNativeRendererRegister
) {
    /**
     * Returns 26 renderers (14 double-layout plus 12 single-layout) before the additional register
     * adds its own to the same list.
     */
    fun createDoubleAdGalleryNativeAdapters(): List<NativeAdRenderer<*>> {
        // The factory cast gives access to create; the cast of its result throws
        // ClassCastException if a factory returns a different builder type than named here.
        val doubleRenderer = (createFactoryInstance(DoubleRendererBuilderFactory::class) as DoubleRendererBuilderFactory)
            .create(context, resources) as NativeRendererBuilder.BuilderBasis
        val singleNativeRenderer = (createFactoryInstance(SingleNativeRendererForDoubleNativeBuilderFactory::class) as SingleNativeRendererForDoubleNativeBuilderFactory)
            .create(context, resources) as NativeRendererBuilder.BuilderBasis
        val nativeRendererBuilder = (createFactoryInstance(NativeRendererBuilderFactoryMiteZa::class) as NativeRendererBuilderFactoryMiteZa)
            .create(context, resources) as NativeRendererBuilder.BuilderBasis
        // MediaViewBinder.Builder results feed only the vast renderers; every other entry takes a
        // BuilderBasis.
        val doubleMediaViewBinderBuilder = (createFactoryInstance(DoubleMediaViewBinderFactory::class) as DoubleMediaViewBinderFactory)
            .create(context, resources) as MediaViewBinder.Builder
        val mediaViewBinderBuilder = (createFactoryInstance(MediaViewBinderFactoryMiteZa::class) as MediaViewBinderFactoryMiteZa)
            .create(context, resources) as MediaViewBinder.Builder
        // The rich media binders are BuilderBasis, not MediaViewBinder.Builder, so they are cast
        // accordingly.
        val doubleRichMediaViewBinderBuilder = (createFactoryInstance(DoubleRichMediaViewBinderFactoryMiteZa::class) as DoubleRichMediaViewBinderFactoryMiteZa)
            .create(context, resources) as NativeRendererBuilder.BuilderBasis
        val richMediaViewBinderBuilder = (createFactoryInstance(RichMediaViewBinderFactoryMiteZa::class) as RichMediaViewBinderFactoryMiteZa)
            .create(context, resources) as NativeRendererBuilder.BuilderBasis

        // Double-layout renderers come first, then single-layout ones. Most double entries set
        // shouldHideByVisibleCount; prebid native sets disableSendBurningEvents, stub sets
        // addRepeat = false, and vast passes neither. Admob and stub have no single-layout entry.
        // The list is mutable and handed to the additional register with doubleRenderer before it
        // is returned.
        return mutableListOf<NativeAdRenderer<*>>(
            nativeAdRenderers.googleNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.admobNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.prebidNativeRendererMiteZa(doubleRenderer, disableSendBurningEvents = true),
            nativeAdRenderers.prebidMRECNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.vastNativeRendererMiteZa(doubleMediaViewBinderBuilder),
            nativeAdRenderers.facebookNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.appodealMRECNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.appodealRichMediaNativeRendererMiteZa(doubleRichMediaViewBinderBuilder, shouldHideByVisibleCount = true),
            nativeAdRenderers.stubNativeFeedRendererMiteZa(doubleRenderer, addRepeat = false),
            nativeAdRenderers.amazonMRECNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.inneractiveNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.applovinNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.applovinNativeMediationRenderer(doubleRenderer, shouldHideByVisibleCount = true),
            nativeAdRenderers.smaatoNativeRendererMiteZa(doubleRenderer, shouldHideByVisibleCount = true),

            nativeAdRenderers.googleNativeRendererMiteZa(singleNativeRenderer),
            nativeAdRenderers.prebidMRECNativeRendererMiteZa(nativeRendererBuilder),
            nativeAdRenderers.vastNativeRendererMiteZa(mediaViewBinderBuilder),
            nativeAdRenderers.facebookNativeRendererMiteZa(singleNativeRenderer),
            nativeAdRenderers.amazonMRECNativeRendererMiteZa(nativeRendererBuilder),
            nativeAdRenderers.appodealMRECNativeRendererMiteZa(nativeRendererBuilder),
            nativeAdRenderers.appodealRichMediaNativeRendererMiteZa(richMediaViewBinderBuilder),
            nativeAdRenderers.inneractiveNativeRendererMiteZa(nativeRendererBuilder),
            nativeAdRenderers.applovinNativeRendererMiteZa(nativeRendererBuilder),
            nativeAdRenderers.applovinNativeMediationRenderer(nativeRendererBuilder),
            nativeAdRenderers.prebidNativeRendererMiteZa(nativeRendererBuilder),
            nativeAdRenderers.smaatoNativeRendererMiteZa(singleNativeRenderer)
        ).also { additionalRendererRegister.createAdditionalRenderers(it, doubleRenderer) }
    }

    // Instantiates the renderer builder factory matching the given class.
    private fun createFactoryInstance(factoryClass: KClass<*>) = when (factoryClass) {
        // Branches match by KClass equality, so a subclass of a listed factory is not matched and
        // falls through to the IllegalArgumentException.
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
        // A factory class needs a branch here before it can be passed in; any unlisted class
        // throws with its simple name in the message.
        DoubleMediaViewBinderFactoryVertical::class -> DoubleMediaViewBinderFactoryVertical()
        else -> throw IllegalArgumentException("unsupported param = ${factoryClass.simpleName}")
    }

}
