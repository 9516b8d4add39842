/*
 * Builds CustomFullyNotificationBuilder objects for Dagger from twelve dependencies, including the
 * type criterion, background and text color editors, actions editor, expand and collapse
 * controllers and chat appearance manager. The constructor and create() keep only the providers;
 * get() resolves each of the twelve once, in field order, and passes them to newInstance, which
 * forwards them to the builder constructor in the same order. No scope is recorded and no built
 * object is kept, so each get() call yields a new builder with newly resolved dependencies. The
 * dependency list and order match those of the factory for XiaomiFullyNotificationBuilder.
 */
package mobi.garlavel.notifications.builder.custom;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.CollapseNotificationController;
import mobi.garlavel.notifications.ExpandNotificationController;
import mobi.garlavel.notifications.action.NotificationActionsEditor;
import mobi.garlavel.notifications.builder.NotificationResourcesProvider;
import mobi.garlavel.notifications.chat_appearance.ChatAppearanceExperimentManager;
import mobi.garlavel.notifications.color.BackgroundColorEditor;
import mobi.garlavel.notifications.color.TextColorEditor;
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier;
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory;
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion;
import mobi.garlavel.notifications.thumb.NotificationThumbEditor;

/**
 * Empty scope metadata, so this binding is recorded without a scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomFullyNotificationBuilder_Factory implements Factory<CustomFullyNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationCustomizersApplier> customizersApplierProvider;

  private final Provider<NotificationTypeCriterion> notificationTypeCriterionProvider;

  /**
   * Supplies NotificationResourcesProvider instances; it is a javax Provider wrapping a type that
   * is itself named a provider.
   */
  private final Provider<NotificationResourcesProvider> resourcesProvider;

  private final Provider<BackgroundColorEditor> backgroundColorEditorProvider;

  private final Provider<TextColorEditor> textColorEditorProvider;

  /**
   * The NotificationActionsEditor binding is the one whose factory records Singleton scope; this
   * field only holds whatever provider Dagger passes in.
   */
  private final Provider<NotificationActionsEditor> actionsEditorProvider;

  private final Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider;

  private final Provider<NotificationThumbEditor> thumbEditorProvider;

  private final Provider<ExpandNotificationController> expandControllerProvider;

  private final Provider<CollapseNotificationController> collapseControllerProvider;

  private final Provider<ChatAppearanceExperimentManager> chatAppearanceManagerProvider;

  /**
   * Each parameter is stored unchanged; none is queried until get(), so building this factory does
   * not require any dependency to be constructible yet.
   */
  public CustomFullyNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> customizersApplierProvider,
      Provider<NotificationTypeCriterion> notificationTypeCriterionProvider,
      Provider<NotificationResourcesProvider> resourcesProvider,
      Provider<BackgroundColorEditor> backgroundColorEditorProvider,
      Provider<TextColorEditor> textColorEditorProvider,
      Provider<NotificationActionsEditor> actionsEditorProvider,
      Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider,
      Provider<NotificationThumbEditor> thumbEditorProvider,
      Provider<ExpandNotificationController> expandControllerProvider,
      Provider<CollapseNotificationController> collapseControllerProvider,
      Provider<ChatAppearanceExperimentManager> chatAppearanceManagerProvider) {
    this.contextProvider = contextProvider;
    this.customizersApplierProvider = customizersApplierProvider;
    this.notificationTypeCriterionProvider = notificationTypeCriterionProvider;
    this.resourcesProvider = resourcesProvider;
    this.backgroundColorEditorProvider = backgroundColorEditorProvider;
    this.textColorEditorProvider = textColorEditorProvider;
    this.actionsEditorProvider = actionsEditorProvider;
    this.contentPendingIntentFactoryProvider = contentPendingIntentFactoryProvider;
    this.thumbEditorProvider = thumbEditorProvider;
    this.expandControllerProvider = expandControllerProvider;
    this.collapseControllerProvider = collapseControllerProvider;
    this.chatAppearanceManagerProvider = chatAppearanceManagerProvider;
  }

  @Override
  public CustomFullyNotificationBuilder get() {
    // Twelve provider calls, evaluated left to right from context to chat appearance manager; an
    // exception from one stops the rest and no builder is returned.
    return newInstance(contextProvider.get(), customizersApplierProvider.get(), notificationTypeCriterionProvider.get(), resourcesProvider.get(), backgroundColorEditorProvider.get(), textColorEditorProvider.get(), actionsEditorProvider.get(), contentPendingIntentFactoryProvider.get(), thumbEditorProvider.get(), expandControllerProvider.get(), collapseControllerProvider.get(), chatAppearanceManagerProvider.get());
  }

  /**
   * Returns a factory around the given providers without resolving any of them.
   */
  public static CustomFullyNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<NotificationCustomizersApplier> customizersApplierProvider,
      Provider<NotificationTypeCriterion> notificationTypeCriterionProvider,
      Provider<NotificationResourcesProvider> resourcesProvider,
      Provider<BackgroundColorEditor> backgroundColorEditorProvider,
      Provider<TextColorEditor> textColorEditorProvider,
      Provider<NotificationActionsEditor> actionsEditorProvider,
      Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider,
      Provider<NotificationThumbEditor> thumbEditorProvider,
      Provider<ExpandNotificationController> expandControllerProvider,
      Provider<CollapseNotificationController> collapseControllerProvider,
      Provider<ChatAppearanceExperimentManager> chatAppearanceManagerProvider) {
    return new CustomFullyNotificationBuilder_Factory(contextProvider, customizersApplierProvider, notificationTypeCriterionProvider, resourcesProvider, backgroundColorEditorProvider, textColorEditorProvider, actionsEditorProvider, contentPendingIntentFactoryProvider, thumbEditorProvider, expandControllerProvider, collapseControllerProvider, chatAppearanceManagerProvider);
  }

  /**
   * Takes the twelve resolved dependencies and calls the constructor directly; the parameter order
   * must match both the CustomFullyNotificationBuilder constructor and the argument list in get(),
   * since several neighbouring types differ only by role.
   */
  public static CustomFullyNotificationBuilder newInstance(Context context,
      NotificationCustomizersApplier customizersApplier,
      NotificationTypeCriterion notificationTypeCriterion,
      NotificationResourcesProvider resourcesProvider,
      BackgroundColorEditor backgroundColorEditor, TextColorEditor textColorEditor,
      NotificationActionsEditor actionsEditor,
      ContentPendingIntentFactory contentPendingIntentFactory,
      NotificationThumbEditor thumbEditor, ExpandNotificationController expandController,
      CollapseNotificationController collapseController,
      ChatAppearanceExperimentManager chatAppearanceManager) {
    return new CustomFullyNotificationBuilder(context, customizersApplier, notificationTypeCriterion, resourcesProvider, backgroundColorEditor, textColorEditor, actionsEditor, contentPendingIntentFactory, thumbEditor, expandController, collapseController, chatAppearanceManager);
  }
}
