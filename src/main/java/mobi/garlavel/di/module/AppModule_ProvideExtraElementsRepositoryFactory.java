/*
 * Supplies the ExtraElementsRepository binding from AppModule. The module receives two criteria as
 * built objects and the RealExtraElementsRepository only as a Lazy. get() resolves
 * VerticalFeedCriterion and then ExtraElementVerticalFeedCriterion, wraps the real-repository
 * provider without calling it, and passes all three to the static provide method. That method
 * throws NullPointerException if the module returns null. The binding is unscoped, so nothing is
 * cached between calls.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.extraElements.criterions.ExtraElementVerticalFeedCriterion;
import mobi.garlavel.extraElements.session.ExtraElementsRepository;
import mobi.garlavel.extraElements.session.RealExtraElementsRepository;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideExtraElementsRepositoryFactory implements Factory<ExtraElementsRepository> {
  private final AppModule module;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<ExtraElementVerticalFeedCriterion> extraElementVerticalFeedCriterionProvider;

  // Only reached through DoubleCheck.lazy. Building the ExtraElementsRepository therefore does not
  // by itself force a RealExtraElementsRepository to be created; that happens only when something
  // calls get() on the Lazy.
  private final Provider<RealExtraElementsRepository> realExtraElementsRepositoryProvider;

  public AppModule_ProvideExtraElementsRepositoryFactory(AppModule module,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<ExtraElementVerticalFeedCriterion> extraElementVerticalFeedCriterionProvider,
      Provider<RealExtraElementsRepository> realExtraElementsRepositoryProvider) {
    this.module = module;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.extraElementVerticalFeedCriterionProvider = extraElementVerticalFeedCriterionProvider;
    this.realExtraElementsRepositoryProvider = realExtraElementsRepositoryProvider;
  }

  @Override
  public ExtraElementsRepository get() {
    // The two criterion providers are called before the module method, in argument order. Once the
    // Lazy's get() is called, the Lazy keeps returning the same RealExtraElementsRepository.
    return provideExtraElementsRepository(module, verticalFeedCriterionProvider.get(), extraElementVerticalFeedCriterionProvider.get(), DoubleCheck.lazy(realExtraElementsRepositoryProvider));
  }

  public static AppModule_ProvideExtraElementsRepositoryFactory create(AppModule module,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<ExtraElementVerticalFeedCriterion> extraElementVerticalFeedCriterionProvider,
      Provider<RealExtraElementsRepository> realExtraElementsRepositoryProvider) {
    return new AppModule_ProvideExtraElementsRepositoryFactory(module, verticalFeedCriterionProvider, extraElementVerticalFeedCriterionProvider, realExtraElementsRepositoryProvider);
  }

  public static ExtraElementsRepository provideExtraElementsRepository(AppModule instance,
      VerticalFeedCriterion verticalFeedCriterion,
      ExtraElementVerticalFeedCriterion extraElementVerticalFeedCriterion,
      Lazy<RealExtraElementsRepository> realExtraElementsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtraElementsRepository(verticalFeedCriterion, extraElementVerticalFeedCriterion, realExtraElementsRepository));
  }
}
