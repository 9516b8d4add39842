/*
 * Supplies the DeepLinkHTTPSSchemeParser, recorded as a singleton binding. It obtains an
 * OpenChatEnabledCriterion, a NewChatCriterion and a RootMenuItemProvider from their providers and
 * passes them to DeepLinkModule.provideBaseHttpsSchemeParser. Construction stores only references,
 * and dependencies are fetched on each get(), which delegates to the static method that enforces a
 * non-null result. The singleton lifetime is not enforced here, because the factory itself keeps
 * no instance.
 */
package mobi.garlavel.di.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkModule_ProvideBaseHttpsSchemeParserFactory implements Factory<DeepLinkHTTPSSchemeParser> {
  private final DeepLinkModule module;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  /**
   * Despite its name, this field holds a Provider of RootMenuItemProvider, so get() must call its
   * get() to obtain the object the module expects.
   */
  private final Provider<RootMenuItemProvider> rootMenuItemProvider;

  public DeepLinkModule_ProvideBaseHttpsSchemeParserFactory(DeepLinkModule module,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider) {
    this.module = module;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
    this.rootMenuItemProvider = rootMenuItemProvider;
  }

  @Override
  public DeepLinkHTTPSSchemeParser get() {
    // All three providers are queried on every call, in argument order, before the module runs.
    return provideBaseHttpsSchemeParser(module, openChatEnabledCriterionProvider.get(), newChatCriterionProvider.get(), rootMenuItemProvider.get());
  }

  public static DeepLinkModule_ProvideBaseHttpsSchemeParserFactory create(DeepLinkModule module,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider) {
    return new DeepLinkModule_ProvideBaseHttpsSchemeParserFactory(module, openChatEnabledCriterionProvider, newChatCriterionProvider, rootMenuItemProvider);
  }

  public static DeepLinkHTTPSSchemeParser provideBaseHttpsSchemeParser(DeepLinkModule instance,
      OpenChatEnabledCriterion openChatEnabledCriterion, NewChatCriterion newChatCriterion,
      RootMenuItemProvider rootMenuItemProvider) {
    // Throws a NullPointerException if the module returns null; otherwise it returns the module's
    // parser unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseHttpsSchemeParser(openChatEnabledCriterion, newChatCriterion, rootMenuItemProvider));
  }
}
