/*
 * Builds the second publish screen with a smaller set of presenters and no choice of description
 * editor. The free-text presenter is always used. Attach reads the media content only to build the
 * preview bundle, and every other presenter receives the fragment arguments. Detach runs in the
 * exact reverse of attach order and keeps no state between the two calls.
 */
package mobi.garlavel.studio.v2.publish.delegate

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import co.`milavia`.bricks.utils.bundle.createBundle

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter

/**
 * The free-text presenter is injected directly rather than through Lazy, because no other
 * description presenter competes with it here.
 */
class StudioPublishFragmentV2Delegate @Inject constructor(
    private val freeTextPresenter: StudioPublishFreeTextPresenter,
    private val toolbarPresenter: StudioPublishToolbarPresenter,
    private val previewPresenter: StudioPublishPreviewPresenter,
    private val subscribersOnlyPresenter: StudioPublishSubscribersOnlyPresenter,
    private val actionPresenter: StudioPublishActionPresenter
) : StudioPublishFragmentDelegate {

    override fun attachPresenters(fragment: Fragment, rootView: View, arguments: Bundle) {
        // The cast throws if the key is absent or holds another type. The content is used only to
        // build the preview bundle.
        val content = arguments.get("MEDIA_CONTENT_FOR_PUBLISH_KEY") as StudioMediaContent
        toolbarPresenter.attach(rootView, arguments)
        // The preview bundle carries the thumbnail URI and the content, with no MIME type entry.
        previewPresenter.attach(rootView, createBundle {
            set("content_thumb_uri_key", content.thumbUri)
            set("content_preview_key", content)
        })
        freeTextPresenter.attach(rootView, arguments)
        subscribersOnlyPresenter.attach(rootView, arguments)
        actionPresenter.attach(fragment, rootView, arguments)
    }

    override fun handleBackPress(): Boolean {
        return actionPresenter.back()
    }

    /**
     * Unlike attach, detach reads no arguments and needs no cached content, so it runs
     * unconditionally.
     */
    override fun detachPresenters() {
        actionPresenter.detach()
        subscribersOnlyPresenter.detach()
        freeTextPresenter.detach()
        previewPresenter.detach()
        toolbarPresenter.detach()
    }

    @LayoutRes
    override fun provideToolbarLayoutId() = R.layout.toolbar_studio_publishing_v2

    @LayoutRes
    override fun provideLayoutId() = R.layout.fragment_studio_publish_v2
}
