/*
 * Dagger component for the studio publish screen, scoped to one fragment. It takes outside
 * bindings from StudioPublishDependencies and StudioPublishModule, receives the fragment, activity
 * and fragment manager as bound instances when created, and fills StudioPublishFragment's injected
 * fields.
 */
package mobi.garlavel.studio.v2.publish.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.studio.v2.publish.StudioPublishFragment

@FragmentScope
@Component(dependencies = [StudioPublishDependencies::class], modules = [StudioPublishModule::class])
internal interface StudioPublishComponent {

    @Component.Factory
    interface Factory {

        fun create(
            dependencies: StudioPublishDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity,
            @BindsInstance fragmentManager: FragmentManager = fragment.childFragmentManager
        ): StudioPublishComponent
    }

    fun inject(fragment: StudioPublishFragment)
}
