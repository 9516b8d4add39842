/*
 * Assembles ordered lists of native ad renderers for a comments screen, a horizontal gallery, a
 * vertical feed and two double-layout galleries. Each public method first turns factory classes
 * into builders by calling create with the injected context and the resources from currentConfig,
 * then hands those builders to the ProjectNativeAdRenderers methods in a fixed order. Factories
 * come from two class-to-instance lookups, createFactoryInstance and the reified createFactory,
 * which build a new factory on each call and throw IllegalArgumentException for any class they do
 * not list. Apart from the comments method, every list is passed to
 * IAdditionalNativeRendererRegister before it is returned, so the caller also gets what that
 * register adds.
 */
package mobi.garlavel.ads

import android.content.Context

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder

import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.MediaViewBinder

import javax.inject.Inject

import kotlin.reflect.KClass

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
import mobi.garlavel.config.ProjectR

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
     * A getter, not a stored field: every access reads currentConfig.resources again. Each create
     * call therefore receives the resources the config holds at that moment.
     */
    private val resources: ProjectR
        get() = currentConfig.resources

    /**
     * Like resources, this reads currentConfig on every access.
     * createHorizontalGalleryNativeAdaptersMiteZa uses a local variable of the same name in place
     * of this property.
     */
    private val nativeAdRenderers: ProjectNativeAdRenderers
        get() = currentConfig.ads.nativeAdRenderers

    /**
     * Makes three builders and returns a read-only list of 11 renderers. The vast entry takes the
     * MediaViewBinder.Builder, the appodeal rich media entry takes the rich media builder, and the
     * other nine all share rendererBuilder. Unlike the other public methods, this one does not
     * pass its list to the additional register.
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
            // This is the branch that the fixed subject reaches, so a new
            // RecyclerNativeRendererBuilderFactoryMiteZa is created each time the method runs.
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
        // This single BuilderBasis object is passed to all nine renderers in the list below that
        // take rendererBuilder.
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
            // The branch reached by this lookup's fixed subject.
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
        // This create is called with a third Boolean argument, here true, unlike every other
        // create in this class. The builder it returns goes only to the vast comments renderer.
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
            // The branch reached by this lookup's fixed subject.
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
        // Used only by the appodeal rich media comments entry at the end of the list.
        val richMediaRendererBuilder: NativeRendererBuilder.BuilderBasis =
            richMediaFactoryForSingle.create(context, resources)
        // listOf produces a read-only list, and its order is the order the caller receives. No
        // additional renderers are appended for comments, because this list never reaches the
        // additional register.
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

    /**
     * Builds seven builders with createFactoryInstance and returns 26 renderers: 14 double-layout
     * entries followed by 12 single-layout entries. Each createFactoryInstance call makes a new
     * factory, so a second call of this method builds all builders again instead of reusing the
     * first ones.
     */
    fun createDoubleAdGalleryNativeAdapters(): List<NativeAdRenderer<*>> {
        // The factory cast gives access to create.
        val doubleRenderer = (createFactoryInstance(DoubleRendererBuilderFactory::class) as DoubleRendererBuilderFactory)
            .create(context, resources)
        // In the single-layout part, this builder goes to the google, facebook and smaato entries.
        // The other seven single entries, apart from vast and appodeal rich media, use
        // nativeRendererBuilder.
        val singleNativeRenderer = (createFactoryInstance(SingleNativeRendererForDoubleNativeBuilderFactory::class) as SingleNativeRendererForDoubleNativeBuilderFactory)
            .create(context, resources)
        // Shared by the single-layout prebidMREC, amazonMREC, appodealMREC, inneractive, applovin,
        // applovin mediation and prebid entries.
        val nativeRendererBuilder = (createFactoryInstance(NativeRendererBuilderFactoryMiteZa::class) as NativeRendererBuilderFactoryMiteZa)
            .create(context, resources)
        // Uses the horizontal DoubleMediaViewBinderFactory.
        // createDoubleVerticalAdGalleryNativeAdapters takes DoubleMediaViewBinderFactoryVertical
        // for the same role. Only the double vast entry uses this builder.
        val doubleMediaViewBinderBuilder = (createFactoryInstance(DoubleMediaViewBinderFactory::class) as DoubleMediaViewBinderFactory)
            .create(context, resources)
        // Only the single-layout vast entry uses this builder.
        val mediaViewBinderBuilder = (createFactoryInstance(MediaViewBinderFactoryMiteZa::class) as MediaViewBinderFactoryMiteZa)
            .create(context, resources)
        // The rich media binders are BuilderBasis, not MediaViewBinder.Builder.
        val doubleRichMediaViewBinderBuilder = (createFactoryInstance(DoubleRichMediaViewBinderFactoryMiteZa::class) as DoubleRichMediaViewBinderFactoryMiteZa)
            .create(context, resources)
        // Only the single-layout appodeal rich media entry uses this, just as
        // doubleRichMediaViewBinderBuilder serves only the double appodeal rich media entry.
        val richMediaViewBinderBuilder = (createFactoryInstance(RichMediaViewBinderFactoryMiteZa::class) as RichMediaViewBinderFactoryMiteZa)
            .create(context, resources)

        // Double-layout renderers come first, then single-layout ones. The double entries set
        // isDoubleNativeEnabled; the stub sets isFreeVerticalScrollEnabled = false, and vast passes
        // neither. Admob and stub have no single-layout entry.
        // The list is mutable and handed to the additional register with doubleRenderer before it
        // is returned.
        return mutableListOf<NativeAdRenderer<*>>(
            nativeAdRenderers.googleNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.admobNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.prebidNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.prebidMRECNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.vastNativeRendererMiteZa(doubleMediaViewBinderBuilder),
            nativeAdRenderers.facebookNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.appodealMRECNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.appodealRichMediaNativeRendererMiteZa(doubleRichMediaViewBinderBuilder, isDoubleNativeEnabled = true),
            nativeAdRenderers.stubNativeFeedRendererMiteZa(doubleRenderer, isFreeVerticalScrollEnabled = false),
            nativeAdRenderers.amazonMRECNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.inneractiveNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.applovinNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.applovinNativeMediationRenderer(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.smaatoNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),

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
        ).also { additionalNativeRendererRegister.createAdditionalRenderers(it, doubleRenderer) }
    }

    // Instantiates the renderer builder factory matching the given class.
    private fun createFactoryInstance(factoryClass: KClass<*>) = when (factoryClass) {
        // Exact KClass equality picks the branch, and each branch constructs a new instance. The
        // parameter is an unbounded KClass<*>, so any class can be passed in; for example,
        // String::class matches no branch and throws with the message "unsupported param =
        // String". The branches list the same 19 classes as createFactory.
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
        // The return type is inferred from all branches together, so callers cast the result to
        // the concrete factory class before calling create. A cast to a class other than the one
        // passed in fails with ClassCastException.
        DoubleMediaViewBinderFactoryVertical::class -> DoubleMediaViewBinderFactoryVertical()
        else -> throw IllegalArgumentException("unsupported param = ${factoryClass.simpleName}")
    }

    /**
     * Creates four builders through createFactory and returns a mutable list of 14 renderers. The
     * facebook and prebid entries get the white-background builder, vast gets the media view
     * binder, appodeal rich media gets the rich media builder, and the other ten share
     * builderBasis. The register then appends its renderers using builderBasis.
     */
    fun createHorizontalGalleryNativeAdaptersMiteZa(): List<NativeAdRenderer<*>> {
            // The type argument alone picks the factory. With the reified lookup the result
            // already has that type, so no cast is needed here as it is in the double gallery
            // method.
            val baseBuilderFactory = createFactory<NativeRendererBuilderFactoryMiteZa>()
            val builderBasis: NativeRendererBuilder.BuilderBasis = baseBuilderFactory.create(context, resources)
            val mediaViewBinderFactory = createFactory<MediaViewBinderFactoryMiteZa>()
            // Goes only to the vast entry.
            val mediaViewBinderBuilder: MediaViewBinder.Builder = mediaViewBinderFactory.create(context, resources)
            val richMediaViewBinderFactory = createFactory<RichMediaViewBinderFactoryMiteZa>()
            // Goes only to the appodeal rich media entry.
            val richMediaViewBinderBuilder: NativeRendererBuilder.BuilderBasis = richMediaViewBinderFactory.create(context, resources)

            // Hides the property of the same name. Both read currentConfig.ads.nativeAdRenderers,
            // so within one call they give the same object.
            val nativeAdRenderers: ProjectNativeAdRenderers = currentConfig.ads.nativeAdRenderers
            // builder with white background
            val baseWhiteScreenBuilderFactory = createFactory<FreeScrollNativeRendererBuilderFactoryMiteZaWhite>()
            // Shared by the facebook and prebid entries; none of the others use it.
            val whiteBuilderBasis: NativeRendererBuilder.BuilderBasis = baseWhiteScreenBuilderFactory.create(context, resources)

        // The list is mutable and apply returns that same list, so whatever the register adds
        // inside apply is part of the result. The vertical method keeps these 14 providers in the
        // same order, but passes the scroll flags to each of them.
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
            // The register receives the list itself, so it can add to it in place, together with
            // builderBasis, the shared builder for the non-white entries.
            additionalNativeRendererRegister.createAdditionalRenderers(this, builderBasis)
        }

    }

    /**
     * The vertical feed's renderers: the scroll-mode builders (barrel or free scroll) replace the
     * horizontal ones, and every renderer that takes the scroll flags gets them.
     */
    fun createVerticalGalleryNativeAdaptersMiteZa(
        isVerticalFeed: Boolean,
        isBarrel: Boolean
    ): List<NativeAdRenderer<*>> {
        // isBarrel picks the whole builder set. For example, isBarrel = true gives the
        // BarrelScroll base, white, media view binder and rich media factories, and false gives
        // the FreeScroll ones. isVerticalFeed plays no part in choosing a builder; it is only
        // passed on to the renderers.
        val builderBasis: NativeRendererBuilder.BuilderBasis = createScrollBuilderBasis(isBarrel)
        // The white-background builder has its own barrel/free pair here, while the horizontal
        // gallery always uses the FreeScroll white factory.
        val whiteBuilderBasis: NativeRendererBuilder.BuilderBasis = if (isBarrel) {
            createFactory<BarrelScrollNativeRendererBuilderFactoryMiteZaWhite>().create(context, resources)
        } else {
            createFactory<FreeScrollNativeRendererBuilderFactoryMiteZaWhite>().create(context, resources)
        }
        // Goes only to the vast entry, which like the others receives both flags.
        val mediaViewBinderBuilder: MediaViewBinder.Builder = if (isBarrel) {
            createFactory<BarrelScrollMediaViewBinderFactoryMiteZa>().create(context, resources)
        } else {
            createFactory<FreeScrollMediaViewBinderFactoryMiteZa>().create(context, resources)
        }
        // Goes only to the appodeal rich media entry.
        val richMediaViewBinderBuilder: NativeRendererBuilder.BuilderBasis = createScrollRichMediaBuilderBasis(isBarrel)

        // All 14 entries receive isVerticalFeed and isBarrel. prebid takes them as named arguments
        // isVerticalScrollEnabled and isBarrelVerticalScrollEnabled, while the others take them by
        // position. The entry given the fixed false in the horizontal gallery receives both flags
        // here.
        return mutableListOf(
            nativeAdRenderers.vastNativeRendererMiteZa(mediaViewBinderBuilder, isVerticalFeed, isBarrel),
            nativeAdRenderers.facebookNativeRendererMiteZa(whiteBuilderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.smaatoNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.amazonMRECNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.prebidNativeRendererMiteZa(
                whiteBuilderBasis, isVerticalScrollEnabled = isVerticalFeed, isBarrelVerticalScrollEnabled = isBarrel
            ),
            nativeAdRenderers.prebidMRECNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.stubNativeFeedRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.appodealMRECNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.appodealRichMediaNativeRendererMiteZa(richMediaViewBinderBuilder, isVerticalFeed, isBarrel),
            nativeAdRenderers.googleNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.inneractiveNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.applovinNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.applovinNativeMediationRenderer(builderBasis, isVerticalFeed, isBarrel),
            nativeAdRenderers.admobNativeRendererMiteZa(builderBasis, isVerticalFeed, isBarrel)
        ).apply {
            // The register receives the scroll-mode builderBasis, so anything it adds is built on
            // the same barrel or free-scroll builder as the entries above.
            additionalNativeRendererRegister.createAdditionalRenderers(this, builderBasis)
        }
    }

    /**
     * Double native in the vertical feed: the double-layout renderers as in the horizontal double
     * gallery (with the vertical double media binder), then single-layout ones built for the
     * feed's scroll mode.
     */
    fun createDoubleVerticalAdGalleryNativeAdapters(
        isVerticalFeedV2: Boolean,
        isBarrel: Boolean
    ): List<NativeAdRenderer<*>> {
        // Shared by all double-layout entries except vast and appodeal rich media, and passed to
        // the register at the end. This matches the horizontal double gallery.
        val doubleRenderer: NativeRendererBuilder.BuilderBasis =
            createFactory<DoubleRendererBuilderFactory>().create(context, resources)
        // The vertical double binder. Unlike the horizontal double gallery, the double vast entry
        // here is also given isDoubleNativeEnabled = true.
        val doubleMediaViewBinderBuilder: MediaViewBinder.Builder =
            createFactory<DoubleMediaViewBinderFactoryVertical>().create(context, resources)
        // Only the double appodeal rich media entry uses this builder.
        val doubleRichMediaViewBinderBuilder: NativeRendererBuilder.BuilderBasis =
            createFactory<DoubleRichMediaViewBinderFactoryMiteZa>().create(context, resources)
        // A new barrel or free-scroll builder made by createScrollBuilderBasis. It serves every
        // single-layout entry except vast and appodeal rich media, including google, facebook and
        // smaato, which in the horizontal double gallery use the
        // SingleNativeRendererForDoubleNativeBuilderFactory builder instead.
        val singleBuilderBasis: NativeRendererBuilder.BuilderBasis = createScrollBuilderBasis(isBarrel)
        // Chosen by isBarrel exactly as in createVerticalGalleryNativeAdaptersMiteZa, and used
        // only by the single vast entry.
        val singleMediaViewBinderBuilder: MediaViewBinder.Builder = if (isBarrel) {
            createFactory<BarrelScrollMediaViewBinderFactoryMiteZa>().create(context, resources)
        } else {
            createFactory<FreeScrollMediaViewBinderFactoryMiteZa>().create(context, resources)
        }
        // Used only by the single appodeal rich media entry.
        val singleRichMediaViewBinderBuilder: NativeRendererBuilder.BuilderBasis = createScrollRichMediaBuilderBasis(isBarrel)

        // 14 double entries followed by 12 single entries, the same providers in the same order as
        // in the horizontal double gallery. Only the single entries receive isVerticalFeedV2 and
        // isBarrel. As before, there is no single entry for admob or for the entry built by
        // stubNativeFeedRendererMiteZa.
        return mutableListOf<NativeAdRenderer<*>>(
            nativeAdRenderers.googleNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.admobNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.prebidNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.prebidMRECNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.vastNativeRendererMiteZa(doubleMediaViewBinderBuilder, isDoubleNativeEnabled = true),
            nativeAdRenderers.facebookNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.appodealMRECNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.appodealRichMediaNativeRendererMiteZa(doubleRichMediaViewBinderBuilder, isDoubleNativeEnabled = true),
            nativeAdRenderers.stubNativeFeedRendererMiteZa(doubleRenderer, isFreeVerticalScrollEnabled = false),
            nativeAdRenderers.amazonMRECNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.inneractiveNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.applovinNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.applovinNativeMediationRenderer(doubleRenderer, isDoubleNativeEnabled = true),
            nativeAdRenderers.smaatoNativeRendererMiteZa(doubleRenderer, isDoubleNativeEnabled = true),

            nativeAdRenderers.googleNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.prebidMRECNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.vastNativeRendererMiteZa(singleMediaViewBinderBuilder, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.facebookNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.amazonMRECNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.appodealMRECNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.appodealRichMediaNativeRendererMiteZa(singleRichMediaViewBinderBuilder, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.inneractiveNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.applovinNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.applovinNativeMediationRenderer(singleBuilderBasis, isVerticalFeedV2, isBarrel),
            nativeAdRenderers.prebidNativeRendererMiteZa(
                singleBuilderBasis, isVerticalScrollEnabled = isVerticalFeedV2, isBarrelVerticalScrollEnabled = isBarrel
            ),
            nativeAdRenderers.smaatoNativeRendererMiteZa(singleBuilderBasis, isVerticalFeedV2, isBarrel)
        ).also { additionalNativeRendererRegister.createAdditionalRenderers(it, doubleRenderer) }
    }

    /**
     * Shared by both vertical methods. Every call creates a new factory and a new builder, so
     * separate calls never share a BuilderBasis object.
     */
    private fun createScrollBuilderBasis(isBarrel: Boolean): NativeRendererBuilder.BuilderBasis =
        if (isBarrel) {
            // isBarrel = true gives a builder from BarrelScrollNativeRendererBuilderFactoryMiteZa.
            // false gives FreeScrollNativeRendererBuilderFactoryMiteZa, the same class the
            // horizontal gallery uses only for its white variant.
            createFactory<BarrelScrollNativeRendererBuilderFactoryMiteZa>().create(context, resources)
        } else {
            createFactory<FreeScrollNativeRendererBuilderFactoryMiteZa>().create(context, resources)
        }

    /**
     * The rich media version of createScrollBuilderBasis, with the same isBarrel choice and the
     * same rule of a new builder on each call.
     */
    private fun createScrollRichMediaBuilderBasis(isBarrel: Boolean): NativeRendererBuilder.BuilderBasis =
        if (isBarrel) {
            createFactory<BarrelScrollRichMediaViewBinderFactoryMiteZa>().create(context, resources)
        } else {
            createFactory<FreeScrollRichMediaViewBinderFactoryMiteZa>().create(context, resources)
        }

    // Instantiates the factory matching the requested type
    private inline fun <reified T : AbstractNativeRendererBuilderFactory<*>> createFactory(): T {
        // Because the function is inline and T is reified, T::class is the concrete class named at
        // each call site. The bound on T means only AbstractNativeRendererBuilderFactory subtypes
        // compile, but a subtype missing from these branches still reaches else and throws at
        // runtime.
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
            // For example, createFactory<FreeScrollNativeRendererBuilderFactoryMiteZaWhite>()
            // matches this branch, and the new instance passes the cast below as T.
            FreeScrollNativeRendererBuilderFactoryMiteZaWhite::class -> FreeScrollNativeRendererBuilderFactoryMiteZaWhite()
            BarrelScrollNativeRendererBuilderFactoryMiteZaWhite::class -> BarrelScrollNativeRendererBuilderFactoryMiteZaWhite()
            DoubleMediaViewBinderFactoryVertical::class -> DoubleMediaViewBinderFactoryVertical()
            else -> throw IllegalArgumentException("unsupported param = " + T::class.simpleName)
        }
        // In every branch the instance has the exact class of T, so this cast, which is checked at
        // runtime because T is reified, succeeds whenever a branch has matched.
        return factory as T
    }

}
