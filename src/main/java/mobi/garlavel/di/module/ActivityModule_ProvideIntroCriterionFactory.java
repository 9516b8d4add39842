/*
 * Supplies the activity-scoped IntroManager by passing four dependencies to
 * ActivityModule.provideIntroCriterion: the user UI session storage, Prefs, and two vertical-feed
 * criteria. All four are resolved eagerly on every get(), in that order, before the module runs,
 * and none is wrapped in a Lazy. The static helper lets callers that already hold those values
 * call the module directly with the same null check.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.terms.model.UserUISessionStorage;

/**
 * ActivityScope is recorded only as metadata; this class holds no IntroManager, so each get()
 * builds one through the module again.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideIntroCriterionFactory implements Factory<IntroManager> {
  // Module instance shared by all get() calls on this factory.
  private final ActivityModule module;

  // Called first on each get(), before Prefs and the two criteria.
  private final Provider<UserUISessionStorage> userUISessionStorageProvider;

  private final Provider<Prefs> prefsProvider;

  // Resolved eagerly like the others, so each IntroManager the module builds receives whatever
  // this provider returns at that moment.
  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  // Stores the providers without calling any of them, so no dependency is created until get().
  public ActivityModule_ProvideIntroCriterionFactory(ActivityModule module,
      Provider<UserUISessionStorage> userUISessionStorageProvider, Provider<Prefs> prefsProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.module = module;
    this.userUISessionStorageProvider = userUISessionStorageProvider;
    this.prefsProvider = prefsProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public IntroManager get() {
    // Java evaluates the arguments left to right, so a failure in an earlier provider stops later
    // providers from being called at all. For example, an exception from prefsProvider means
    // neither criterion provider runs.
    return provideIntroCriterion(module, userUISessionStorageProvider.get(), prefsProvider.get(), verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static ActivityModule_ProvideIntroCriterionFactory create(ActivityModule module,
      Provider<UserUISessionStorage> userUISessionStorageProvider, Provider<Prefs> prefsProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    // Static alternative to the constructor, with the same parameter order.
    return new ActivityModule_ProvideIntroCriterionFactory(module, userUISessionStorageProvider, prefsProvider, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  public static IntroManager provideIntroCriterion(ActivityModule module,
      UserUISessionStorage userUISessionStorage, Prefs prefs,
      VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    // A null IntroManager from the module throws NullPointerException, so callers of this method
    // never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideIntroCriterion(userUISessionStorage, prefs, verticalFeedCriterion, verticalFeedBarrelCriterion));
  }
}
