/*
 * Defines what a publish-screen fragment hands off to a delegate: which screen and toolbar layouts
 * to use, when to attach and detach presenters, and whether back presses are consumed. Default
 * helpers pick either the free-text or the tags description variant from one flag, both for the
 * presenter and for the layout. The layout helper's result is inflated into the description
 * ViewStub.
 */
package mobi.garlavel.studio.v2.publish.delegate

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishTagsPresenter

interface StudioPublishFragmentDelegate {
    @LayoutRes
    fun provideLayoutId(): Int

    @LayoutRes
    fun provideToolbarLayoutId(): Int

    fun attachPresenters(fragment: Fragment, view: View, args: Bundle)

    fun detachPresenters()

    fun handleBackPress(): Boolean

    /**
     * Only the chosen Lazy has get() called, so the other presenter is never obtained through this
     * call; callers should pass the same flag used when attaching so that detach reaches the same
     * presenter.
     */
    fun getDescriptionTextPresenter(
        isFreeTextEnabled: Boolean,
        studioPublishFreeTextPresenter: Lazy<StudioPublishFreeTextPresenter>,
        studioPublishTagsPresenter: Lazy<StudioPublishTagsPresenter>
    ): Presenter = if (isFreeTextEnabled) {
        studioPublishFreeTextPresenter.get()
    } else {
        studioPublishTagsPresenter.get()
    }

    @LayoutRes
    fun getDescriptionTextView(
        isFreeTextEnabled: Boolean,
        @LayoutRes studioPublishFreeTextView: Int,
        @LayoutRes studioPublishTagsView: Int
    ): Int = if (isFreeTextEnabled) {
        studioPublishFreeTextView
    } else {
        studioPublishTagsView
    }

    /**
     * Replaces the ViewStub with the given layout. It must run before that stub has been inflated,
     * because ViewStub.inflate removes the stub from its parent and a later lookup by its id no
     * longer finds it.
     */
    fun View.inflateDescriptionTextLegacy(@LayoutRes layoutRes: Int) {
        findViewById<ViewStub>(R.id.lPreviewWithTags).apply {
            layoutResource = layoutRes
        }.inflate()
    }
}
