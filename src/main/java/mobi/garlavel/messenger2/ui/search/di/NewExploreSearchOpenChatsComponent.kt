/*
 * Dagger component injecting NewExploreSearchOpenChatsFragment. It combines
 * NewExploreSearchOpenChatsDependencies, SearchModule's bindings and the fragment and activity its
 * factory binds as instances; FragmentScope bindings are created once per component instance.
 */
package mobi.garlavel.messenger2.ui.search.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import dagger.BindsInstance
import dagger.Component

import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.ui.search.NewExploreSearchOpenChatsFragment
import mobi.garlavel.search.di.SearchModule

@FragmentScope
@Component(
    dependencies = [NewExploreSearchOpenChatsDependencies::class],
    modules = [SearchModule::class]
)
interface NewExploreSearchOpenChatsComponent {

    fun inject(fragment: NewExploreSearchOpenChatsFragment)

    @Component.Factory
    interface Factory {
        // Each create call yields a new component and so new FragmentScope instances.
        fun create(
            dependencies: NewExploreSearchOpenChatsDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): NewExploreSearchOpenChatsComponent
    }
}
