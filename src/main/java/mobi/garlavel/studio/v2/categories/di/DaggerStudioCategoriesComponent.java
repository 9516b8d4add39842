/*
 * Builds the object graph that fills a StudioCategoriesFragment's fields. The factory checks four
 * inputs and creates a component; its constructor prepares a set of providers, and inject then
 * puts together the toolbar pieces and three presenters for the fragment. Outside values are read
 * through StudioCategoriesDependencies getters, and a null from any of them throws. The toolbar
 * controller and view-states holder are held once per component, and the upload criterion is
 * cached after its first use. Every other collaborator is built anew each time its helper method
 * runs, so one injection creates separate copies of some of them.
 */
package mobi.garlavel.studio.v2.categories.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalyticsMapper_Factory;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl_Factory;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController;
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion;
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion_Factory;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarController_Factory;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesAdapter;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesInteractions;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesItemViewBinder;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesPresenter;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesRepository;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesViewModel;
import mobi.garlavel.studio.publish.categories.PublishMemeCriterion;
import mobi.garlavel.studio.publish.categories.di.PublishMemeCategoriesModule;
import mobi.garlavel.studio.publish.categories.di.PublishMemeCategoriesModule_ProvidePublishMemeCategoriesViewModelFactory;
import mobi.garlavel.studio.v2.categories.StudioCategoriesActionPresenter;
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment;
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment_MembersInjector;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerStudioCategoriesComponent {
    // Not instantiable; components come only from factory().
    private DaggerStudioCategoriesComponent() {
    }

    // Each call returns a new factory that holds no state; the component it creates is what holds
    // the graph.
    public static StudioCategoriesComponent.Factory factory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements StudioCategoriesComponent.Factory {
        @Override
        public StudioCategoriesComponent create(
                StudioCategoriesDependencies dependencies,
                 AppCompatActivity activity,
                 Fragment fragment,
                 FragmentManager fragmentManager) {
            // All four inputs are checked before any wiring, so a null argument fails here with a
            // NullPointerException instead of later inside a provider.
            Preconditions.checkNotNull(dependencies);
            Preconditions.checkNotNull(activity);
            Preconditions.checkNotNull(fragment);
            Preconditions.checkNotNull(fragmentManager);
            // A new PublishMemeCategoriesModule is made for each component and callers cannot pass
            // their own, so the view model binding always comes from this module together with
            // this component's fragment.
            return new ComponentImpl(new PublishMemeCategoriesModule(), dependencies, activity, fragment, fragmentManager);
        }
    }

    // Keeps the dependencies object, activity and fragment manager for the helper methods below,
    // plus the Provider fields that initialize fills; the fragment itself is kept only inside
    // fragmentProvider.
    private static final class ComponentImpl implements StudioCategoriesComponent {
        private final StudioCategoriesDependencies dependencies;

        private final AppCompatActivity activity;

        private final FragmentManager fragmentManager;

        private final ComponentImpl componentImpl = this;

        /**
         * Not scoped, so each get calls the module's provides method again. Consumers wrap it in
         * DoubleCheck.lazy, so each consumer's Lazy calls it at most once, on first get, and keeps
         * that result. Whether different consumers share one view model depends on what the module
         * method returns.
         */
        private Provider<PublishMemeCategoriesViewModel> providePublishMemeCategoriesViewModelProvider;

        private Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

        private Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider;

        private Provider<ToolbarController> toolbarControllerProvider;

        private Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

        private Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider;

        private Provider<ContentUploadBackgroundCriterion> contentUploadBackgroundCriterionProvider;

        private Provider<Fragment> fragmentProvider;

        private Provider<AppCompatActivity> activityProvider;

        private ComponentImpl(PublishMemeCategoriesModule publishMemeCategoriesModuleParam,
                StudioCategoriesDependencies dependenciesParam,
                 AppCompatActivity activityParam,
                 Fragment fragment,
                 FragmentManager fragmentManagerParam) {
            this.dependencies = dependenciesParam;
            this.activity = activityParam;
            this.fragmentManager = fragmentManagerParam;
            // initialize runs last in the constructor, and every helper below reads the fields it
            // sets, so no helper may run before this line.
            initialize(publishMemeCategoriesModuleParam, dependenciesParam, activityParam, fragment, fragmentManagerParam);
        }

        private PublishMemeCategoriesAdapter.Factory publishMemeCategoriesAdapterFactory(
                ) {
            return new PublishMemeCategoriesAdapter.Factory(publishMemeCategoriesItemViewBinder());
        }

        /**
         * Each call builds a new criterion with its own lazy view model handle. During one
         * injection this runs twice: once for the categories presenter, and once inside the
         * adapter factory chain (adapter factory, then item binder, then interactions).
         */
        private PublishMemeCriterion publishMemeCriterion() {
            return new PublishMemeCriterion(DoubleCheck.lazy((this.providePublishMemeCategoriesViewModelProvider)));
        }

        private PublishMemeCategoriesRepository publishMemeCategoriesRepository() {
            return new PublishMemeCategoriesRepository();
        }

        private ContentProgressDialogController contentProgressDialogController() {
            return new ContentProgressDialogController(fragmentManager);
        }

        /**
         * checkNotNullFromComponent throws a NullPointerException if the dependencies object
         * returns null. The mapper comes from its factory's newInstance, so each tracker gets its
         * own.
         */
        private InnerEventsTracker innerEventsTracker() {
            return new InnerEventsTracker(Preconditions.checkNotNullFromComponent((this.dependencies.getInnerStat())), InnerAnalyticsMapper_Factory.newInstance(), Preconditions.checkNotNullFromComponent((this.dependencies.getConnectivityMonitor())));
        }

        private RequestErrorConsumer requestErrorConsumer() {
            return new RequestErrorConsumer(Preconditions.checkNotNullFromComponent((this.dependencies.getContext())), Preconditions.checkNotNullFromComponent((this.dependencies.getGson())), Preconditions.checkNotNullFromComponent((this.dependencies.getGarlaVelAppFeaturesHelper())));
        }

        /**
         * Builds its own StudioAnalyticsManager instead of sharing one.
         */
        private StudioErrorConsumer studioErrorConsumer() {
            return new StudioErrorConsumer(requestErrorConsumer(), studioAnalyticsManager());
        }

        /**
         * Not cached. One injection runs this three times: once for the categories presenter and
         * twice for the action presenter, once directly and once through studioErrorConsumer. Each
         * run gets a new InnerEventsTracker.
         */
        private StudioAnalyticsManager studioAnalyticsManager() {
            return new StudioAnalyticsManager(innerEventsTracker(), Preconditions.checkNotNullFromComponent((this.dependencies.getStudioCriterion())));
        }

        private StudioRestrictionsController studioRestrictionsController() {
            return new StudioRestrictionsController(Preconditions.checkNotNullFromComponent((this.dependencies.getContext())), Preconditions.checkNotNullFromComponent((this.dependencies.getGarlaVelAppFeaturesHelper())));
        }

        private PublishMemeCategoriesItemViewBinder publishMemeCategoriesItemViewBinder(
                ) {
            return new PublishMemeCategoriesItemViewBinder(Preconditions.checkNotNullFromComponent((this.dependencies.getContext())), publishMemeCategoriesInteractions());
        }

        private PublishMemeCategoriesInteractions publishMemeCategoriesInteractions() {
            return new PublishMemeCategoriesInteractions(DoubleCheck.lazy((this.providePublishMemeCategoriesViewModelProvider)), publishMemeCriterion());
        }

        /**
         * The presenter gets the component's activity and a new adapter factory, analytics
         * manager, criterion and repository. It also gets its own lazy view model handle, and the
         * keyboard controller is read from dependencies at this point.
         */
        private PublishMemeCategoriesPresenter publishMemeCategoriesPresenter(
                ) {
            return new PublishMemeCategoriesPresenter(publishMemeCategoriesAdapterFactory(), activity, studioAnalyticsManager(), Preconditions.checkNotNullFromComponent((this.dependencies.getKeyboardController())), publishMemeCriterion(), publishMemeCategoriesRepository(), DoubleCheck.lazy((this.providePublishMemeCategoriesViewModelProvider)));
        }

        /**
         * The upload-background criterion is fetched at once with get(), but the uploading
         * controller stays behind a lazy wrapper. Its dependencies getter is therefore called only
         * when this presenter first asks for it, and at most once for it.
         */
        private StudioCategoriesActionPresenter studioCategoriesActionPresenter() {
            return new StudioCategoriesActionPresenter(Preconditions.checkNotNullFromComponent((this.dependencies.getRxActivityResultManager())), studioRestrictionsController(), Preconditions.checkNotNullFromComponent((this.dependencies.getStudioUploadInteractions())), contentProgressDialogController(), studioErrorConsumer(), DoubleCheck.lazy((this.providePublishMemeCategoriesViewModelProvider)), studioAnalyticsManager(), contentUploadBackgroundCriterionProvider.get(), DoubleCheck.lazy((this.contentUploadingBackgroundControllerProvider)));
        }

        private StudioBackInteractions studioBackInteractions() {
            return new StudioBackInteractions(activity);
        }

        /**
         * Each call makes a new StudioBackInteractions bound to the component's activity.
         */
        private StudioPublishToolbarPresenter studioPublishToolbarPresenter() {
            return new StudioPublishToolbarPresenter(studioBackInteractions(), Preconditions.checkNotNullFromComponent((this.dependencies.getStudioCriterion())));
        }

        /**
         * Order matters, because each Factory.create keeps the provider references it is given. A
         * provider must be assigned before any factory that takes it: activityProvider before the
         * toolbar controller, fragmentProvider before the view model binding, and both delegating
         * providers before the criterion.
         */
        private void initialize(final PublishMemeCategoriesModule publishMemeCategoriesModuleParam,
                final StudioCategoriesDependencies dependenciesParam,
                 final AppCompatActivity activityParam,
                 final Fragment fragment,
                 final FragmentManager fragmentManagerParam) {
            // InstanceFactory returns the same activity object on every get.
            this.activityProvider = InstanceFactory.create(activityParam);
            // DoubleCheck makes the controller one instance per component, built on first get and
            // then reused.
            this.toolbarControllerProvider = DoubleCheck.provider(ToolbarController_Factory.create(activityProvider));
            this.fragmentViewStatesHolderImplProvider = DoubleCheck.provider(FragmentViewStatesHolderImpl_Factory.create());
            this.fragmentProvider = InstanceFactory.create(fragment);
            // Uses the fragment given to create(), which is a separate reference from the instance
            // later passed to inject().
            this.providePublishMemeCategoriesViewModelProvider = PublishMemeCategoriesModule_ProvidePublishMemeCategoriesViewModelFactory.create(publishMemeCategoriesModuleParam, fragmentProvider);
            this.garlaVelAppExperimentsHelperProvider = new GarlaVelAppExperimentsHelperProvider(dependenciesParam);
            this.verticalFeedBarrelCriterionProvider = new VerticalFeedBarrelCriterionProvider(dependenciesParam);
            // SingleCheck keeps the first criterion it builds and returns that one afterwards. Its
            // inputs are the two delegating providers, which do no caching of their own.
            this.contentUploadBackgroundCriterionProvider = SingleCheck.provider(ContentUploadBackgroundCriterion_Factory.create(garlaVelAppExperimentsHelperProvider, verticalFeedBarrelCriterionProvider));
            this.contentUploadingBackgroundControllerProvider = new ContentUploadingBackgroundControllerProvider(dependenciesParam);
        }

        /**
         * Fills the two base toolbar fields first, then the three presenters. If one component
         * injects twice, both calls get the same toolbar controller and view-states holder, but
         * new presenters each time.
         */
        @CanIgnoreReturnValue
        private StudioCategoriesFragment injectStudioCategoriesFragment(
                StudioCategoriesFragment instance) {
            NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
            NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderImplProvider.get());
            StudioCategoriesFragment_MembersInjector.injectPublishMemeCategoriesPresenter(instance, publishMemeCategoriesPresenter());
            StudioCategoriesFragment_MembersInjector.injectStudioCategoriesActionPresenter(instance, studioCategoriesActionPresenter());
            StudioCategoriesFragment_MembersInjector.injectStudioPublishToolbarPresenter(instance, studioPublishToolbarPresenter());
            return instance;
        }

        /**
         * The helper's return value is dropped; the fragment is filled in place.
         */
        @Override
        public void inject(StudioCategoriesFragment fragment) {
            injectStudioCategoriesFragment(fragment);
        }

        /**
         * Reads the helper from dependencies on every get with no caching, and a null result
         * throws a NullPointerException. Any caching comes from the wrapper that uses it, here the
         * SingleCheck criterion provider.
         */
        private static final class GarlaVelAppExperimentsHelperProvider implements Provider<GarlaVelAppExperimentsHelper> {
            private final StudioCategoriesDependencies dependencies;

            GarlaVelAppExperimentsHelperProvider(
                    StudioCategoriesDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GarlaVelAppExperimentsHelper get() {
                return Preconditions.checkNotNullFromComponent((this.dependencies.getGarlaVelAppExperimentsHelper()));
            }
        }

        /**
         * Follows the same pattern as the experiments helper provider and serves as the
         * criterion's second input.
         */
        private static final class VerticalFeedBarrelCriterionProvider implements Provider<VerticalFeedBarrelCriterion> {
            private final StudioCategoriesDependencies dependencies;

            VerticalFeedBarrelCriterionProvider(
                    StudioCategoriesDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public VerticalFeedBarrelCriterion get() {
                return Preconditions.checkNotNullFromComponent((this.dependencies.getVerticalFeedBarrelCriterion()));
            }
        }

        /**
         * Unlike the other two, this provider gets no wrapper when it is assigned. Only the
         * DoubleCheck.lazy made for each action presenter limits how often its get runs.
         */
        private static final class ContentUploadingBackgroundControllerProvider implements Provider<ContentUploadingBackgroundController> {
            private final StudioCategoriesDependencies dependencies;

            ContentUploadingBackgroundControllerProvider(
                    StudioCategoriesDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentUploadingBackgroundController get() {
                return Preconditions.checkNotNullFromComponent((this.dependencies.getContentUploadingBackgroundController()));
            }
        }
    }
}
