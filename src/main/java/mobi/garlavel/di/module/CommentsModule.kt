package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.comments.NewCommentsFragment

/**
 * Built with the comments fragment, one instance per CommentsComponent.
 */
@Module
class CommentsModule(private val fragment: NewCommentsFragment) {

    @Provides
    fun provideCommentsFragment(): NewCommentsFragment = fragment
}
