/*
 * Wires the studio publish screen's object graph with Dagger and injects it into
 * StudioPublishFragment. The nested Factory checks its four inputs and builds
 * StudioPublishComponentImpl, whose initialize method links Provider objects in dependency order.
 * The caller's fragment, activity and fragment manager become constant providers. App-wide
 * services are fetched through StudioPublishDependencies by small adapter providers, and
 * screen-local classes come from their factories, a few memoized per component. Nothing is
 * constructed until inject runs: it reads the toolbar controller, the view-state holder and the
 * fragment delegate and sets them on the fragment, and reading the delegate builds everything
 * beneath it.
 */
package mobi.garlavel.studio.v2.publish.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;
import co.milavia.bricks.rx.RxActivityResultManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerAnalyticsMapper_Factory;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.InnerEventsTracker_Factory;
import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.arch.view.commons.ContentProgressDialogController_Factory;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl_Factory;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController;
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion;
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion_Factory;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.location.LocationManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarController_Factory;
import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.GeoCriterion_Factory;
import mobi.garlavel.map.cache.MapsPrefsCache;
import mobi.garlavel.map.cache.MapsPrefsCache_Factory;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.RequestErrorConsumer_Factory;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.StudioAnalyticsManager_Factory;
import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.studio.publish.repository.PatchRepository_Factory;
import mobi.garlavel.studio.publish.repository.RemoveRepository_Factory;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController_Factory;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer_Factory;
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions;
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions_Factory;
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions;
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions_Factory;
import mobi.garlavel.studio.v2.publish.PublishFragmentRedesignCriterion;
import mobi.garlavel.studio.v2.publish.PublishFragmentRedesignCriterion_Factory;
import mobi.garlavel.studio.v2.publish.StudioPublishFragment;
import mobi.garlavel.studio.v2.publish.StudioPublishFragment_MembersInjector;
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion;
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion_Factory;
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagItemViewBinder;
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagItemViewBinder_Factory;
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapterFactory;
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapterFactory_Factory;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentDelegate;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentScheduleDelegate;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentScheduleDelegate_Factory;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV1Delegate;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV1Delegate_Factory;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV2Delegate;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV2Delegate_Factory;
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishInteractions;
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishInteractions_Factory;
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions;
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions_Factory;
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostEditActionPresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostEditActionPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostRemovePresenter;
import mobi.garlavel.studio.v2.publish.presenter.StudioScheduledPostRemovePresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishFreeTextPresenter_Factory;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishTagsPresenter;
import mobi.garlavel.studio.v2.publish.presenter.tags.StudioPublishTagsPresenter_Factory;
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

