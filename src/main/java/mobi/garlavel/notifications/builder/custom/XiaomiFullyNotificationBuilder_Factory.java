/*
 * Builds XiaomiFullyNotificationBuilder objects for Dagger from the same twelve dependencies, in
 * the same order, as the CustomFullyNotificationBuilder factory. Construction and create() store
 * only the providers; get() asks each provider once, left to right, and passes the results to
 * newInstance, which calls the builder constructor. Nothing is cached and no scope is recorded, so
 * each get() call constructs a new builder. Because the two factories share their parameter lists,
 * a dependency added to one builder's constructor is not reflected in the other unless both are
 * changed.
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
 * Empty scope metadata records no scope for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XiaomiFullyNotificationBuilder_Factory implements Factory<XiaomiFullyNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationCustomizersApplier> customizersApplierProvider;

  private final Provider<NotificationTypeCriterion> notificationTypeCriterionProvider;

  /**
   * A javax Provider whose values are NotificationResourcesProvider objects, not a second layer of
   * provider logic.
   */
  private final Provider<NotificationResourcesProvider> resourcesProvider;

  private final Provider<BackgroundColorEditor> backgroundColorEditorProvider;

  private final Provider<TextColorEditor> textColorEditorProvider;

  /**
   * Yields the NotificationActionsEditor that the builder receives; its own factory records
   * Singleton scope.
   */
  private final Provider<NotificationActionsEditor> actionsEditorProvider;

  private final Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider;

  private final Provider<NotificationThumbEditor> thumbEditorProvider;

  private final Provider<ExpandNotificationController> expandControllerProvider;

  private final Provider<CollapseNotificationController> collapseControllerProvider;

  private final Provider<ChatAppearanceExperimentManager> chatAppearanceManagerProvider;

  /**
   * Only assigns the twelve providers; none is resolved here, which keeps factory creation
   * independent of whether each dependency can be built yet.
   */
  public XiaomiFullyNotificationBuilder_Factory(Provider<Context> contextProvider,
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
  public XiaomiFullyNotificationBuilder get() {
    // Evaluates the twelve providers left to right from context to chat appearance manager; if one
    // fails, the remaining providers are skipped and no builder is created.
    return newInstance(contextProvider.get(), customizersApplierProvider.get(), notificationTypeCriterionProvider.get(), resourcesProvider.get(), backgroundColorEditorProvider.get(), textColorEditorProvider.get(), actionsEditorProvider.get(), contentPendingIntentFactoryProvider.get(), thumbEditorProvider.get(), expandControllerProvider.get(), collapseControllerProvider.get(), chatAppearanceManagerProvider.get());
  }

  /**
   * Wraps the supplied providers in a new factory without calling any of them.
   */
  public static XiaomiFullyNotificationBuilder_Factory create(Provider<Context> contextProvider,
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
    return new XiaomiFullyNotificationBuilder_Factory(contextProvider, customizersApplierProvider, notificationTypeCriterionProvider, resourcesProvider, backgroundColorEditorProvider, textColorEditorProvider, actionsEditorProvider, contentPendingIntentFactoryProvider, thumbEditorProvider, expandControllerProvider, collapseControllerProvider, chatAppearanceManagerProvider);
  }

  /**
   * Builds the XiaomiFullyNotificationBuilder directly from resolved values; keep this parameter
   * order aligned with its constructor and with the argument list in get().
   */
  public static XiaomiFullyNotificationBuilder newInstance(Context context,
      NotificationCustomizersApplier customizersApplier,
      NotificationTypeCriterion notificationTypeCriterion,
      NotificationResourcesProvider resourcesProvider,
      BackgroundColorEditor backgroundColorEditor, TextColorEditor textColorEditor,
      NotificationActionsEditor actionsEditor,
      ContentPendingIntentFactory contentPendingIntentFactory,
      NotificationThumbEditor thumbEditor, ExpandNotificationController expandController,
      CollapseNotificationController collapseController,
      ChatAppearanceExperimentManager chatAppearanceManager) {
    return new XiaomiFullyNotificationBuilder(context, customizersApplier, notificationTypeCriterion, resourcesProvider, backgroundColorEditor, textColorEditor, actionsEditor, contentPendingIntentFactory, thumbEditor, expandController, collapseController, chatAppearanceManager);
  }
}
