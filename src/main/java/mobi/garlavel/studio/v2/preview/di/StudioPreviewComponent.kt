/*
 * Declares the preview screen's Dagger graph, created for each preview fragment through its
 * factory.
 */
package mobi.garlavel.studio.v2.preview.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment

/**
 * Fragment-scoped bindings live as long as this component, and outside objects come from
 * StudioPreviewDependencies.
 */
@Component(dependencies = [StudioPreviewDependencies::class], modules = [StudioPreviewModule::class])
@FragmentScope
interface StudioPreviewComponent {

    fun inject(fragment: StudioPreviewFragment)

    @Component.Factory
    interface Factory {
        // Takes the fragment before the activity. StudioPreviewModule reads the previewed content
        // from this fragment's arguments.
        fun create(
            dependencies: StudioPreviewDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): StudioPreviewComponent
    }
}
