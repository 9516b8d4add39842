/*
 * Builds OwnProfileActionsPresenter objects from four providers: the constructor or create stores
 * them, and each get() resolves all four and passes them to newInstance, which calls the
 * presenter's constructor in the same argument order.
 */
package mobi.garlavel.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.inapp.nicks.UserColorRepository;

/**
 * Implements Factory, so each get() call constructs a fresh presenter; no instance is kept here,
 * and any reuse would have to happen outside this class.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class OwnProfileActionsPresenter_Factory implements Factory<OwnProfileActionsPresenter> {
  private final Provider<UserProfileActionsInteractions> userProfileActionsInteractionsProvider;

  private final Provider<UserColorRepository> userColorRepositoryProvider;

  private final Provider<InAppCriterion> inAppCriterionProvider;

  private final Provider<ProfileStorage> profileStorageProvider;

  public OwnProfileActionsPresenter_Factory(
      Provider<UserProfileActionsInteractions> userProfileActionsInteractionsProvider,
      Provider<UserColorRepository> userColorRepositoryProvider,
      Provider<InAppCriterion> inAppCriterionProvider,
      Provider<ProfileStorage> profileStorageProvider) {
    this.userProfileActionsInteractionsProvider = userProfileActionsInteractionsProvider;
    this.userColorRepositoryProvider = userColorRepositoryProvider;
    this.inAppCriterionProvider = inAppCriterionProvider;
    this.profileStorageProvider = profileStorageProvider;
  }

  /**
   * Calls the four providers' get() in parameter order on every call; if one throws, no presenter
   * is built and the values already resolved are dropped.
   */
  @Override
  public OwnProfileActionsPresenter get() {
    return newInstance(userProfileActionsInteractionsProvider.get(), userColorRepositoryProvider.get(), inAppCriterionProvider.get(), profileStorageProvider.get());
  }

  public static OwnProfileActionsPresenter_Factory create(
      Provider<UserProfileActionsInteractions> userProfileActionsInteractionsProvider,
      Provider<UserColorRepository> userColorRepositoryProvider,
      Provider<InAppCriterion> inAppCriterionProvider,
      Provider<ProfileStorage> profileStorageProvider) {
    return new OwnProfileActionsPresenter_Factory(userProfileActionsInteractionsProvider, userColorRepositoryProvider, inAppCriterionProvider, profileStorageProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a presenter without providers; get()
   * also goes through here, so both paths share one constructor call.
   */
  public static OwnProfileActionsPresenter newInstance(
      UserProfileActionsInteractions userProfileActionsInteractions,
      UserColorRepository userColorRepository, InAppCriterion inAppCriterion,
      ProfileStorage profileStorage) {
    return new OwnProfileActionsPresenter(userProfileActionsInteractions, userColorRepository, inAppCriterion, profileStorage);
  }
}
