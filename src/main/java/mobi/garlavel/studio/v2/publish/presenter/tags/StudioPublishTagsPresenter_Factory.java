/*
 * Builds StudioPublishTagsPresenter for Dagger from providers for a Context, the keyboard
 * controller, the tag choice interactions, the tags adapter factory and the app features helper.
 * get() resolves all five on every call and passes them to newInstance, which calls the presenter
 * constructor. create() builds the factory with the same arguments as its constructor. Its
 * providers match those of the free text presenter factory except for the added Context and
 * features helper, in a different order.
 */
package mobi.garlavel.studio.v2.publish.presenter.tags;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.studio.v2.publish.adapter.StudioPublishTagsAdapterFactory;
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioPublishTagsPresenter_Factory implements Factory<StudioPublishTagsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<StudioPublishTagChoiceInteractions> tagChoiceInteractionsProvider;

  private final Provider<StudioPublishTagsAdapterFactory> tagsAdapterFactoryProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  /**
   * The constructor only stores the providers, so nothing is created until get() is called.
   */
  public StudioPublishTagsPresenter_Factory(Provider<Context> contextProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<StudioPublishTagChoiceInteractions> tagChoiceInteractionsProvider,
      Provider<StudioPublishTagsAdapterFactory> tagsAdapterFactoryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.contextProvider = contextProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.tagChoiceInteractionsProvider = tagChoiceInteractionsProvider;
    this.tagsAdapterFactoryProvider = tagsAdapterFactoryProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public StudioPublishTagsPresenter get() {
    // All five dependencies are resolved eagerly on each call, with no Lazy wrapping. The argument
    // order here must match newInstance exactly.
    return newInstance(contextProvider.get(), keyboardControllerProvider.get(), tagChoiceInteractionsProvider.get(), tagsAdapterFactoryProvider.get(), featuresHelperProvider.get());
  }

  public static StudioPublishTagsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<StudioPublishTagChoiceInteractions> tagChoiceInteractionsProvider,
      Provider<StudioPublishTagsAdapterFactory> tagsAdapterFactoryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new StudioPublishTagsPresenter_Factory(contextProvider, keyboardControllerProvider, tagChoiceInteractionsProvider, tagsAdapterFactoryProvider, featuresHelperProvider);
  }

  /**
   * Calls the constructor directly, for callers that hold ready instances.
   */
  public static StudioPublishTagsPresenter newInstance(Context context,
      KeyboardController keyboardController,
      StudioPublishTagChoiceInteractions tagChoiceInteractions,
      StudioPublishTagsAdapterFactory tagsAdapterFactory,
      GarlaVelAppFeaturesHelper featuresHelper) {
    return new StudioPublishTagsPresenter(context, keyboardController, tagChoiceInteractions, tagsAdapterFactory, featuresHelper);
  }
}
