package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.comments.CommentsTrackingValueProvider
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.gallery.TrackingValueProvider

/**
 * Built with the comments fragment, one instance per CommentsComponent.
 */
@Module
class CommentsModule(private val fragment: NewCommentsFragment) {

    @Provides
    fun provideCommentsFragment(): NewCommentsFragment = fragment

    @Provides
    fun provideTrackingValueProvider(provider: CommentsTrackingValueProvider): TrackingValueProvider = provider
}
