/*
 * Supplies view models and a tabs presenter to Dagger for fragments in a nested tree. Each view
 * model provider walks up from the injected Fragment to a fixed owner class and asks a
 * ViewModelProvider on that owner. Every descendant of one owner therefore gets the same instance,
 * kept as long as the owner lives. The presenter takes its view model through Lazy, so that lookup
 * runs only on first use.
 */
package mobi.garlavel.explore2.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.BindsOptionalOf
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsFragment
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.main.ExploreTwoFragment
import mobi.garlavel.explore2.ui.fragment.search.ExploreTwoSearchTabsFragment
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchTabsViewModel
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.explore2.ui.fragment.tabs.ExploreTwoTabsFragment
import mobi.garlavel.explore2.ui.fragment.tabs.ExploreTwoTabsPresenter
import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel
import mobi.garlavel.explore2.ui.fragment.tabs.viewpager.pagechangelistener.UserPageSwipeListener
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.rest.RequestErrorConsumer

@Module
class ExploreTwoFragmentModule {

    // Walks up the parent chain until a fragment of exactly the given class is found
    private fun <T> findAncestorFragment(fragment: Fragment, parentClass: Class<T>): Fragment {
        // The check covers the starting fragment, so a fragment asking for its own class resolves
        // to itself.
        if (fragment.javaClass == parentClass) return fragment
        // A fragment with no parent ends the recursion with IllegalStateException, so injecting
        // outside the owner's subtree fails at provision time.
        return fragment.parentFragment?.let { parent ->
            findAncestorFragment(
                parent,
                parentClass = parentClass
            )
        } ?: throw IllegalStateException("Not found $parentClass")
    }

    @Provides
    fun provideExploreTwoElementsViewModule(fragment: Fragment): ExploreTwoElementsViewModel {
        // Example: a child of ExploreTwoElementsFragment walks child, then parent, and the view
        // model is stored on the parent, so it survives the child's recreation.
        val fragmentOwner = findAncestorFragment(fragment, ExploreTwoElementsFragment::class.java)
        return ViewModelProvider(
            fragmentOwner,
            ViewModelHelper.SavedProviderBaseFactory(
                fragmentOwner,
                null
            ) { ExploreTwoElementsViewModel(it) }
        ).get(ExploreTwoElementsViewModel::class.java)
    }

    @Provides
    fun provideExploreTwoSearchTabsViewModule(fragment: Fragment): ExploreTwoSearchTabsViewModel {
        val fragmentOwner = findAncestorFragment(fragment, ExploreTwoSearchTabsFragment::class.java)
        return ViewModelProvider(
            fragmentOwner,
            ViewModelHelper.SavedProviderBaseFactory(
                fragmentOwner,
                null
            ) { ExploreTwoSearchTabsViewModel(it) }
        ).get(ExploreTwoSearchTabsViewModel::class.java)
    }

    @Provides
    fun provideExploreTwoSearchViewModule(fragment: Fragment): ExploreTwoSearchViewModel {
        // This search view model is owned by ExploreTwoFragment, not the search tabs fragment, so
        // everything under the main fragment shares it.
        val fragmentOwner = findAncestorFragment(fragment, ExploreTwoFragment::class.java)
        return ViewModelProvider(
            fragmentOwner,
            ViewModelHelper.SavedProviderBaseFactory(
                fragmentOwner,
                null
            ) { ExploreTwoSearchViewModel(it) }
        ).get(ExploreTwoSearchViewModel::class.java)
    }

    @Provides
    fun provideExploreTwoTabsViewModel(fragment: Fragment): ExploreTwoTabsViewModel {
        val fragmentOwner = findAncestorFragment(fragment, ExploreTwoTabsFragment::class.java)
        return ViewModelProvider(
            fragmentOwner,
            ViewModelHelper.SavedProviderBaseFactory(
                fragmentOwner,
                null
            ) { ExploreTwoTabsViewModel(it) }
        ).get(ExploreTwoTabsViewModel::class.java)
    }

    /**
     * Unscoped, so each request builds a new presenter. JvmSuppressWildcards keeps the Lazy key on
     * the exact view model type.
     */
    @Provides
    fun provideExploreTwoTabsPresenter(
        reportHelper: ReportHelper,
        restErrorConsumer: RequestErrorConsumer,
        viewModelLazy: Lazy<@JvmSuppressWildcards ExploreTwoTabsViewModel>,
        validator: ExploreTwoElementsValidator,
        userPageSwipeListener: UserPageSwipeListener
    ): ExploreTwoTabsPresenter = ExploreTwoTabsPresenter(
        reportHelper,
        restErrorConsumer,
        viewModelLazy,
        validator,
        userPageSwipeListener
    )

    @Module
    interface Bindings {

        // Lets Optional of the presenter be injected; it is present only where the graph can
        // provide the presenter.
        @BindsOptionalOf
        fun bindExploreTwoTabsPresenter(): @JvmSuppressWildcards ExploreTwoTabsPresenter
    }
}
