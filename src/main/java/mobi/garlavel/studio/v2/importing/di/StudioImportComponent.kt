package mobi.garlavel.studio.v2.importing.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.studio.v2.importing.StudioImportFragment

@Component(dependencies = [StudioImportDependencies::class])
@FragmentScope
internal interface StudioImportComponent {

    fun inject(fragment: StudioImportFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: StudioImportDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity,
            @BindsInstance fragmentManager: FragmentManager = fragment.childFragmentManager
        ): StudioImportComponent
    }
}
