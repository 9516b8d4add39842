/*
 * Turns an incoming link intent into in-app navigation. A URI is first converted by
 * DefaultDeepLinkSchemeParser into an intent carrying an "intent.type" extra and usually an
 * "intent.payload" extra. handle() checks the URI with DeepLinkingProcessor and routes by type to
 * one handler per link kind. Each handler opens a MenuController item or navigates through
 * RootNavigationController, and returns whether the link was handled. Handlers that reject their
 * payload fall back to the root menu item and show a malformed-link toast. The init block also
 * feeds links emitted by AppsFlyerLogger through the same path on the main thread for as long as
 * the activity lives.
 */
package mobi.garlavel.util.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.`milavia`.bricks.extras.activity.BaseActivity
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.disposeOnDestroy
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.bans.user.BanPopupController
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.explore2.navigator.deeplink.DeeplinkCompilationConverter
import mobi.garlavel.explore2.ui.element.content.fragment.grid.ExploreTwoCompilationParameters
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.deeplink.DeeplinkInFeaturedCriterion
import mobi.garlavel.gallery.explore.tag.TagGridFragment
import mobi.garlavel.gallery.explore.tag.TagParams
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.shop.api.ShopApi

@ActivityScope
class DeepLinkHandler @Inject constructor(
    private val activity: BaseActivity,
    private val rootNavigationController: RootNavigationController,
    private val menuController: MenuController,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val defaultDeepLinkSchemeParser: DefaultDeepLinkSchemeParser,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val deeplinkInFeaturedCriterion: DeeplinkInFeaturedCriterion,
    private val shopApi: ShopApi,
    private val shopCriterion: ShopCriterion
) {

    fun handleIntentData(intent: Intent) {
        val data = intent.data
        if (data != null) {
            val baseContext = activity.baseContext
            // When no parser accepts the URI, parseScheme returns null and the link is dropped
            // with no toast, unlike an intent without any URI.
            defaultDeepLinkSchemeParser.parseScheme(data, baseContext)?.let { newIntent ->
                newIntent.action = Intent.ACTION_VIEW
                // handle() checks intent.data again with DeepLinkingProcessor, so the original URI
                // is set onto the parsed intent.
                newIntent.data = intent.data
                handle(newIntent)
            }
        } else {
            showMalformedLinkError()
        }
    }

    /**
     * Needs a payload that has both content and a comment. For an AppsFlyer link such as
     * ?af_dp=x&cid=7&reply=9&id=3, the info is rebuilt from "7", "9" and "3" in that order,
     * keeping the parsed source. If any of the three is missing or empty, the parsed info is kept.
     */
    private fun handleCommentLink(intent: Intent): Boolean {
        var info = intent.getParcelableExtra<MonoGalleryIntentInfo>("intent.payload")
        if (info != null && info.hasContent() && info.hasComment()) {
            // Falls back to Uri.EMPTY, so an intent without a URI is simply treated as having no
            // af_dp parameter.
            val data = intent.data ?: Uri.EMPTY
            // Links coming through AppsFlyer carry the comment coordinates as query parameters
            if (data.queryParameterNames.contains("af_dp")) {
                val cid = data.getQueryParameter("cid")
                val reply = data.getQueryParameter("reply")
                val id = data.getQueryParameter("id")
                if (!cid.isNullOrEmpty() && !reply.isNullOrEmpty() && !id.isNullOrEmpty()) {
                    info = MonoGalleryIntentInfo(cid, reply, id, info.source)
                }
            }
            openGalleryOrFeatured(info)
            return true
        }
        showMalformedLinkError()
        return false
    }

    /**
     * Only needs a payload with content; a comment in it is not checked here.
     */
    private fun handleContentLink(intent: Intent): Boolean {
        val info = intent.getParcelableExtra<MonoGalleryIntentInfo>("intent.payload")
        if (info == null || !info.hasContent()) {
            showMalformedLinkError()
            return false
        }
        openGalleryOrFeatured(info)
        return true
    }

    /**
     * Type strings are the ones the parsers put under "intent.type". Settings links are started as
     * an activity using the parsed intent itself.
     */
    private fun dispatchByType(intent: Intent, deepLinkType: String): Boolean {
        return when (deepLinkType) {
            "intent.type.explore_two" -> handleExploreTwoLink(intent)
            "intent.type.content" -> handleContentLink(intent)
            "intent.type.tag" -> handleTagLink(intent)
            "intent.type.comment" -> handleCommentLink(intent)
            "intent.type.profile" -> handleProfileLink(intent)
            "intent.type.shop" -> handleShopLink()
            "intent.type.settings" -> startActivityForIntent(intent)
            else -> {
                showMalformedLinkError()
                false
            }
        }
    }

    /**
     * A ban or strike link opens the root screen; its extra goes to the screen's intent, for which
     * the ban popup (BanPopupController, on resume) updates the account and shows its unnotified
     * bans and strikes.
     */
    private fun handleBanLink(intent: Intent): Boolean {
        // putExtras merges the link's extras into the activity's current intent instead of
        // replacing that intent.
        activity.intent.putExtras(intent)
        menuController.open(rootMenuItemProvider.provideRootMainMenuItem(), null)
        return true
    }

    /**
     * With no payload, Explore is opened and the result is true. With a payload the converter does
     * not know, the result is false and nothing is opened or shown.
     */
    private fun handleExploreTwoLink(intent: Intent): Boolean {
        return intent.getStringExtra("intent.payload")
            ?.let { handleCompilationLink(it) }
            ?: menuController.open(MainMenuItem.EXPLORE).run { true }
    }

    /**
     * The whole parsed intent is passed to the profile screen, so the profile fragment reads the
     * payload from it.
     */
    private fun handleProfileLink(intent: Intent): Boolean {
        return if (intent.getStringExtra("intent.payload").isNullOrEmpty()) {
            showMalformedLinkError()
            false
        } else {
            rootNavigationController.navigateTo("TAG_PROFILE_FRAGMENT", intent).run { true }
        }
    }

    private fun handleShopLink(): Boolean {
        // When the shop criterion is off, the root menu item is opened and false is returned
        // without the malformed-link toast.
        return if (shopCriterion.isEnabled())
            rootNavigationController.navigateTo(shopApi.getShopScreenKey()).run { true }
        else
            menuController.open(rootMenuItemProvider.provideRootMainMenuItem(), null).run { false }
    }

    private fun handleTagLink(intent: Intent): Boolean {
        val tag = intent.getStringExtra("intent.payload")
        return if (!tag.isNullOrEmpty()) {
            val bundle = Bundle()
            val params = TagParams
                .builder()
                .setTag(tag)
                .setRefer(4)
                .build()
            // The tag grid reads its TagParams from the "ExploreItemParams" key.
            bundle.putParcelable(
                "ExploreItemParams",
                params
            )
            rootNavigationController.navigateTo(TagGridFragment.TAG, bundle)
            true
        } else {
            showMalformedLinkError()
            false
        }
    }

    /**
     * Returns false with no navigation when the compilation string has no navigation tag. Explore
     * is opened first only when no menu item is current yet.
     */
    private fun handleCompilationLink(compilation: String): Boolean {
        val navigationTag = DeeplinkCompilationConverter.toNavigationTag(compilation) ?: return false
        if (menuController.getCurrentItem() == null) {
            menuController.open(MainMenuItem.EXPLORE)
        }
        rootNavigationController.navigateTo(navigationTag, ExploreTwoCompilationParameters(compilation))
        return true
    }

    /**
     * Always opens the root menu item, so a rejected link still leaves a screen open under the
     * toast.
     */
    private fun showMalformedLinkError() {
        menuController.open(rootMenuItemProvider.provideRootMainMenuItem(), null)
        NoteController.toasts().showNotification(activity, R.string.error_deeplinking_malformed_link)
    }

    private fun openFeaturedWithInfo(intentInfo: MonoGalleryIntentInfo?) {
        // The Intent is only a carrier for extras passed to MenuController.open. The initial
        // content id is null when the info is null.
        val bundle = Intent()
        bundle.putExtra("ARG_INTENT_INFO_FEATURED", intentInfo)
        bundle.putExtra(
            "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID",
            intentInfo?.contentId
        )
        menuController.open(MainMenuItem.FEATURED, bundle)
    }

    private fun openGalleryOrFeatured(intentInfo: MonoGalleryIntentInfo?) {
        // The criterion decides whether a content or comment link lands in the Featured menu item
        // or in the mono gallery screen.
        if (deeplinkInFeaturedCriterion.isDeeplinkInFeaturedEnabled) {
            openFeaturedWithInfo(intentInfo)
        } else {
            openMonoGallery(intentInfo)
        }
    }

    private fun openMonoGallery(intentInfo: MonoGalleryIntentInfo?) {
        val bundle = Bundle()
        // The mono gallery is reached by the enum constant's name as its navigation key, with the
        // info under "ARG_INTENT_INFO".
        bundle.putParcelable("ARG_INTENT_INFO", intentInfo)
        rootNavigationController.navigateTo(Gallery.NonMenuType.TYPE_MONO.name, bundle)
    }

    /**
     * Public entry for an intent that is already parsed. handleIntentData calls it after parsing,
     * and callers holding such an intent can call it directly.
     */
    fun handle(intent: Intent): Boolean {
        val deepLinkType = intent.getStringExtra("intent.type")
        val uri = intent.data
        // Both a recognised URI and a non-empty type are required; a ban or strike link has no
        // type. Anything else is reported as malformed and returns false.
        return if (deepLinkingProcessor.isDeeplink(uri) && deepLinkType != null && deepLinkType.isNotEmpty()) {
            dispatchByType(intent, deepLinkType)
        } else if (intent.hasExtra(BanPopupController.NEW_BAN)) {
            handleBanLink(intent)
        } else {
            showMalformedLinkError()
            false
        }
    }

    private fun startActivityForIntent(intent: Intent): Boolean {
        activity.startActivity(intent)
        return true
    }

    private fun dispatchOnMainThread(intent: Intent) {
        // Handling opens menu items and shows toasts, so each emitted intent is posted to the main
        // thread.
        ThreadsUtils.runOnMainThread { handleIntentOnMain(intent) }
    }

    private fun handleIntentOnMain(intent: Intent) {
        handleIntentData(intent)
    }

    init {
        // Subscribing in init means each handler listens from construction; disposeOnDestroy ends
        // the subscription with the activity.
        appsFlyerLogger
            .deepLinkObservable
            .exSubscribe(Consumer { intent -> dispatchOnMainThread(intent) })
            .disposeOnDestroy(activity)
    }
}
