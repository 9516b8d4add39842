/*
 * Writes the injected fields of an existing ContentAdapterFragment instead of constructing one.
 * injectMembers takes one value from each of five providers and assigns them in a fixed order. The
 * two toolbar fields go through the toolbar fragment's injector, the two feed-component fields
 * through that class's injector, and the request error consumer through this class's own static
 * helper. create is how the graph gets the injector, and it reads no provider until injectMembers
 * runs.
 */
package mobi.garlavel.gallery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.rest.RequestErrorConsumer;

@QualifierMetadata
@DaggerGenerated
public final class ContentAdapterFragment_MembersInjector implements MembersInjector<ContentAdapterFragment> {
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * There are two providers of the same FragmentViewStatesHolderImpl type because two separate
     * injection points in the superclass chain take that type. Each is requested on its own, so
     * the two fields share one object only if the graph returns the same instance.
     */
    private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

    private final Provider<ReportHelper> reportHelperProvider;

    private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderImplProvider;

    private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

    public ContentAdapterFragment_MembersInjector(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
            Provider<ReportHelper> reportHelperProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderImplProvider,
            Provider<RequestErrorConsumer> requestErrorConsumerProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.viewStatesHolderProvider = viewStatesHolderProvider;
        this.reportHelperProvider = reportHelperProvider;
        this.viewStatesHolderImplProvider = viewStatesHolderImplProvider;
        this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    }

    @Override
    public void injectMembers(ContentAdapterFragment instance) {
        // Superclass fields are filled first, starting with the toolbar base, then the feed
        // component, then this class's own field, following the class hierarchy.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, viewStatesHolderImplProvider.get());
        injectMRequestErrorConsumer(instance, requestErrorConsumerProvider.get());
    }

    /**
     * Stores the providers without reading them, so no dependency is built until injectMembers is
     * called.
     */
    public static MembersInjector<ContentAdapterFragment> create(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
            Provider<ReportHelper> reportHelperProvider,
            Provider<FragmentViewStatesHolderImpl> viewStatesHolderImplProvider,
            Provider<RequestErrorConsumer> requestErrorConsumerProvider) {
        return new ContentAdapterFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, reportHelperProvider, viewStatesHolderImplProvider, requestErrorConsumerProvider);
    }

    /**
     * The annotation names the exact field being written. Because this helper assigns the field
     * directly, the field must stay visible to this package and must not become private.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery.ContentAdapterFragment.mRequestErrorConsumer")
    public static void injectMRequestErrorConsumer(ContentAdapterFragment instance,
            RequestErrorConsumer mRequestErrorConsumer) {
        instance.mRequestErrorConsumer = mRequestErrorConsumer;
    }
}
