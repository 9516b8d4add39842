package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.comments.CommentContentProvider
import mobi.garlavel.comments.CommentsTrackingValueProvider
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.social.share.view.comments.CommentsSharePopupViewController
import mobi.garlavel.social.share.view.comments.DefaultCommentsSharePopupViewController

/**
 * Built with the comments fragment, one instance per CommentsComponent.
 */
@Module
class CommentsModule(private val fragment: NewCommentsFragment) {

    @Provides
    fun provideCommentsFragment(): NewCommentsFragment = fragment

    @Provides
    fun provideTrackingValueProvider(provider: CommentsTrackingValueProvider): TrackingValueProvider = provider

    /**
     * The comments are shown over the gallery or profile fragment that holds their content.
     */
    @Provides
    fun provideCommentContentProvider(): CommentContentProvider = fragment.requireParentFragment() as CommentContentProvider

    @Provides
    fun provideCommentsSharePopupViewController(controller: DefaultCommentsSharePopupViewController): CommentsSharePopupViewController = controller
}
