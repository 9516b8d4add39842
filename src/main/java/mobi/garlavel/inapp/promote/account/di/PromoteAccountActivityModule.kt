package mobi.garlavel.inapp.promote.account.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel

/**
 * The promotion sheets and the top users element of the feed share one view model per activity:
 * a promotion bought or cancelled in a sheet shows in the element.
 */
@Module
class PromoteAccountActivityModule {

    @ActivityScope
    @Provides
    fun provideElementTopUserViewModel(activity: AppCompatActivity): ElementTopUserViewModel =
        ViewModelHelper.onActivity(activity) { ElementTopUserViewModel() }
}
