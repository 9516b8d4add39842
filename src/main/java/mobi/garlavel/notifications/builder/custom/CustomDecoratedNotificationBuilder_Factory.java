/*
 * Builds CustomDecoratedNotificationBuilder objects for Dagger from eight dependencies: context,
 * customizers applier, resources provider, content pending intent factory, thumb editor, expand
 * controller, push pics align criterion and chat appearance manager. Construction and create()
 * only keep the eight providers, so no dependency is resolved until get() runs. get() then queries
 * each provider once, in field order, and forwards the values to newInstance, which calls the
 * constructor with the same order. No scope is recorded and the factory holds no built object, so
 * every get() call produces a new builder with freshly resolved dependencies.
 */
package mobi.garlavel.notifications.builder.custom;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.ExpandNotificationController;
import mobi.garlavel.notifications.builder.NotificationResourcesProvider;
import mobi.garlavel.notifications.chat_appearance.ChatAppearanceExperimentManager;
import mobi.garlavel.notifications.criterions.PushPicsAlignCriterion;
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier;
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory;
import mobi.garlavel.notifications.thumb.NotificationThumbEditor;

/**
 * Empty scope metadata: the binding is recorded without a scope, so reuse of the builder is not
 * implied by this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomDecoratedNotificationBuilder_Factory implements Factory<CustomDecoratedNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationCustomizersApplier> customizersApplierProvider;

  /**
   * Holds a Provider of NotificationResourcesProvider; the word provider appears twice because the
   * dependency type itself is named that way.
   */
  private final Provider<NotificationResourcesProvider> resourcesProvider;

  private final Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider;

  private final Provider<NotificationThumbEditor> thumbEditorProvider;

  private final Provider<ExpandNotificationController> expandControllerProvider;

  private final Provider<PushPicsAlignCriterion> pushPicsAlignCriterionProvider;

  private final Provider<ChatAppearanceExperimentManager> chatAppearanceManagerProvider;

  /**
   * Only stores the providers; resolving them here would force every dependency to exist before a
   * builder is ever requested.
   */
  public CustomDecoratedNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> customizersApplierProvider,
      Provider<NotificationResourcesProvider> resourcesProvider,
      Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider,
      Provider<NotificationThumbEditor> thumbEditorProvider,
      Provider<ExpandNotificationController> expandControllerProvider,
      Provider<PushPicsAlignCriterion> pushPicsAlignCriterionProvider,
      Provider<ChatAppearanceExperimentManager> chatAppearanceManagerProvider) {
    this.contextProvider = contextProvider;
    this.customizersApplierProvider = customizersApplierProvider;
    this.resourcesProvider = resourcesProvider;
    this.contentPendingIntentFactoryProvider = contentPendingIntentFactoryProvider;
    this.thumbEditorProvider = thumbEditorProvider;
    this.expandControllerProvider = expandControllerProvider;
    this.pushPicsAlignCriterionProvider = pushPicsAlignCriterionProvider;
    this.chatAppearanceManagerProvider = chatAppearanceManagerProvider;
  }

  @Override
  public CustomDecoratedNotificationBuilder get() {
    // All eight providers are called on every get(), left to right, so any that are unscoped hand
    // back new objects each time; if one throws, the ones after it are never reached.
    return newInstance(contextProvider.get(), customizersApplierProvider.get(), resourcesProvider.get(), contentPendingIntentFactoryProvider.get(), thumbEditorProvider.get(), expandControllerProvider.get(), pushPicsAlignCriterionProvider.get(), chatAppearanceManagerProvider.get());
  }

  /**
   * Static entry point that returns a factory wrapping the given providers without calling any of
   * them.
   */
  public static CustomDecoratedNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> customizersApplierProvider,
      Provider<NotificationResourcesProvider> resourcesProvider,
      Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider,
      Provider<NotificationThumbEditor> thumbEditorProvider,
      Provider<ExpandNotificationController> expandControllerProvider,
      Provider<PushPicsAlignCriterion> pushPicsAlignCriterionProvider,
      Provider<ChatAppearanceExperimentManager> chatAppearanceManagerProvider) {
    return new CustomDecoratedNotificationBuilder_Factory(contextProvider, customizersApplierProvider, resourcesProvider, contentPendingIntentFactoryProvider, thumbEditorProvider, expandControllerProvider, pushPicsAlignCriterionProvider, chatAppearanceManagerProvider);
  }

  /**
   * Constructs the builder directly from resolved values; the parameter order must stay identical
   * to the CustomDecoratedNotificationBuilder constructor and to the argument list built in get().
   */
  public static CustomDecoratedNotificationBuilder newInstance(Context context,
      NotificationCustomizersApplier customizersApplier,
      NotificationResourcesProvider resourcesProvider,
      ContentPendingIntentFactory contentPendingIntentFactory, NotificationThumbEditor thumbEditor,
      ExpandNotificationController expandController, PushPicsAlignCriterion pushPicsAlignCriterion,
      ChatAppearanceExperimentManager chatAppearanceManager) {
    return new CustomDecoratedNotificationBuilder(context, customizersApplier, resourcesProvider, contentPendingIntentFactory, thumbEditor, expandController, pushPicsAlignCriterion, chatAppearanceManager);
  }
}
