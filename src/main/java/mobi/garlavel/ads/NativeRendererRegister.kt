package mobi.garlavel.ads

import android.content.Context

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder

import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.MediaViewBinder

import javax.inject.Inject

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

/**
 * Builds native ad renderers. Each renderer gets a builder made by one of the MiteZa factories
 * below.
 */
class NativeRendererRegister @Inject constructor(
    private val context: Context,
    private val additionalNativeRendererRegister: IAdditionalNativeRendererRegister,
    private val currentConfig: Config
) {

    /**
     * Returns the renderers for the comments feed. All three factories are resolved and their
     * builders created before the list is built, so an unsupported factory class throws
     * IllegalArgumentException here rather than later, when a renderer is used.
     */
    fun createCommentsNativeAdaptersMiteZa(): List<NativeAdRenderer<*>> {
        // Factory instances are picked by matching the requested factory class
        val rendererFactoryForSingle = when (RecyclerNativeRendererBuilderFactoryMiteZa::class) {
            // The when subject is a fixed class literal, so only the
            // RecyclerNativeRendererBuilderFactoryMiteZa branch can match and the other branches
            // are never taken. KClass equality is exact, so a subclass of a listed factory would
            // not match and would fall through to else. The trailing cast must name the same class
            // as the subject, or the created instance fails the cast with ClassCastException.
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
            else -> throw IllegalArgumentException(
                "unsupported param = " + RecyclerNativeRendererBuilderFactoryMiteZa::class.simpleName
            )
        } as RecyclerNativeRendererBuilderFactoryMiteZa
        // This one BuilderBasis goes to every renderer below except the VAST and rich-media ones.
        // The same object is passed to each of them; no renderer gets its own.
        val rendererBuilder: NativeRendererBuilder.BuilderBasis =
            rendererFactoryForSingle.create(context, resources)
        // Same lookup with CommentsMediaViewBinderFactoryMiteZa as the subject. The cast has to
        // match the subject so that the three-argument create below resolves against this factory
        // type.
        val mrecFactoryForSingle = when (CommentsMediaViewBinderFactoryMiteZa::class) {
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
            else -> throw IllegalArgumentException(
                "unsupported param = " + CommentsMediaViewBinderFactoryMiteZa::class.simpleName
            )
        } as CommentsMediaViewBinderFactoryMiteZa
        // Only this factory's create takes the extra boolean. The resulting
        // MediaViewBinder.Builder goes only to the VAST comments renderer.
        val mrecRendererBuilder: MediaViewBinder.Builder = mrecFactoryForSingle.create(context, resources, true)
        // Same lookup with RichMediaCommentsViewBinderFactoryMiteZa as the subject. As above, the
        // cast has to name the subject class.
        val richMediaFactoryForSingle = when (RichMediaCommentsViewBinderFactoryMiteZa::class) {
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
            else -> throw IllegalArgumentException(
                "unsupported param = " + RichMediaCommentsViewBinderFactoryMiteZa::class.simpleName
            )
        } as RichMediaCommentsViewBinderFactoryMiteZa
        // Only the Appodeal rich-media comments renderer uses this builder.
        val richMediaRendererBuilder: NativeRendererBuilder.BuilderBasis =
            richMediaFactoryForSingle.create(context, resources)
        // The list always holds eleven renderers in this fixed order. A new renderer needs one of
        // the three builders above: the MREC media-view builder, the rich-media builder, or the
        // shared rendererBuilder.
        return listOf(
            nativeAdRenderers.vastCommentsNativeRendererMiteZa(mrecRendererBuilder),
            nativeAdRenderers.nativeAdMRECCommentsRendererMiteZa(rendererBuilder),
            nativeAdRenderers.googleCommentNativeRenderer(rendererBuilder),
            nativeAdRenderers.applovinCommentsRendererMiteZa(rendererBuilder),
            nativeAdRenderers.nativeStubCommentsRendererMiteZa(rendererBuilder),
            nativeAdRenderers.smaatoCommentsNativeRenderer(rendererBuilder),
            nativeAdRenderers.prebidCommentsNativeRenderer(rendererBuilder),
            nativeAdRenderers.inneractiveCommentsNativeRendererMiteZa(rendererBuilder),
            nativeAdRenderers.appodealMRECCommentsNativeRenderer(rendererBuilder),
            nativeAdRenderers.admobCommentNativeRenderer(rendererBuilder),
            nativeAdRenderers.appodealCommentsRichMediaNativeRendererMiteZa(richMediaRendererBuilder)
        )
    }

}
