/*
 * Dagger wiring for the explore screen: builds the requester, the tab data source and four
 * presenters that one fragment uses. A boolean "KEY_SEARCH_MODE" in the fragment's arguments
 * chooses between search and default variants of the requester and tab data source. View models
 * are passed as Dagger Lazy handles, so they are created only when a consumer first calls get().
 * Providers marked with ExploreTwoScope yield one instance per scoped component, so the presenters
 * built there share one requester.
 */
package mobi.garlavel.explore2.di.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import dagger.BindsOptionalOf
import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.explore2.di.ExploreTwoScope
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction
import mobi.garlavel.explore2.ui.element.content.navigator.ContentTailsNavigator
import mobi.garlavel.explore2.ui.element.user.navigator.UserNavigator
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoReportHelper
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoRequestErrorConsumer
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsPresenter
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoFilterAndSortPresenter
import mobi.garlavel.explore2.ui.fragment.element.TabsDataProvider
import mobi.garlavel.explore2.ui.fragment.element.request.DefaultExploreTwoRequester
import mobi.garlavel.explore2.ui.fragment.element.request.ExploreTwoRequester
import mobi.garlavel.explore2.ui.fragment.element.request.ExploreTwoSearchRequester
import mobi.garlavel.explore2.ui.fragment.search.ExploreTwoSearchTabsPresenter
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoRecentPresenter
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoRecentRepository
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchTabsViewModel
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.RequestErrorConsumer

/**
 * The includes list adds the BindingPresenters providers to any component that installs this
 * module. Because the module is an object, Dagger can call its own provider methods without
 * creating an instance.
 */
@Module(includes = [ExploreTwoModule.BindingPresenters::class])
object ExploreTwoModule {

    /**
     * Scoped, so the search-or-default choice is made once per component and every consumer gets
     * the same requester. The view models go in as Lazy handles, so neither view model is created
     * while the requester is built.
     */
    @ExploreTwoScope
    @Provides
    fun provideExploreTwoRequester(
        fragment: Fragment,
        reportHelper: ExploreTwoReportHelper,
        requestErrorConsumer: ExploreTwoRequestErrorConsumer,
        searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
        elementViewModelLazy: Lazy<ExploreTwoElementsViewModel>
    ): ExploreTwoRequester {
        // Arguments may be null or may lack the key. Both cases end in false, because null == true
        // is false. For example, a fragment created without a bundle gets
        // DefaultExploreTwoRequester; only an explicit true selects search.
        return if (fragment.arguments?.getBoolean("KEY_SEARCH_MODE", false) == true) {
            ExploreTwoSearchRequester(searchViewModelLazy, elementViewModelLazy, reportHelper, requestErrorConsumer)
        } else {
            // The default requester receives no search view model, so its Lazy is dropped unused
            // on this path.
            DefaultExploreTwoRequester(reportHelper, requestErrorConsumer, elementViewModelLazy)
        }
    }

    /**
     * Unscoped, so the flag is read again at each injection. Only the chosen Lazy has get()
     * called, so this method does not create the other view model. It reads the same flag as the
     * requester provider, so the requester and the tab source always agree on mode.
     */
    @Provides
    fun provideTabsDataProvider(
        fragment: Fragment,
        exploreTabsViewModule: Lazy<ExploreTwoTabsViewModel>,
        searchViewModule: Lazy<ExploreTwoSearchTabsViewModel>
    ): TabsDataProvider {
        return if (fragment.arguments?.getBoolean("KEY_SEARCH_MODE", false) == true) {
            searchViewModule.get()
        } else {
            exploreTabsViewModule.get()
        }
    }

    /**
     * Each BindsOptionalOf method lets consumers inject Optional of that presenter. The Optional
     * is present only when the component also has a real binding for the type. These methods bind
     * nothing themselves.
     */
    @Module
    interface Bindings {

        @BindsOptionalOf
        fun bindExploreTwoElementsPresenter(): ExploreTwoElementsPresenter

        @BindsOptionalOf
        fun bindExploreTwoFilterAndSortPresenter(): ExploreTwoFilterAndSortPresenter

        @BindsOptionalOf
        fun bindExploreTwoRecentPresenter(): ExploreTwoRecentPresenter

