package mobi.garlavel.di.component

import dagger.Subcomponent

import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.di.module.CommentsAdModule
import mobi.garlavel.di.module.CommentsModule
import mobi.garlavel.di.scope.CommentsScope

/**
 * A child of a FragmentComponent, one per comments fragment. Comments-scoped objects live as long
 * as it.
 */
@CommentsScope
@Subcomponent(modules = [CommentsModule::class, CommentsAdModule::class])
interface CommentsComponent {
    fun inject(fragment: NewCommentsFragment)
}
