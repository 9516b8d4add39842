/*
 * Builds the activity-scoped graph from the app-level dependencies plus StudioModule, with the
 * activity bound as an AppCompatActivity. Because it extends the fragment dependencies interface,
 * the component instance itself is passed as the parent when the fragment builds its own
 * component.
 */
package mobi.garlavel.studio.publish.description.di.activity

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.studio.di.StudioModule
import mobi.garlavel.studio.publish.description.ContentDescriptionActivity
import mobi.garlavel.studio.publish.description.di.fragment.ContentDescriptionFragmentDependencies

/**
 * The graph of one content description activity; its fragment takes the view model and the
 * keyboard controller from it.
 */
@ActivityScope
@Component(dependencies = [ContentDescriptionActivityDependencies::class], modules = [StudioModule::class])
interface ContentDescriptionActivityComponent : ContentDescriptionFragmentDependencies {

    /**
     * The activity calls this before super.onCreate.
     */
    fun inject(activity: ContentDescriptionActivity)

    @Component.Factory
    interface Factory {
        // The activity passes the app component from Injector as dependencies, so the app
        // component must implement that interface, and it passes itself as the bound activity.
        fun create(
            dependencies: ContentDescriptionActivityDependencies,
            @BindsInstance activity: AppCompatActivity
        ): ContentDescriptionActivityComponent
    }
}
