/*
 * Builds the publish screen by deciding which description editor to show and attaching every
 * presenter to the inflated root view. Attach reads the media content from the arguments and
 * stores it, and detach reuses it to tear the presenters down. The description uses the tags
 * presenter only for video content while the criterion is enabled, and the free-text presenter
 * otherwise. The preview presenter gets its own bundle built from the content, while the other
 * presenters share the fragment arguments.
 */
package mobi.garlavel.studio.v2.publish.delegate

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import co.`milavia`.bricks.utils.bundle.createBundle

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishTagsPresenter

/**
 * Both description presenters arrive as dagger Lazy wrappers, so neither is created until the
 * helper that picks one calls get on it.
 */
class StudioPublishFragmentV1Delegate @Inject constructor(
    private val tagsPresenter: Lazy<StudioPublishTagsPresenter>,
    private val freeTextPresenter: Lazy<StudioPublishFreeTextPresenter>,
    private val tagsInDescriptionCriterion: TagsInDescriptionCriterion,
    private val toolbarPresenter: StudioPublishToolbarPresenter,
    private val previewPresenter: StudioPublishPreviewPresenter,
    private val locationPresenter: StudioPublishLocationPresenter,
    private val subscribersOnlyPresenter: StudioPublishSubscribersOnlyPresenter,
    private val scheduledPostPresenter: StudioPublishScheduledPostPresenter,
    private val actionPresenter: StudioPublishActionPresenter
) : StudioPublishFragmentDelegate {

    /**
     * Holds the content from the last attach so detach can recompute the same flag. It stays null
     * until attach has run.
     */
    var cachedContent: StudioMediaContent? = null

    override fun attachPresenters(fragment: Fragment, rootView: View, arguments: Bundle) {
        // The cast throws if the key is absent or holds something other than StudioMediaContent.
        val content = arguments.get("MEDIA_CONTENT_FOR_PUBLISH_KEY") as StudioMediaContent
        cachedContent = content
        // The same flag picks both the description layout and the matching presenter, so the view
        // and its presenter always agree.
        val showTagsInDescription = shouldShowTagsInDescription(content)
        rootView.inflateDescriptionTextLegacy(
            getDescriptionTextView(
                showTagsInDescription,
                R.layout.studio_preview_free_text_publish,
                R.layout.studio_preview_with_tags_publish
            )
        )
        getDescriptionTextPresenter(
            showTagsInDescription,
            freeTextPresenter, tagsPresenter
        ).attach(rootView, arguments)
        toolbarPresenter.attach(rootView, arguments)
        // The preview presenter gets a separate bundle, filled with the thumbnail URI, the MIME
        // type and the content itself.
        previewPresenter.attach(rootView, createBundle {
            set("content_thumb_uri_key", content.thumbUri)
            set("content_mime_type_key", content.mimeType)
            set("content_preview_key", content)
        })
        locationPresenter.attach(rootView, arguments)
        subscribersOnlyPresenter.attach(rootView, arguments)
        scheduledPostPresenter.attach(rootView, arguments)
        actionPresenter.attach(fragment, rootView, arguments)
    }

    override fun handleBackPress(): Boolean {
        // Returns whatever the action presenter reports for the back press.
        return actionPresenter.back()
    }

    override fun detachPresenters() {
        // If attach never ran, cachedContent is null and this returns before detaching anything.
        val showTagsInDescription = shouldShowTagsInDescription(cachedContent ?: return)
        actionPresenter.detach()
        scheduledPostPresenter.detach()
        subscribersOnlyPresenter.detach()
        locationPresenter.detach()
        // Recomputing the flag from the cached content lets detach reach the same description
        // presenter that attach used.
        getDescriptionTextPresenter(
            showTagsInDescription,
            freeTextPresenter, tagsPresenter
        ).detach()
        previewPresenter.detach()
        toolbarPresenter.detach()
    }

    @LayoutRes
    override fun provideToolbarLayoutId() = R.layout.toolbar_studio_publishing

    @LayoutRes
    override fun provideLayoutId() = R.layout.fragment_studio_publish

    /**
     * For example, a video MIME type with the criterion enabled gives true. An image type gives
     * false whatever the criterion says.
     */
    private fun shouldShowTagsInDescription(content: StudioMediaContent) =
        MimeTypeUtils.isVideo(content.mimeType) && tagsInDescriptionCriterion.isEnabled
}
