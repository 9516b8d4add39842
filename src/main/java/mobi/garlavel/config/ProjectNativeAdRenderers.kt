/*
 * Builds native ad renderers for each ad network and placement: feed, comments, MREC, rich media,
 * stubs and VAST. The builders are default methods of an interface, so implementers inherit every
 * body and can override single networks. Most methods take a NativeRendererBuilder.BuilderBasis
 * and pass it to a provider's provideRenderer together with three flags: free vertical scroll,
 * barrel vertical scroll and double native. Most comments-placement methods fix those three flags
 * to false. The two VAST methods take a MediaViewBinder.Builder instead. No method keeps state, so
 * they can be called in any order, and each call returns a fresh result of its provider or
 * builder.
 */
package mobi.garlavel.config

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.admob_native.AdmobNativeAdRendererProvider
import co.`milavia`.bricks.ads.admob_native.comment.AdmobNativeAdCommentsRendererProvider
import co.`milavia`.bricks.ads.miteza.comments.GoogleCommentNativeAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.AmazonNativeMRECRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.AppodealCommentsMrecRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.AppodealCommentsRichMediaRenderer
import co.`milavia`.bricks.ads.miteza.nativead.renderers.AppodealNativeMrecAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.AppodealNativeRichMediaAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.FacebookNativeAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.PrebidCommentsNativeRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.PrebidNativeMRECRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.PrebidNativeRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.SmaatoCommentsAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.SmaatoMRECNativeAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.first.ApplovinCommentsRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.first.ApplovinNativeRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.second.ApplovinNativeRendererProviderV2
import co.`milavia`.bricks.ads.miteza.nativeads.GoogleNativeAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativeads.renderers.InneractiveCommentsMrecRendererProvider
import co.`milavia`.bricks.ads.miteza.nativeads.renderers.InneractiveNativeAdRendererProvider
import co.`milavia`.bricks.ads.renderers.providers.CommentsMRECRendererProviderMiteZa
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.R
import mobi.garlavel.ads.in_house_mediation.native_ad.VastCommentsNativeRendererMiteZa
import mobi.garlavel.ads.in_house_mediation.native_ad.VastNativeRenderProvider
import mobi.garlavel.config.exception.ProjectInvalidMiteZaRenderer
import mobi.garlavel.gallery.items.controllers.nativead.NativeAdStubCommentsMiteZaRendererProvider
import mobi.garlavel.gallery.items.controllers.nativead.NativeAdStubFeedMiteZaRendererProvider

/**
 * No member here is abstract, so an implementing class or object may declare an empty body and
 * still get a renderer factory for every network below.
 */
interface ProjectNativeAdRenderers {

    /**
     * This AdMob comments renderer still exposes the three flags, unlike most comments methods
     * further down that fix them to false. A call with only builderBasis gets the defaults: no
     * scroll mode and no double native.
     */
    fun admobCommentNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        AdmobNativeAdCommentsRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * The AdMob feed renderer receives the caller's flags unchanged and in declared order: free
     * scroll, barrel scroll, double native.
     */
    fun admobNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        AdmobNativeAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * Arguments are passed by position, so the Amazon MREC provider sees the flags in the same
     * order as this signature.
     */
    fun amazonMRECNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        AmazonNativeMRECRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * Free and barrel scroll are fixed to false, and only double native comes from the caller.
     * Kotlin accepts the positional last argument after the named ones because each named argument
     * sits in its own position.
     */
    fun applovinCommentsRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        ApplovinCommentsRendererProvider
            .provideRenderer(builderBasis, isFreeVerticalScrollEnabled = false, isBarrelVerticalScrollEnabled = false, isDoubleNativeEnabled)

