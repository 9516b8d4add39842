/*
 * Declares a Dagger subcomponent scoped by ExploreTwoScope, built from ExploreTwoModule and its
 * Bindings, that fills injected fields of four fragments; Kotlin picks each inject overload by the
 * fragment's static type.
 */
package mobi.garlavel.explore2.di

import dagger.Subcomponent
import mobi.garlavel.explore2.di.module.ExploreTwoModule
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsFragment
import mobi.garlavel.explore2.ui.fragment.main.ExploreTwoFragment
import mobi.garlavel.explore2.ui.fragment.search.ExploreTwoSearchTabsFragment
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoRecentFragment

@Subcomponent(
    modules = [
        ExploreTwoModule::class,
        ExploreTwoModule.Bindings::class,
    ]
)
@ExploreTwoScope
interface ExploreTwoComponent {
    fun inject(fragment: ExploreTwoElementsFragment)
    fun inject(fragment: ExploreTwoFragment)
    fun inject(fragment: ExploreTwoSearchTabsFragment)
    fun inject(fragment: ExploreTwoRecentFragment)
}
