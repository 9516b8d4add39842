/*
 * Starts shares of links, content and comments, and handles the result that comes back. Each
 * public share method builds a ShareDataProvider through an injected factory and asks it for the
 * ShareContent matching the chosen ContentAction. It passes that content to ShareUtils.share with
 * request code 203, and nothing is shared when the provider yields null. When the result arrives,
 * onActivityResult reads the action and content back from the Intent extras, may trigger an
 * after-sharing interstitial, and sends analytics through trackShare. The requestRunning flag lets
 * only one content statistics request run at a time.
 */
package mobi.garlavel.social.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionType
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.link.LinkShareData
import mobi.garlavel.social.share.link.LinkShareDataProvider

@ActivityScope
class ShareController @Inject constructor(
    private val analytics: InnerAnalytic,
    private val linkShareFactory: LinkShareDataProvider.Factory,
    private val contentShareFactory: ContentShareDataProvider.Factory,
    private val commentShareFactory: CommentShareDataProvider.Factory,
    private val interstitialClickController: InterstitialActionClickController,
    private val interstitialCriterion: InterstitialActionCriterion,
) {
    /**
     * True while a contentStat request is in flight; sendContentStat checks and sets it, and
     * doFinally clears it on success, error or disposal.
     */
    private var requestRunning: Boolean = false

    private fun shareToActivity(
        helper: ShareDataProvider,
        activity: Activity,
        shareItem: ContentAction,
        shareData: Bundle?
    ) {
        // A null from the provider means the action has no content for this item, so the share is
        // skipped without any feedback.
        val shareContent = helper.getShareData(shareItem) ?: return
        ShareUtils.share(activity, shareItem, shareContent, 203, shareData)
    }

    private fun shareToFragment(
        helper: ShareDataProvider,
        fragment: Fragment,
        shareItem: ContentAction,
        shareData: Bundle?
    ) {
        val shareContent = helper.getShareData(shareItem) ?: return
        ShareUtils.share(fragment, shareItem, shareContent, 203, shareData)
    }

    /**
     * Reports a completed share; the ShareRefer attached by ShareDataProvider.getShareData decides
     * which events are sent, and content without a refer is not tracked at all.
     */
    private fun trackShare(
        shareContent: ShareContent,
        shareItem: ContentAction,
        feed: String?,
        tag: String?
    ) {
        val shareType = ShareUtils.shareItemToGarlavelShareType(shareItem)
        val refer = shareContent.shareRefer?: return
        when(refer.shareType) {
            "SHARE_ELEMENT_IMAGE", "SHARE_ELEMENT_CONTENT", "SHARE_ELEMENT_LINK" -> {
                // Line breaks become spaces, then the first space-separated word containing a web
                // URL match is taken; for text "Look" + newline + a URL, the tokens are Look and
                // the URL, so the URL is chosen. With no text or no match the empty string is
                // used, which yields an empty variant.
                val url = shareContent.text
                    ?.replace("\n", " ")
                    ?.split(" ")
                    ?.firstOrNull { url -> Patterns.WEB_URL.matcher(url).find() }
                    ?: ""
                // For a URL whose s query parameter is fb_2, the variant is 2.
                val variant = getVariantFromSharingUrl(url)
                sendContentStat(
                    refer,
                    shareType,
                    feed,
                    variant,
                )

                // Compilation shares are reported in addition to the content statistic, but only
                // when the refer carries a non-empty compilationId.
                if (!refer.compilationId.isNullOrEmpty()) {
                    analytics.innerEvents().trackExploreTwoCompilationShare(refer.compilationId, shareType)
                }
            }

            "SHARE_ELEMENT_COMMENT" -> {
                // A comment share type is expected to come with a ShareCommentRefer and a non-null
                // contentId; otherwise the cast or the !! throws.
                refer as ShareCommentRefer
                analytics.innerEvents()
                    .trackCommentShared(
                        feed,
                        refer.contentId!!,
                        tag,
                        shareType,
                        refer.commentId,
                        refer.commentIsReply,
                        refer.createdAt,
                        refer.replyTo,
                        refer.state,
                        refer.contentFeedSource
                    )
            }
        }
    }

    private fun sendContentStat(shareRefer: ShareRefer, shareType: String, feed: String?, variant: String) {
        // A second statistic is dropped, not queued, while an earlier request is still running.
        if (requestRunning) {
            return
        }
        // Refers without a content id send nothing and leave the flag unset.
        val contentId = shareRefer.contentId ?: return
        requestRunning = true
        GarlaVelRestRequest.Content.contentStat(
            contentId,
            shareRefer.contentFeedSource,
            "share",
            shareType,
            feed,
            variant,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { resetRequestRunning() }
            .exSubscribe()
    }

    private fun resetRequestRunning() {
        requestRunning = false
    }

    /**
     * Returns the ContentAction of a successful share, or null when there is no data, the request
     * code is neither 202 nor 203, or the result is not RESULT_OK.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, feed: String?, tag: String?): ContentAction? {
        if (data == null) {
            return null
        }
        if (requestCode != 202 && requestCode != 203) {
            return null
        }
        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        // The action extra must be present and be a ContentAction, or the cast throws.
        val shareItem: ContentAction = data.getSerializableExtra("INTENT_SHARE_TYPE") as ContentAction

        // The interstitial fires only for INTENT_SEND, FACEBOOK, TWITTER or SMS, and only when the
        // criterion enables it.
        if (interstitialCriterion.isInterstitialOnShareEnabled() && isAfterSharingActions(shareItem)) {
            interstitialClickController.actionClicked(InterstitialActionState.ActionClicked(InterstitialActionType.AfterSharing))
        }

        // Chat shares return without tracking; every other action requires the
        // INTENT_SHARE_CONTENT extra, and the !! throws if it is missing.
        if (shareItem != ContentAction.CHAT) {
            val shareContent = data.getParcelableExtra<Parcelable>("INTENT_SHARE_CONTENT")!!
            trackShare(shareContent as ShareContent, shareItem, feed, tag)
        }
        return shareItem
    }

    /**
     * Link shares pass no extra Bundle to ShareUtils.share.
     */
    fun shareLink(fragment: Fragment, data: LinkShareData, action: ContentAction) {
        shareToFragment(linkShareFactory.create(data), fragment, action, null)
    }


    fun shareLink(activity: Activity, data: LinkShareData, action: ContentAction) {
        shareToActivity(linkShareFactory.create(data), activity, action, null)
    }


    /**
     * The four actions after which onActivityResult may show the interstitial.
     */
    fun isAfterSharingActions(action: ContentAction): Boolean {
        return action == ContentAction.INTENT_SEND
                || action == ContentAction.FACEBOOK || action == ContentAction.TWITTER
                || action == ContentAction.SMS
    }

    /**
     * Covers FACEBOOK_MESSENGER, WHATSAPP, WHATSAPP_STATUS and INSTAGRAM, none of which are in
     * isAfterSharingActions.
     */
    fun isBeforeSharingActions(action: ContentAction): Boolean {
        return action == ContentAction.FACEBOOK_MESSENGER
                || action == ContentAction.WHATSAPP || action == ContentAction.WHATSAPP_STATUS
                || action == ContentAction.INSTAGRAM
    }

    /**
     * Includes MAKE_A_MEME, which ShareDataProvider.getShareData maps to null, so a true result
     * does not guarantee shareable content.
     */
    fun isShareAction(action: ContentAction): Boolean {
        return action == ContentAction.INTENT_SEND || action == ContentAction.FACEBOOK || action == ContentAction.TWITTER
                || action == ContentAction.FACEBOOK_MESSENGER || action == ContentAction.WHATSAPP || action == ContentAction.WHATSAPP_STATUS ||
                action == ContentAction.SMS || action == ContentAction.INSTAGRAM || action == ContentAction.INSTA_STORIES ||
                action == ContentAction.EMAIL || action == ContentAction.CHAT || action == ContentAction.VK || action == ContentAction.ODNOKLASSNIKI ||
                action == ContentAction.SNAPCHAT || action == ContentAction.LINKED_IN || action == ContentAction.MAKE_A_MEME
    }

    fun shareComment(fragment: Fragment, content: GarlaVel, action: ContentAction, comment: Comment, category: String?) {
        val helper = commentShareFactory.create(content, comment, category)
        shareToFragment(helper, fragment , action, null)
    }

    fun shareContent(
        fragment: Fragment,
        content: GarlaVel,
        action: ContentAction,
        shareData: Bundle?,
        trackingValueProvider: TrackingValueProvider
    ) {
        // Only content shares forward a caller-supplied Bundle to ShareUtils.share.
        shareToFragment(contentShareFactory.create(content, trackingValueProvider), fragment, action, shareData)
    }

    companion object
}
