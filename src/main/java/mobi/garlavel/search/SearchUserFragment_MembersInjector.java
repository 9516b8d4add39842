/*
 * Fills the @Inject fields of a SearchUserFragment for Dagger. It keeps one Provider per field,
 * and injectMembers reads from each one in turn: first the fields of the base classes through
 * their own injectors, then this fragment's two repositories and its lazy view model. Each static
 * inject method sets a single field and can be called on its own. Arguments are positional, and
 * two of them share the type Provider<FragmentViewStatesHolderImpl>, so swapping them still
 * compiles but fills the wrong fields.
 */
package mobi.garlavel.search;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.cache.orm.SearchUsersRepository;
import mobi.garlavel.gallery.ContentAdapterFragment_MembersInjector;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.search.data.SearchRepository;
import mobi.garlavel.search.data.SearchViewModel;

@DaggerGenerated
@QualifierMetadata
public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
    /**
     * The first five providers feed fields declared in base classes, and the last three feed this
     * fragment's own fields.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

    private final Provider<ReportHelper> reportHelperProvider;

    /**
     * Has the same type as viewStatesHolderProvider but feeds a different field.
     */
    private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderImplProvider;

    private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

    private final Provider<SearchUsersRepository> mRepositoryProvider;

    private final Provider<SearchRepository<SearchUsersResponse>> repoProvider;

    private final Provider<SearchViewModel> searchUserViewModelProvider;

    public SearchUserFragment_MembersInjector(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
            Provider<ReportHelper> reportHelperProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderImplProvider,
            Provider<RequestErrorConsumer> requestErrorConsumerProvider,
            Provider<SearchUsersRepository> mRepositoryProvider,
            Provider<SearchRepository<SearchUsersResponse>> repoProvider,
            Provider<SearchViewModel> searchUserViewModelProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.viewStatesHolderProvider = viewStatesHolderProvider;
        this.reportHelperProvider = reportHelperProvider;
        this.viewStatesHolderImplProvider = viewStatesHolderImplProvider;
        this.requestErrorConsumerProvider = requestErrorConsumerProvider;
        this.mRepositoryProvider = mRepositoryProvider;
        this.repoProvider = repoProvider;
        this.searchUserViewModelProvider = searchUserViewModelProvider;
    }

    /**
     * Static factory that takes its arguments in the same order as the constructor.
     */
    public static MembersInjector<SearchUserFragment> create(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
            Provider<ReportHelper> reportHelperProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderImplProvider,
            Provider<RequestErrorConsumer> requestErrorConsumerProvider,
            Provider<SearchUsersRepository> mRepositoryProvider,
            Provider<SearchRepository<SearchUsersResponse>> repoProvider,
            Provider<SearchViewModel> searchUserViewModelProvider) {
        return new SearchUserFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, reportHelperProvider, viewStatesHolderImplProvider, requestErrorConsumerProvider, mRepositoryProvider, repoProvider, searchUserViewModelProvider);
    }

    @Override
    public void injectMembers(SearchUserFragment instance) {
        // Base-class fields are set first, in the order ToolbarFragment,
        // CommonFeedAdapterComponent, then ContentAdapterFragment.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, viewStatesHolderImplProvider.get());
        ContentAdapterFragment_MembersInjector.injectMRequestErrorConsumer(instance, requestErrorConsumerProvider.get());
        // Both repositories are taken from their providers right away, during injection.
        injectMRepository(instance, mRepositoryProvider.get());
        injectRepo(instance, repoProvider.get());
        // DoubleCheck.lazy wraps the provider so the view model is built only on the first
        // Lazy.get and then reused; injection itself builds nothing here.
        injectSearchUserViewModel(instance, DoubleCheck.lazy(searchUserViewModelProvider));
    }

    /**
     * The annotation names the field that this method writes.
     */
    @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.mRepository")
    public static void injectMRepository(SearchUserFragment instance, SearchUsersRepository mRepository) {
        instance.mRepository = mRepository;
    }

    @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.repo")
    public static void injectRepo(SearchUserFragment instance, SearchRepository<SearchUsersResponse> repo) {
        instance.repo = repo;
    }

    @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.searchUserViewModel")
    public static void injectSearchUserViewModel(SearchUserFragment instance,
            Lazy<SearchViewModel> searchUserViewModel) {
        // Stores the Lazy itself; the fragment resolves it later, in onCreate.
        instance.searchUserViewModel = searchUserViewModel;
    }
}
