/*
 * Supplies the two studio view models, each taken from the activity's ViewModelProvider so the
 * same instance survives configuration changes. The content description model is built from the
 * launching Intent, and the auth model from a SavedStateHandle.
 */
package mobi.garlavel.studio.di

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel
import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel

@Module
object StudioModule {
    
    @Provides
    @JvmStatic
    @ActivityScope
    fun provideContentDescriptionViewModel(activity: AppCompatActivity): ContentDescriptionViewModel {
        // The Intent is read at provision time, but the factory lambda only runs when no ViewModel
        // exists yet, so an existing model keeps its first Intent.
        val intent: Intent = activity.getIntent()
        return ViewModelProvider(activity,
            ViewModelHelper.ProviderBaseFactory { ContentDescriptionViewModel(intent) }).get(
            ContentDescriptionViewModel::class.java)
    }
    
    @Provides
    @JvmStatic
    fun provideStudioAuthViewModel(activity: AppCompatActivity): StudioAuthViewModel {
        return ViewModelProvider(activity,
            ViewModelHelper.SavedProviderBaseFactory(activity, null) { handle -> StudioAuthViewModel(handle) }).get(StudioAuthViewModel::class.java)
    }
}