/**
 * Holds only the static factory method; the private constructor keeps this outer class from being
 * instantiated.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStudioPublishComponent {
  private DaggerStudioPublishComponent() {
  }

  // Returns a new Factory on each call. The Factory keeps no state, so callers may cache it or
  // call this again freely.
  public static StudioPublishComponent.Factory factory() {
    return new Factory();
  }

  // Turns the four per-screen inputs into a component. Every call yields an independent component
  // with its own memoized objects.
  private static final class Factory implements StudioPublishComponent.Factory {
    @Override
    public StudioPublishComponent create(StudioPublishDependencies studioPublishDependencies,
        Fragment fragment, AppCompatActivity appCompatActivity, FragmentManager fragmentManager) {
      // All four arguments are null-checked here, so a null fails at creation with a
      // NullPointerException instead of later, when a provider wrapping it is first read.
      Preconditions.checkNotNull(studioPublishDependencies);
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(appCompatActivity);
      Preconditions.checkNotNull(fragmentManager);
      // A new StudioPublishModule is made for every component, and callers have no way to pass
      // their own. Both module-backed providers in initialize receive this same module instance.
      return new StudioPublishComponentImpl(new StudioPublishModule(), studioPublishDependencies, fragment, appCompatActivity, fragmentManager);
    }
  }

  // Holds one Provider per binding. The fields are filled once by initialize and only read
  // afterwards. Each component instance keeps its own DoubleCheck and SingleCheck results, so two
  // components built for two fragments share none of them.
  private static final class StudioPublishComponentImpl implements StudioPublishComponent {
    private final StudioPublishComponentImpl studioPublishComponentImpl = this;

    /**
     * Providers made by InstanceFactory, like this one, return the exact object passed in for the
     * whole life of the component. The activity feeds the toolbar controller, the back
     * interactions and five of the presenters.
     */
    private Provider<AppCompatActivity> provideActivityProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the ToolbarController from the activity
     * and every later get() on this component returns that same object.
     */
    private Provider<ToolbarController> toolbarControllerProvider;

    private Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

    private Provider<Fragment> provideFragmentProvider;

    /**
     * Backed by an adapter that calls StudioPublishDependencies on every get(). This class caches
     * nothing taken from the dependencies.
     */
    private Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider;

    private Provider<PublishFragmentRedesignCriterion> publishFragmentRedesignCriterionProvider;

    private Provider<Context> contextProvider;

    private Provider<KeyboardController> keyboardControllerProvider;

    /**
     * Memoized per component. The tag item binder, the tags presenter and the free-text presenter
     * all receive this provider, so they share one StudioPublishTagChoiceInteractions. Without the
     * DoubleCheck each would get its own instance.
     */
    private Provider<StudioPublishTagChoiceInteractions> provideTagChoiceInteractionsProvider;

    private Provider<StudioPublishTagItemViewBinder> studioPublishTagItemViewBinderProvider;

    private Provider<StudioPublishTagsAdapterFactory> studioPublishTagsAdapterFactoryProvider;

    private Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider;

    /**
     * Unscoped: every get() constructs a new presenter. Both the schedule delegate factory and the
     * V1 delegate factory take this provider, so a presenter is built for each of them that reads
     * it.
     */
    private Provider<StudioPublishTagsPresenter> studioPublishTagsPresenterProvider;

    private Provider<StudioPublishFreeTextPresenter> studioPublishFreeTextPresenterProvider;

    private Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider;

    private Provider<StudioBackInteractions> provideBackInteractionsProvider;

    private Provider<StudioCriterion> studioCriterionProvider;

    private Provider<StudioPublishToolbarPresenter> StudioPublishToolbarPresenterProvider;

    private Provider<RootNavigationController> rootNavigationControllerProvider;

    private Provider<StudioOpenInteractions> provideStudioOpenInteractionsProvider;

    private Provider<StudioPublishPreviewPresenter> studioPublishPreviewPresenterProvider;

    private Provider<RxActivityResultManager> rxActivityResultManagerProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<MapsPrefsCache> mapsPrefsCacheProvider;

    private Provider<LocationManager> locationManagerProvider;

    private Provider<GeoCriterion> geoCriterionProvider;

    private Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider;

    /**
     * Each get() calls the module's ViewModel method with the fragment, and this provider caches
     * nothing. Any sharing among the five presenters that take it comes from that method, not from
     * this provider.
     */
    private Provider<StudioPublishViewModel> provideStudioPublishViewModelProvider;

    private Provider<StudioPublishLocationPresenter> studioPublishLocationPresenterProvider;

    private Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider;

    private Provider<StudioPublishSubscribersOnlyPresenter> studioPublishSubscribersOnlyPresenterProvider;

    private Provider<StudioPublishScheduledPostPresenter> studioPublishScheduledPostPresenterProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<ContentProgressDialogController> contentProgressDialogControllerProvider;

    private Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

    private Provider<Gson> gsonProvider;

    private Provider<RequestErrorConsumer> requestErrorConsumerProvider;

    private Provider<InnerStat> innerStatProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<InnerEventsTracker> innerEventsTrackerProvider;

    /**
     * Unscoped, so each consumer that reads it gets a fresh StudioAnalyticsManager with its own
     * InnerEventsTracker.
     */
    private Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

    private Provider<StudioErrorConsumer> studioErrorConsumerProvider;

    private Provider<StudioScheduledPostRemovePresenter> studioScheduledPostRemovePresenterProvider;

    private Provider<StudioRestrictionsController> studioRestrictionsControllerProvider;

    private Provider<StudioScheduledPostEditActionPresenter> studioScheduledPostEditActionPresenterProvider;

    private Provider<StudioPublishFragmentScheduleDelegate> studioPublishFragmentScheduleDelegateProvider;

    private Provider<StudioPublishInteractions> studioPublishInteractionsProvider;

    private Provider<StudioUploadInteractions> provideStudioUploadInteractionsProvider;

    private Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

    /**
     * Memoized with SingleCheck. After the first get() the same criterion is returned, but there
     * is no locking as in DoubleCheck, so concurrent first reads may each build one before one is
     * kept.
     */
    private Provider<ContentUploadBackgroundCriterion> contentUploadBackgroundCriterionProvider;

    private Provider<ContentUploadingBackgroundController> provideContentUploadingBackgroundControllerProvider;

    private Provider<StudioPublishActionPresenter> studioPublishActionPresenterProvider;

    private Provider<StudioPublishFragmentV1Delegate> studioPublishFragmentV1DelegateProvider;

    private Provider<StudioPublishFragmentV2Delegate> studioPublishFragmentV2DelegateProvider;

    /**
     * The only provider read for the fragment's delegate. Because it is memoized, the delegate and
     * every presenter it holds are built at most once per component through this path.
     */
    private Provider<StudioPublishFragmentDelegate> provideStudioPublishFragmentDelegateProvider;

    /**
     * The parameters are not stored as fields; they stay alive only inside the providers that
     * captured them during initialize.
     */
    private StudioPublishComponentImpl(StudioPublishModule studioPublishModuleParam,
        StudioPublishDependencies studioPublishDependenciesParam, Fragment fragmentParam,
        AppCompatActivity appCompatActivityParam, FragmentManager fragmentManagerParam) {
      initialize(studioPublishModuleParam, studioPublishDependenciesParam, fragmentParam, appCompatActivityParam, fragmentManagerParam);
    }

    /**
     * Assigns every provider field so that each is created before any line that passes it on. A
     * factory stores the provider reference it is given at create time, so moving a line below one
     * of its users would hand that factory a null provider, which fails only on a later get(). No
     * objects from the graph are built here, only provider chains.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final StudioPublishModule studioPublishModuleParam,
        final StudioPublishDependencies studioPublishDependenciesParam, Fragment fragmentParam,
        final AppCompatActivity appCompatActivityParam, FragmentManager fragmentManagerParam) {
      this.provideActivityProvider = InstanceFactory.create(appCompatActivityParam);
      this.toolbarControllerProvider = DoubleCheck.provider((Provider) ToolbarController_Factory.create(provideActivityProvider));
      // Memoized and built with no inputs, so every inject on this component receives the same
      // view-state holder.
      this.fragmentViewStatesHolderImplProvider = DoubleCheck.provider((Provider) FragmentViewStatesHolderImpl_Factory.create());
      this.provideFragmentProvider = InstanceFactory.create(fragmentParam);
      // Adapter providers like this one capture the dependencies object, not its result, so the
      // actual lookup waits until a consumer first calls get().
      this.garlaVelAppExperimentsHelperProvider = new ExperimentsHelperProvider(studioPublishDependenciesParam);
      // Unscoped: the criterion is rebuilt on each get(). The preview presenter and the module
      // method that provides the fragment delegate both read it.
      this.publishFragmentRedesignCriterionProvider = PublishFragmentRedesignCriterion_Factory.create(garlaVelAppExperimentsHelperProvider);
      this.contextProvider = new ContextProvider(studioPublishDependenciesParam);
      this.keyboardControllerProvider = new KeyboardControllerProvider(studioPublishDependenciesParam);
      this.provideTagChoiceInteractionsProvider = DoubleCheck.provider((Provider) StudioPublishTagChoiceInteractions_Factory.create());
      // Chain: the item binder depends on the shared tag-choice interactions, and the adapter
      // factory depends on the binder provider. Every binder the adapter factory obtains is
      // therefore tied to that one interactions object.
      this.studioPublishTagItemViewBinderProvider = StudioPublishTagItemViewBinder_Factory.create(provideTagChoiceInteractionsProvider);
      this.studioPublishTagsAdapterFactoryProvider = StudioPublishTagsAdapterFactory_Factory.create(studioPublishTagItemViewBinderProvider);
      this.garlaVelAppFeaturesHelperProvider = new FeaturesHelperProvider(studioPublishDependenciesParam);
      // The tags presenter takes five providers: context, keyboard controller, the shared
      // tag-choice interactions, the adapter factory and the features helper.
      this.studioPublishTagsPresenterProvider = StudioPublishTagsPresenter_Factory.create(contextProvider, keyboardControllerProvider, provideTagChoiceInteractionsProvider, studioPublishTagsAdapterFactoryProvider, garlaVelAppFeaturesHelperProvider);
      this.studioPublishFreeTextPresenterProvider = StudioPublishFreeTextPresenter_Factory.create(studioPublishTagsAdapterFactoryProvider, provideTagChoiceInteractionsProvider, keyboardControllerProvider);
      this.tagsInDescriptionCriterionProvider = TagsInDescriptionCriterion_Factory.create(garlaVelAppExperimentsHelperProvider);
      // Back interactions are built from the activity, and the toolbar presenter below is their
      // only consumer.
      this.provideBackInteractionsProvider = StudioBackInteractions_Factory.create(provideActivityProvider);
      this.studioCriterionProvider = new StudioCriterionProvider(studioPublishDependenciesParam);
      // The toolbar presenter combines back interactions with the studio criterion. All three
      // delegate factories (schedule, V1 and V2) take this provider.
      this.StudioPublishToolbarPresenterProvider = StudioPublishToolbarPresenter_Factory.create(provideBackInteractionsProvider, studioCriterionProvider);
      this.rootNavigationControllerProvider = new RootNavigationControllerProvider(studioPublishDependenciesParam);
      this.provideStudioOpenInteractionsProvider = StudioOpenInteractions_Factory.create(rootNavigationControllerProvider);
      // The preview presenter takes the fragment, open-interactions that go through the root
      // navigation controller, and the redesign criterion. Like the toolbar presenter, it reaches
      // all three delegates.
      this.studioPublishPreviewPresenterProvider = StudioPublishPreviewPresenter_Factory.create(provideFragmentProvider, provideStudioOpenInteractionsProvider, publishFragmentRedesignCriterionProvider);
      this.rxActivityResultManagerProvider = new RxActivityResultManagerProvider(studioPublishDependenciesParam);
      this.prefsProvider = new PrefsProvider(studioPublishDependenciesParam);
      this.mapsPrefsCacheProvider = MapsPrefsCache_Factory.create(prefsProvider);
      this.locationManagerProvider = new LocationManagerProvider(studioPublishDependenciesParam);
      // GeoCriterion is built from the maps prefs cache (layered over Prefs), the context, the
      // features helper and the location manager. The location presenter is its only consumer.
      this.geoCriterionProvider = GeoCriterion_Factory.create(mapsPrefsCacheProvider, contextProvider, garlaVelAppFeaturesHelperProvider, locationManagerProvider);
      this.geoAnalyticsManagerProvider = new GeoAnalyticsManagerProvider(studioPublishDependenciesParam);
      // The module method receives the module created in Factory.create and the fragment provider.
      this.provideStudioPublishViewModelProvider = StudioPublishModule_ProvideStudioPublishViewModelFactory.create(studioPublishModuleParam, provideFragmentProvider);
      this.studioPublishLocationPresenterProvider = StudioPublishLocationPresenter_Factory.create(provideActivityProvider, rxActivityResultManagerProvider, geoCriterionProvider, geoAnalyticsManagerProvider, provideStudioPublishViewModelProvider);
      this.alertDialogRxFactoryProvider = new AlertDialogRxFactoryProvider(studioPublishDependenciesParam);
      this.studioPublishSubscribersOnlyPresenterProvider = StudioPublishSubscribersOnlyPresenter_Factory.create(prefsProvider, alertDialogRxFactoryProvider, provideStudioPublishViewModelProvider);
      this.studioPublishScheduledPostPresenterProvider = StudioPublishScheduledPostPresenter_Factory.create(provideActivityProvider, provideStudioPublishViewModelProvider);
      this.provideFragmentManagerProvider = InstanceFactory.create(fragmentManagerParam);
      // The progress dialog controller is tied to the caller's fragment manager. The remove, edit
      // and action presenters all take it, unscoped, so each gets its own controller.
      this.contentProgressDialogControllerProvider = ContentProgressDialogController_Factory.create(provideFragmentManagerProvider);
      this.profileUpdateHelperProvider = new ProfileUpdateHelperProvider(studioPublishDependenciesParam);
      this.gsonProvider = new GsonProvider(studioPublishDependenciesParam);
      this.requestErrorConsumerProvider = RequestErrorConsumer_Factory.create(contextProvider, gsonProvider, garlaVelAppFeaturesHelperProvider);
      this.innerStatProvider = new InnerStatProvider(studioPublishDependenciesParam);
      this.connectivityMonitorProvider = new ConnectivityMonitorProvider(studioPublishDependenciesParam);
      // InnerAnalyticsMapper_Factory.create() is passed inline rather than kept in a field, so
      // each tracker built through this provider gets its own mapper.
      this.innerEventsTrackerProvider = InnerEventsTracker_Factory.create(innerStatProvider, InnerAnalyticsMapper_Factory.create(), connectivityMonitorProvider);
      this.studioAnalyticsManagerProvider = StudioAnalyticsManager_Factory.create(innerEventsTrackerProvider, studioCriterionProvider);
      // Both inputs are unscoped, so one get() here constructs five objects: RequestErrorConsumer,
      // InnerAnalyticsMapper, InnerEventsTracker, StudioAnalyticsManager and StudioErrorConsumer.
      // The remove, edit and action presenters each trigger their own such chain.
      this.studioErrorConsumerProvider = StudioErrorConsumer_Factory.create(requestErrorConsumerProvider, studioAnalyticsManagerProvider);
      // RemoveRepository comes from a factory created inline, so no other binding in this
      // component shares it.
      this.studioScheduledPostRemovePresenterProvider = StudioScheduledPostRemovePresenter_Factory.create(provideActivityProvider, RemoveRepository_Factory.create(), contentProgressDialogControllerProvider, profileUpdateHelperProvider, studioErrorConsumerProvider);
      this.studioRestrictionsControllerProvider = StudioRestrictionsController_Factory.create(contextProvider, garlaVelAppFeaturesHelperProvider);
      // The edit presenter takes nine providers: activity, Gson, alert dialogs, an inline
      // PatchRepository factory, the progress dialog controller, the profile update helper, the
      // error consumer, the ViewModel and the restrictions controller.
      this.studioScheduledPostEditActionPresenterProvider = StudioScheduledPostEditActionPresenter_Factory.create(provideActivityProvider, gsonProvider, alertDialogRxFactoryProvider, PatchRepository_Factory.create(), contentProgressDialogControllerProvider, profileUpdateHelperProvider, studioErrorConsumerProvider, provideStudioPublishViewModelProvider, studioRestrictionsControllerProvider);
      // The schedule delegate takes ten presenter-related providers. It is the only consumer of
      // the remove and edit presenters, so those two are built only if this delegate is read.
      this.studioPublishFragmentScheduleDelegateProvider = StudioPublishFragmentScheduleDelegate_Factory.create(studioPublishTagsPresenterProvider, studioPublishFreeTextPresenterProvider, tagsInDescriptionCriterionProvider, StudioPublishToolbarPresenterProvider, studioPublishPreviewPresenterProvider, studioPublishLocationPresenterProvider, studioPublishSubscribersOnlyPresenterProvider, studioPublishScheduledPostPresenterProvider, studioScheduledPostRemovePresenterProvider, studioScheduledPostEditActionPresenterProvider);
      this.studioPublishInteractionsProvider = StudioPublishInteractions_Factory.create(rootNavigationControllerProvider);
      this.provideStudioUploadInteractionsProvider = new StudioUploadInteractionsProvider(studioPublishDependenciesParam);
      this.verticalFeedBarrelCriterionProvider = new VerticalFeedBarrelCriterionProvider(studioPublishDependenciesParam);
      // The raw Provider cast lets the typed factory be passed to SingleCheck.provider. The
      // criterion depends on the experiments helper and the vertical-feed criterion.
      this.contentUploadBackgroundCriterionProvider = SingleCheck.provider((Provider) ContentUploadBackgroundCriterion_Factory.create(garlaVelAppExperimentsHelperProvider, verticalFeedBarrelCriterionProvider));
      this.provideContentUploadingBackgroundControllerProvider = new ContentUploadingBackgroundControllerProvider(studioPublishDependenciesParam);
      // The action presenter takes eleven providers, including the upload interactions and the
      // background upload controller from the dependencies. Only the V1 and V2 delegates use it;
      // the schedule delegate does not.
      this.studioPublishActionPresenterProvider = StudioPublishActionPresenter_Factory.create(studioPublishInteractionsProvider, studioRestrictionsControllerProvider, studioErrorConsumerProvider, provideStudioPublishViewModelProvider, studioAnalyticsManagerProvider, tagsInDescriptionCriterionProvider, provideStudioUploadInteractionsProvider, contentProgressDialogControllerProvider, studioCriterionProvider, contentUploadBackgroundCriterionProvider, provideContentUploadingBackgroundControllerProvider);
      // The V1 delegate takes nine providers: tags, free text, tags-in-description criterion,
      // toolbar, preview, location, subscribers-only, scheduled post and action.
      this.studioPublishFragmentV1DelegateProvider = StudioPublishFragmentV1Delegate_Factory.create(studioPublishTagsPresenterProvider, studioPublishFreeTextPresenterProvider, tagsInDescriptionCriterionProvider, StudioPublishToolbarPresenterProvider, studioPublishPreviewPresenterProvider, studioPublishLocationPresenterProvider, studioPublishSubscribersOnlyPresenterProvider, studioPublishScheduledPostPresenterProvider, studioPublishActionPresenterProvider);
      // The V2 delegate takes five providers and leaves out the tags, location and scheduled-post
      // presenters and the tags-in-description criterion that V1 receives.
      this.studioPublishFragmentV2DelegateProvider = StudioPublishFragmentV2Delegate_Factory.create(studioPublishFreeTextPresenterProvider, StudioPublishToolbarPresenterProvider, studioPublishPreviewPresenterProvider, studioPublishSubscribersOnlyPresenterProvider, studioPublishActionPresenterProvider);
      // Assigned last because it takes the fragment, the redesign criterion and all three delegate
      // providers. Under DoubleCheck, the delegate the module method returns on the first get() is
      // kept for the life of the component.
      this.provideStudioPublishFragmentDelegateProvider = DoubleCheck.provider((Provider) StudioPublishModule_ProvideStudioPublishFragmentDelegateFactory.create(studioPublishModuleParam, provideFragmentProvider, publishFragmentRedesignCriterionProvider, studioPublishFragmentScheduleDelegateProvider, studioPublishFragmentV1DelegateProvider, studioPublishFragmentV2DelegateProvider));
    }

    /**
     * Sets the three members in order: two through the NewToolbarFragment injector, then the
     * delegate through the StudioPublishFragment injector. The get() calls happen here, so the
     * first inject is when these memoized objects are built. A later inject on the same component
     * receives the same three objects.
     */
    @CanIgnoreReturnValue
    private StudioPublishFragment injectStudioPublishFragment(StudioPublishFragment instance) {
      NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
      NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderImplProvider.get());
      // Reading this provider pulls the rest of the graph. A null returned by
      // StudioPublishDependencies for anything the delegate needs surfaces here as a
      // NullPointerException.
      StudioPublishFragment_MembersInjector.injectStudioPublishFragmentDelegate(instance, provideStudioPublishFragmentDelegateProvider.get());
      return instance;
    }

    @Override
    public void inject(StudioPublishFragment studioPublishFragment) {
      injectStudioPublishFragment(studioPublishFragment);
    }

    /**
     * Adapts one StudioPublishDependencies getter to a Provider. It keeps only the dependencies
     * reference and calls the getter on every get(), with no caching; the adapters below follow
     * the same pattern.
     */
    private static final class KeyboardControllerProvider implements Provider<KeyboardController> {
      private final StudioPublishDependencies studioPublishDependencies;

      KeyboardControllerProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public KeyboardController get() {
        // checkNotNullFromComponent throws a NullPointerException when the dependencies return
        // null, so a missing binding fails on first use rather than at creation. The tags and
        // free-text presenters read this one.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getKeyboardController());
      }
    }

    private static final class ExperimentsHelperProvider implements Provider<GarlaVelAppExperimentsHelper> {
      private final StudioPublishDependencies studioPublishDependencies;

      ExperimentsHelperProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public GarlaVelAppExperimentsHelper get() {
        // Read by the redesign criterion, the tags-in-description criterion and the content-upload
        // background criterion.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getGarlaVelAppExperimentsHelper());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final StudioPublishDependencies studioPublishDependencies;

      ContextProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public Context get() {
        // Read by the tags presenter, GeoCriterion, RequestErrorConsumer and
        // StudioRestrictionsController, each time one of those is built.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getContext());
      }
    }

    private static final class FeaturesHelperProvider implements Provider<GarlaVelAppFeaturesHelper> {
      private final StudioPublishDependencies studioPublishDependencies;

      FeaturesHelperProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public GarlaVelAppFeaturesHelper get() {
        // Read by the same four consumers as the context: the tags presenter, GeoCriterion,
        // RequestErrorConsumer and the restrictions controller.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getGarlaVelAppFeaturesHelper());
      }
    }

    private static final class StudioCriterionProvider implements Provider<StudioCriterion> {
      private final StudioPublishDependencies studioPublishDependencies;

      StudioCriterionProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public StudioCriterion get() {
        // Read by the toolbar presenter, StudioAnalyticsManager and the action presenter.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getStudioCriterion());
      }
    }

    private static final class RootNavigationControllerProvider implements Provider<RootNavigationController> {
      private final StudioPublishDependencies studioPublishDependencies;

      RootNavigationControllerProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public RootNavigationController get() {
        // Read by both the studio open interactions and the publish interactions; each receives
        // whatever the dependencies return at the time of its get().
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getRootNavigationController());
      }
    }

    private static final class RxActivityResultManagerProvider implements Provider<RxActivityResultManager> {
      private final StudioPublishDependencies studioPublishDependencies;

      RxActivityResultManagerProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public RxActivityResultManager get() {
        // Read only by the location presenter.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getRxActivityResultManager());
      }
    }

    private static final class PrefsProvider implements Provider<Prefs> {
      private final StudioPublishDependencies studioPublishDependencies;

      PrefsProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public Prefs get() {
        // Read by MapsPrefsCache and by the subscribers-only presenter.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getPrefs());
      }
    }

    private static final class LocationManagerProvider implements Provider<LocationManager> {
      private final StudioPublishDependencies studioPublishDependencies;

      LocationManagerProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public LocationManager get() {
        // Read only by GeoCriterion, through the location presenter chain.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getLocationManager());
      }
    }

    private static final class GeoAnalyticsManagerProvider implements Provider<GeoAnalyticsManager> {
      private final StudioPublishDependencies studioPublishDependencies;

      GeoAnalyticsManagerProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public GeoAnalyticsManager get() {
        // Read only by the location presenter.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getGeoAnalyticsManager());
      }
    }

    private static final class AlertDialogRxFactoryProvider implements Provider<AlertDialogRxFactory> {
      private final StudioPublishDependencies studioPublishDependencies;

      AlertDialogRxFactoryProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public AlertDialogRxFactory get() {
        // Read by the subscribers-only presenter and the scheduled-post edit presenter.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getAlertDialogRxFactory());
      }
    }

    private static final class ProfileUpdateHelperProvider implements Provider<ProfileUpdateHelper> {
      private final StudioPublishDependencies studioPublishDependencies;

      ProfileUpdateHelperProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public ProfileUpdateHelper get() {
        // Read by the scheduled-post remove and edit presenters.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getProfileUpdateHelper());
      }
    }

    private static final class GsonProvider implements Provider<Gson> {
      private final StudioPublishDependencies studioPublishDependencies;

      GsonProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public Gson get() {
        // Read by RequestErrorConsumer and the scheduled-post edit presenter.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getGson());
      }
    }

    private static final class InnerStatProvider implements Provider<InnerStat> {
      private final StudioPublishDependencies studioPublishDependencies;

      InnerStatProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public InnerStat get() {
        // Read by InnerEventsTracker, which is rebuilt for every StudioAnalyticsManager, so this
        // getter runs once per tracker built.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getInnerStat());
      }
    }

    private static final class ConnectivityMonitorProvider implements Provider<ConnectivityMonitor> {
      private final StudioPublishDependencies studioPublishDependencies;

      ConnectivityMonitorProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public ConnectivityMonitor get() {
        // Read by InnerEventsTracker alongside InnerStat, so it is called the same number of
        // times.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getConnectivityMonitor());
      }
    }

    private static final class StudioUploadInteractionsProvider implements Provider<StudioUploadInteractions> {
      private final StudioPublishDependencies studioPublishDependencies;

      StudioUploadInteractionsProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public StudioUploadInteractions get() {
        // Read only by the action presenter.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getStudioUploadInteractions());
      }
    }

    private static final class VerticalFeedBarrelCriterionProvider implements Provider<VerticalFeedBarrelCriterion> {
      private final StudioPublishDependencies studioPublishDependencies;

      VerticalFeedBarrelCriterionProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public VerticalFeedBarrelCriterion get() {
        // Read only by the content-upload background criterion. Because that criterion is
        // SingleCheck-memoized, this getter runs again only if concurrent first reads build it
        // more than once.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getVerticalFeedBarrelCriterion());
      }
    }

    private static final class ContentUploadingBackgroundControllerProvider implements Provider<ContentUploadingBackgroundController> {
      private final StudioPublishDependencies studioPublishDependencies;

      ContentUploadingBackgroundControllerProvider(StudioPublishDependencies studioPublishDependenciesParam) {
        this.studioPublishDependencies = studioPublishDependenciesParam;
      }

      @Override
      public ContentUploadingBackgroundController get() {
        // Read only by the action presenter, once for each action presenter built.
        return Preconditions.checkNotNullFromComponent(studioPublishDependencies.getContentUploadingBackgroundController());
      }
    }
  }
}
