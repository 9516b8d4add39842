package mobi.garlavel.common.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope

/**
 * One LastActionViewModel per activity, kept in the activity's store, so an action stored before
 * a verification screen is still there after it returns.
 */
@Module
class LastActionModule {

    @Provides
    @ActivityScope
    fun provideLastActionViewModel(activity: FragmentActivity): LastActionViewModel =
        ViewModelProvider(
            activity,
            ViewModelHelper.SavedProviderBaseFactory(activity, null) { LastActionViewModel(it) }
        ).get(LastActionViewModel::class.java)
}