        @BindsOptionalOf
        fun bindExploreTwoSearchTabsPresenter(): ExploreTwoSearchTabsPresenter
    }

    /**
     * Holds the concrete presenter providers. It is a class with no constructor arguments, so
     * Dagger creates the instance itself.
     */
    @Module
    class BindingPresenters {

        /**
         * Takes the scoped ExploreTwoRequester and a Lazy TabsDataProvider, so this presenter
         * follows the search-mode choice made above. The arguments are forwarded in the
         * constructor's parameter order.
         */
        @ExploreTwoScope
        @Provides
        fun provideExploreTwoElementsPresenter(
            fragment: Fragment,
            tabsDataProviderLazy: Lazy<TabsDataProvider>,
            viewModelLazy: Lazy<ExploreTwoElementsViewModel>,
            searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
            reportHelper: ExploreTwoReportHelper,
            validator: ExploreTwoElementsValidator,
            requester: ExploreTwoRequester,
            playerHolder: ExploreSinglePlayerHolder,
            diller: ActivePlayerDiller,
            contentTailsNavigator: ContentTailsNavigator,
            userNavigator: UserNavigator,
            userAvatarLoader: UserAvatarLoader,
            tracker: InnerEventsTracker,
            textGrabber: ExploreTwoSearchTextGrabber,
            deeplinkNavigator: ExploreDeeplinkNavigator,
            navigationControllerProxy: NavigationControllerProxy,
            openChatInteraction: OpenChatInteraction,
            transformer: ContentListTransformer
        ): ExploreTwoElementsPresenter {
            return ExploreTwoElementsPresenter(
                fragment,
                tabsDataProviderLazy,
                viewModelLazy,
                searchViewModelLazy,
                reportHelper,
                validator,
                requester,
                playerHolder,
                diller,
                contentTailsNavigator,
                userNavigator,
                userAvatarLoader,
                tracker,
                textGrabber,
                deeplinkNavigator,
                navigationControllerProxy,
                openChatInteraction,
                transformer
            )
        }

        /**
         * Needs only the dialog factory and a Lazy handle to the elements view model; the view
         * model is created when the presenter first reads it.
         */
        @ExploreTwoScope
        @Provides
        fun provideExploreTwoFilterAndSortPresenter(
            alertDialogRxFactory: AlertDialogRxFactory,
            viewModelLazy: Lazy<ExploreTwoElementsViewModel>
        ): ExploreTwoFilterAndSortPresenter {
            return ExploreTwoFilterAndSortPresenter(alertDialogRxFactory, viewModelLazy)
        }

        /**
         * Unlike the elements presenter, this one gets the text grabber through Lazy, so the
         * grabber is created only when the presenter first calls get().
         */
        @ExploreTwoScope
        @Provides
        fun provideExploreTwoRecentPresenter(
            repository: ExploreTwoRecentRepository,
            dialogFactory: AlertDialogRxFactory,
            searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
            textGrabber: Lazy<ExploreTwoSearchTextGrabber>
        ): ExploreTwoRecentPresenter {
            return ExploreTwoRecentPresenter(repository, dialogFactory, searchViewModelLazy, textGrabber)
        }

        /**
         * Needs a FragmentManager bound under the exact name "CHILD_FRAGMENT_MANAGER". It takes
         * the general ReportHelper and RequestErrorConsumer, not the ExploreTwo types used by the
         * requester.
         */
        @ExploreTwoScope
        @Provides
        fun provideExploreTwoSearchTabsPresenter(
            @Named("CHILD_FRAGMENT_MANAGER") fragmentManager: FragmentManager,
            reportHelper: ReportHelper,
            restErrorConsumer: RequestErrorConsumer,
            tabsViewModelLazy: Lazy<ExploreTwoSearchTabsViewModel>,
            validator: ExploreTwoElementsValidator,
            searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
            deeplinkNavigator: ExploreDeeplinkNavigator
        ): ExploreTwoSearchTabsPresenter {
            return ExploreTwoSearchTabsPresenter(
                fragmentManager,
                reportHelper,
                restErrorConsumer,
                tabsViewModelLazy,
                validator,
                searchViewModelLazy,
                deeplinkNavigator
            )
        }
    }
}
