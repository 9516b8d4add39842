package mobi.garlavel.studio.publish.categories.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesViewModel

@Module
class PublishMemeCategoriesModule {

    /**
     * Unscoped: ViewModelProvider returns the instance stored in the fragment for as long as it
     * lives, with its saved state.
     */
    @Provides
    fun providePublishMemeCategoriesViewModel(fragment: Fragment): PublishMemeCategoriesViewModel =
        ViewModelProvider(
            fragment,
            ViewModelHelper.SavedProviderBaseFactory(fragment, null) { PublishMemeCategoriesViewModel(it) }
        ).get(PublishMemeCategoriesViewModel::class.java)
}
