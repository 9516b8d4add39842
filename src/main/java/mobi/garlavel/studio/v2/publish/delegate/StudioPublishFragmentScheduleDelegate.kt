/*
 * Sets up the screen for editing an already scheduled post. attachPresenters reads a
 * ScheduleContentInfo from the arguments and caches it. It inflates and binds the description
 * area, then attaches each presenter with a bundle built from that content. detachPresenters reads
 * the cached content again to choose the same description presenter. Back presses are left to the
 * fragment.
 */
package mobi.garlavel.studio.v2.publish.delegate

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import co.`milavia`.bricks.utils.bundle.createBundle
import com.google.android.gms.maps.model.LatLng
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostEditActionPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostRemovePresenter
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishTagsPresenter
import javax.inject.Inject

/**
 * The description presenters are Lazy, so only the variant that isFreeTextContent selects is
 * resolved.
 */
class StudioPublishFragmentScheduleDelegate @Inject constructor(
    val studioPublishTagsPresenter: Lazy<StudioPublishTagsPresenter>,
    val studioPublishFreeTextPresenter: Lazy<StudioPublishFreeTextPresenter>,
    val tagsInDescriptionCriterion: TagsInDescriptionCriterion,
    private val toolbarPresenter: StudioPublishToolbarPresenter,
    private val previewPresenter: StudioPublishPreviewPresenter,
    private val locationPresenter: StudioPublishLocationPresenter,
    private val subscribersOnlyPresenter: StudioPublishSubscribersOnlyPresenter,
    private val scheduledPostPresenter: StudioPublishScheduledPostPresenter,
    private val scheduledPostRemovePresenter: StudioScheduledPostRemovePresenter,
    private val scheduledPostEditActionPresenter: StudioScheduledPostEditActionPresenter
) : StudioPublishFragmentDelegate {

    /**
     * Set on each attach and read by detachPresenters. If it is null, detach does nothing.
     */
    var cachedContent: ScheduleContentInfo? = null

    @LayoutRes
    override fun provideLayoutId(): Int = R.layout.fragment_studio_scheduled_post_edit

    @LayoutRes
    override fun provideToolbarLayoutId(): Int = R.layout.toolbar_studio_scheduled_post_edit

    override fun attachPresenters(fragment: Fragment, view: View, args: Bundle) {
        // The arguments must carry a ScheduleContentInfo under this key. The cast is to a non-null
        // type, so a missing or differently typed value throws here.
        cachedContent = args.get("SCHEDULED_POST_KEY") as ScheduleContentInfo
        with(cachedContent ?: return) {
            // Inflates the description stub and attaches its presenter before the other presenters
            // are attached.
            bindContent(view, this)
            toolbarPresenter.attach(view, args)
            previewPresenter.attach(view, createBundle {
                // Prefers the thumbnail and falls back to the full URL. For example, a null
                // thumbUrl makes the preview parse url.
                val previewUrl = thumbUrl ?: url
                set("content_thumb_uri_key", Uri.parse(previewUrl))
                set("content_mime_type_key", mimeType)
            })
            locationPresenter.attach(view, createBundle {
                // The location is passed only when both coordinates are non-null. Otherwise the
                // presenter gets an empty bundle.
                if (lat != null && lon != null) {
                    set("location_key", LatLng(lat, lon))
                }
            })
            // This is true only for a visibility of exactly "subscribers". TextUtils.equals
            // accepts null, and a null visibility yields false.
            subscribersOnlyPresenter.attach(view, createBundle {
                set("subscribers_only_key", TextUtils.equals("subscribers", visibility))
            })
            scheduledPostPresenter.attach(view, createBundle {
                set("scheduled_content_date_time", publishAtSec)
                // The ban date is added only when present, so the presenter can tell "no ban" from
                // a value.
                if (banUntilDateSec != null) {
                    set("content_creation_ban_date_time_key", banUntilDateSec)
                }
            })
            // These two presenters also receive the fragment, unlike the view-only presenters
            // above.
            scheduledPostRemovePresenter.attach(fragment, view, createBundle { set("content_id_key", contentId) })
            scheduledPostEditActionPresenter.attach(fragment, view, createBundle { set("content_id_key", contentId) })
        }
    }

    override fun detachPresenters() {
        // Without cached content, attach never ran its body, so there is nothing to detach.
        val content = cachedContent ?: return
        val isFreeTextEnabled = isFreeTextContent(content)
        scheduledPostEditActionPresenter.detach()
        scheduledPostRemovePresenter.detach()
        scheduledPostPresenter.detach()
        subscribersOnlyPresenter.detach()
        locationPresenter.detach()
        // Recomputes the flag from the cached content so that the same Lazy presenter attached in
        // bindContent is detached.
        getDescriptionTextPresenter(isFreeTextEnabled, studioPublishFreeTextPresenter, studioPublishTagsPresenter).detach()
        previewPresenter.detach()
        toolbarPresenter.detach()
    }

    /**
     * Never consumes the back press.
     */
    override fun handleBackPress(): Boolean = false

    private fun bindContent(view: View, content: ScheduleContentInfo) {
        val isFreeTextEnabled = isFreeTextContent(content)
        // Free text sends the raw description, and tags send the tag list as an array. Each goes
        // under its own key.
        val descriptionArguments = if (isFreeTextEnabled) {
            bundleOf("content_text_key" to content.description)
        } else {
            bundleOf("content_tags_key" to content.tags.toTypedArray())
        }
        // Picks the free-text or tags preview layout for the description stub.
        view.inflateDescriptionTextLegacy(getDescriptionTextView(isFreeTextEnabled,
                R.layout.studio_preview_free_text_publish,
                R.layout.studio_preview_with_tags_publish))
        getDescriptionTextPresenter(isFreeTextEnabled, studioPublishFreeTextPresenter, studioPublishTagsPresenter).attach(view, descriptionArguments)
    }

    /**
     * Free text applies only when both conditions hold. For example, an image post with the
     * criterion enabled still uses tags.
     */
    private fun isFreeTextContent(content: ScheduleContentInfo) =
        MimeTypeUtils.isVideo(content.mimeType) && tagsInDescriptionCriterion.isEnabled
}
