/*
 * Builds MenuFragmentCreator instances from ten javax.inject providers, acting as a Dagger
 * Factory. get resolves nine providers immediately and wraps the gallery factory provider with
 * DoubleCheck.lazy, then passes all ten values to newInstance, which calls the constructor; create
 * only stores the providers. Each get call builds a new MenuFragmentCreator, since this class
 * keeps no instance.
 */
package mobi.garlavel.main.menu.navigation.fragments;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.criterion.ExploreTwoCriterion;
import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewMessengerNavigator;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The scope metadata names the activity scope; the qualifier metadata is empty because none of the
 * ten dependencies carries a qualifier.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class MenuFragmentCreator_Factory implements Factory<MenuFragmentCreator> {
  private final Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider;

  /**
   * Kept as a plain provider here; it only becomes a Lazy inside get.
   */
  private final Provider<GalleryFactory> galleryFactoryProvider;

  /**
   * The creator receives both this and the activity: it passes the context to the profile builder
   * and the activity to the map fragment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppCompatActivity> appCompatActivityProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<NewMessengerNavigator> newMessengerNavigatorProvider;

  /**
   * Its value decides whether a signed-out user gets the collective gallery or a profile stub.
   */
  private final Provider<AnonCollectiveCriterion> anonCollectiveCriterionProvider;

  private final Provider<ExploreTwoCriterion> exploreTwoCriterionProvider;

  public MenuFragmentCreator_Factory(
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider,
      Provider<GalleryFactory> galleryFactoryProvider, Provider<Context> contextProvider,
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<NewMessengerNavigator> newMessengerNavigatorProvider,
      Provider<AnonCollectiveCriterion> anonCollectiveCriterionProvider,
      Provider<ExploreTwoCriterion> exploreTwoCriterionProvider) {
    this.notificationCounterManagerDelegateProvider = notificationCounterManagerDelegateProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.nonMenuFragmentCreatorProvider = nonMenuFragmentCreatorProvider;
    this.galleryFactoryProvider = galleryFactoryProvider;
    this.contextProvider = contextProvider;
    this.appCompatActivityProvider = appCompatActivityProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.newMessengerNavigatorProvider = newMessengerNavigatorProvider;
    this.anonCollectiveCriterionProvider = anonCollectiveCriterionProvider;
    this.exploreTwoCriterionProvider = exploreTwoCriterionProvider;
  }

  @Override
  public MenuFragmentCreator get() {
    // DoubleCheck.lazy is called on each get, so every MenuFragmentCreator gets its own Lazy. The
    // GalleryFactory provider is asked once, on that creator's first gallery request, and the
    // result is cached for that creator only. The other nine dependencies are fetched now, so a
    // failing provider makes creation itself fail.
    return newInstance(notificationCounterManagerDelegateProvider.get(), authSessionManagerProvider.get(), nonMenuFragmentCreatorProvider.get(), DoubleCheck.lazy(galleryFactoryProvider), contextProvider.get(), appCompatActivityProvider.get(), geoCriterionProvider.get(), newMessengerNavigatorProvider.get(), anonCollectiveCriterionProvider.get(), exploreTwoCriterionProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get.
   */
  public static MenuFragmentCreator_Factory create(
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider,
      Provider<GalleryFactory> galleryFactoryProvider, Provider<Context> contextProvider,
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<NewMessengerNavigator> newMessengerNavigatorProvider,
      Provider<AnonCollectiveCriterion> anonCollectiveCriterionProvider,
      Provider<ExploreTwoCriterion> exploreTwoCriterionProvider) {
    return new MenuFragmentCreator_Factory(notificationCounterManagerDelegateProvider, authSessionManagerProvider, nonMenuFragmentCreatorProvider, galleryFactoryProvider, contextProvider, appCompatActivityProvider, geoCriterionProvider, newMessengerNavigatorProvider, anonCollectiveCriterionProvider, exploreTwoCriterionProvider);
  }

  /**
   * Builds directly from ready values without any provider; argument order must match the
   * constructor, which lists the auth session manager second and Context before the activity.
   */
  public static MenuFragmentCreator newInstance(
      NotificationCounterManagerDelegate notificationCounterManagerDelegate,
      AuthSessionManager authSessionManager, NonMenuFragmentCreator nonMenuFragmentCreator,
      Lazy<GalleryFactory> galleryFactoryLazy, Context context, AppCompatActivity activity,
      GeoCriterion geoCriterion, NewMessengerNavigator newMessengerNavigator,
      AnonCollectiveCriterion anonCollectiveCriterion, ExploreTwoCriterion exploreTwoCriterion) {
    return new MenuFragmentCreator(notificationCounterManagerDelegate, authSessionManager, nonMenuFragmentCreator, galleryFactoryLazy, context, activity, geoCriterion, newMessengerNavigator, anonCollectiveCriterion, exploreTwoCriterion);
  }
}