    /**
     * This method uses the V2 provider. applovinNativeRendererMiteZa below uses the first
     * provider, so the two methods give different renderers for the same network.
     */
    fun applovinNativeMediationRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        ApplovinNativeRendererProviderV2.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    fun applovinNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        ApplovinNativeRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * This renderer is built through its own Builder instead of a provider, and it receives no
     * scroll or double-native flags.
     */
    fun appodealCommentsRichMediaNativeRendererMiteZa(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> {
        // A new builder is made on each call, so the layoutId set below never carries over between
        // renderers.
        val builder = AppodealCommentsRichMediaRenderer.Builder(builderBasis)
        // layoutId is set before build() so the built renderer uses R.id.mlVastAd.
        builder.layoutId = R.id.mlVastAd
        return builder.build()
    }

    /**
     * All three flags are fixed to false, so Appodeal MREC in comments can never scroll or show a
     * double native, whatever the caller wants.
     */
    fun appodealMRECCommentsNativeRenderer(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> =
        AppodealCommentsMrecRendererProvider.provideRenderer(
            builderBasis, isFreeVerticalScrollEnabled = false, isBarrelVerticalScrollEnabled = false, isDoubleNativeEnabled = false
        )

    /**
     * This is the feed counterpart of the method above, and here the caller controls every flag.
     */
    fun appodealMRECNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        AppodealNativeMrecAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * Rich-media Appodeal in the feed takes the caller's flags. Its comments version, above,
     * ignores them.
     */
    fun appodealRichMediaNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        AppodealNativeRichMediaAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * The Facebook feed renderer forwards all four arguments in declared order.
     */
    fun facebookNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        FacebookNativeAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * The Google comments renderer keeps the caller-controlled flags, like the AdMob comments
     * method, rather than fixing them to false.
     */
    fun googleCommentNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        GoogleCommentNativeAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * The Google feed renderer forwards builderBasis and the flags as given.
     */
    fun googleNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        GoogleNativeAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * Inneractive comments use the MREC comments provider, with every flag fixed to false.
     */
    fun inneractiveCommentsNativeRendererMiteZa(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> =
        InneractiveCommentsMrecRendererProvider.provideRenderer(
            builderBasis, isFreeVerticalScrollEnabled = false, isBarrelVerticalScrollEnabled = false, isDoubleNativeEnabled = false
        )

    /**
     * The Inneractive feed renderer takes all flags from the caller, each defaulting to false.
     */
    fun inneractiveNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        InneractiveNativeAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * This project has no myTarget renderer. The assertion reports the call, and a
     * ProjectInvalidMiteZaRenderer is returned so the method still returns a non-null renderer if
     * the assertion does not stop execution.
     */
    fun myTargetNativeAdRendererNativeRenderer(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> {
        // Project.current is put into the message so the failure report shows which project made
        // the call.
        Assert.fail("There is no native ad renderer for the project: ${Project.current}")
        return ProjectInvalidMiteZaRenderer<Any, Any, Any>()
    }

    /**
     * This is the general MREC comments provider with all flags off. It has no per-network choice.
     */
    fun nativeAdMRECCommentsRendererMiteZa(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> =
        CommentsMRECRendererProviderMiteZa.provideRenderer(
            builderBasis, isFreeVerticalScrollEnabled = false, isBarrelVerticalScrollEnabled = false, isDoubleNativeEnabled = false
        )

    /**
     * The stub comments renderer also gets all three flags fixed to false.
     */
    fun nativeStubCommentsRendererMiteZa(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> =
        NativeAdStubCommentsMiteZaRendererProvider.provideRenderer(
            builderBasis, isFreeVerticalScrollEnabled = false, isBarrelVerticalScrollEnabled = false, isDoubleNativeEnabled = false
        )

    /**
     * Prebid comments use the same fixed flags: no free scroll, no barrel scroll, no double
     * native.
     */
    fun prebidCommentsNativeRenderer(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> =
        PrebidCommentsNativeRendererProvider.provideRenderer(
            builderBasis, isFreeVerticalScrollEnabled = false, isBarrelVerticalScrollEnabled = false, isDoubleNativeEnabled = false
        )

    /**
     * The Prebid MREC feed renderer forwards the flags as declared.
     */
    fun prebidMRECNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        PrebidNativeMRECRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * The parameter order here differs from the call below: double native is the second parameter,
     * but it is passed last. For example, prebidNativeRendererMiteZa(b, true, true) gives vertical
     * scroll true, double native true and barrel false. A positional caller who follows the other
     * methods' order would set double native where barrel was meant.
     */
    fun prebidNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        PrebidNativeRendererProvider.provideRenderer(
            builderBasis, isVerticalScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * Smaato comments take no flags, and all three reach the provider as false.
     */
    fun smaatoCommentsNativeRenderer(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> =
        SmaatoCommentsAdRendererProvider.provideRenderer(
            builderBasis, isFreeVerticalScrollEnabled = false, isBarrelVerticalScrollEnabled = false, isDoubleNativeEnabled = false
        )

    /**
     * The Smaato feed renderer uses the MREC provider, so feed and MREC share one renderer type
     * for this network.
     */
    fun smaatoNativeRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        SmaatoMRECNativeAdRendererProvider.provideRenderer(
            builderBasis, isFreeScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )

    /**
     * isFreeVerticalScrollEnabled has no default, so every caller must choose it. Double native is
     * always passed as false.
     */
    fun stubNativeFeedRendererMiteZa(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        NativeAdStubFeedMiteZaRendererProvider.provideRenderer(
            builderBasis, isFreeVerticalScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled = false
        )

    /**
     * No provider is used here: the builder is wrapped in
     * VastCommentsNativeRendererMiteZa.VastMediaViewBinder and handed straight to the renderer's
     * constructor, so no flags apply.
     */
    fun vastCommentsNativeRendererMiteZa(builderBasis: MediaViewBinder.Builder): NativeAdRenderer<*> =
        VastCommentsNativeRendererMiteZa(
            VastCommentsNativeRendererMiteZa.VastMediaViewBinder(builderBasis)
        )

    /**
     * The VAST provider takes a single scroll flag, which is the OR of barrel and free scroll, and
     * takes double native before it. For example, free = false and barrel = true give
     * provideRenderer(builder, isDoubleNativeEnabled, true), so either scroll mode turns on the
     * same behaviour.
     */
    fun vastNativeRendererMiteZa(
        builderBasis: MediaViewBinder.Builder,
        isFreeScrollEnabled: Boolean = false,
        isBarrelVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false
    ): NativeAdRenderer<*> =
        VastNativeRenderProvider().provideRenderer(
            builderBasis, isDoubleNativeEnabled, isBarrelVerticalScrollEnabled || isFreeScrollEnabled
        )

    /**
     * This project has no Yandex renderer. The assertion reports the call, and a
     * ProjectInvalidMiteZaRenderer is returned so the method still returns a non-null renderer if
     * the assertion does not stop execution.
     */
    fun yandexNativeAdRenderer(builderBasis: NativeRendererBuilder.BuilderBasis): NativeAdRenderer<*> {
        // As in the myTarget method, the message names the current project so the report shows
        // which project asked for a Yandex renderer.
        Assert.fail("There is no native ad renderer for the project: ${Project.current}")
        return ProjectInvalidMiteZaRenderer<Any, Any, Any>()
    }
}
