/*
 * Builds ContentUploadingBackgroundController objects for dependency injection. The constructor or
 * create() stores five providers, and each get() resolves them in declaration order and passes the
 * results to newInstance(), which calls the controller's constructor. ScopeMetadata records a
 * Singleton scope, but this class keeps no instance cache of its own, so every get() call yields a
 * fresh controller.
 */
package mobi.garlavel.common.mobi.garlavel.content;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentUploadingBackgroundController_Factory implements Factory<ContentUploadingBackgroundController> {
  /**
   * Providers are stored unresolved and none is called until get(), so building this factory
   * creates none of the dependencies.
   */
  private final Provider<StudioUploadInteractions> interactionsProvider;

  private final Provider<RootMenuItemProvider> rootMenuItemProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContentUploadBackgroundCriterion> criterionProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  public ContentUploadingBackgroundController_Factory(
      Provider<StudioUploadInteractions> interactionsProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider, Provider<Context> contextProvider,
      Provider<ContentUploadBackgroundCriterion> criterionProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider) {
    this.interactionsProvider = interactionsProvider;
    this.rootMenuItemProvider = rootMenuItemProvider;
    this.contextProvider = contextProvider;
    this.criterionProvider = criterionProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
  }

  @Override
  public ContentUploadingBackgroundController get() {
    // Java evaluates arguments left to right, so the interactions provider is queried first and
    // the left gallery controller provider last. An exception from any provider aborts before the
    // controller is constructed.
    return newInstance(interactionsProvider.get(), rootMenuItemProvider.get(), contextProvider.get(), criterionProvider.get(), leftGalleryControllerProvider.get());
  }

  public static ContentUploadingBackgroundController_Factory create(Provider<StudioUploadInteractions> interactionsProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider, Provider<Context> contextProvider,
      Provider<ContentUploadBackgroundCriterion> criterionProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider) {
    return new ContentUploadingBackgroundController_Factory(interactionsProvider, rootMenuItemProvider, contextProvider, criterionProvider, leftGalleryControllerProvider);
  }

  /**
   * Static entry point that bypasses providers, for callers that already hold every dependency;
   * the argument order must match the controller constructor.
   */
  public static ContentUploadingBackgroundController newInstance(
      StudioUploadInteractions interactions, RootMenuItemProvider rootMenuItemProvider,
      Context context, ContentUploadBackgroundCriterion criterion,
      ContentUploadingLeftGalleryController leftGalleryController) {
    return new ContentUploadingBackgroundController(interactions, rootMenuItemProvider, context, criterion, leftGalleryController);
  }
}
