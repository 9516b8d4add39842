/*
 * Builds StudioPublishFreeTextPresenter for Dagger from three providers: the tags adapter factory,
 * the tag choice interactions and the keyboard controller. get() resolves each one per call and
 * hands the values to newInstance, which calls the constructor. create() builds the factory
 * itself.
 */
package mobi.garlavel.studio.v2.publish.presenter.tags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapterFactory;
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioPublishFreeTextPresenter_Factory implements Factory<StudioPublishFreeTextPresenter> {
  private final Provider<StudioPublishTagsAdapterFactory> tagsAdapterFactoryProvider;

  private final Provider<StudioPublishTagChoiceInteractions> tagChoiceInteractionsProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  public StudioPublishFreeTextPresenter_Factory(
      Provider<StudioPublishTagsAdapterFactory> tagsAdapterFactoryProvider,
      Provider<StudioPublishTagChoiceInteractions> tagChoiceInteractionsProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    this.tagsAdapterFactoryProvider = tagsAdapterFactoryProvider;
    this.tagChoiceInteractionsProvider = tagChoiceInteractionsProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  @Override
  public StudioPublishFreeTextPresenter get() {
    // Each get() yields a new presenter. The three providers are queried in constructor order, and
    // each provider's own scope decides whether its values are shared.
    return newInstance(tagsAdapterFactoryProvider.get(), tagChoiceInteractionsProvider.get(), keyboardControllerProvider.get());
  }

  public static StudioPublishFreeTextPresenter_Factory create(
      Provider<StudioPublishTagsAdapterFactory> tagsAdapterFactoryProvider,
      Provider<StudioPublishTagChoiceInteractions> tagChoiceInteractionsProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    return new StudioPublishFreeTextPresenter_Factory(tagsAdapterFactoryProvider, tagChoiceInteractionsProvider, keyboardControllerProvider);
  }

  /**
   * Takes plain instances, so it can build the presenter without any providers.
   */
  public static StudioPublishFreeTextPresenter newInstance(
      StudioPublishTagsAdapterFactory tagsAdapterFactory,
      StudioPublishTagChoiceInteractions tagChoiceInteractions,
      KeyboardController keyboardController) {
    return new StudioPublishFreeTextPresenter(tagsAdapterFactory, tagChoiceInteractions, keyboardController);
  }
}
