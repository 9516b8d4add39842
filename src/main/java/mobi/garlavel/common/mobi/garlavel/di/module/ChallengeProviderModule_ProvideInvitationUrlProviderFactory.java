/*
 * Supplies an InvitationProvider by obtaining an InvitationController and passing it to
 * ChallengeProviderModule.provideInvitationUrlProvider. create stores the references, get resolves
 * the controller and then calls the static helper, and the helper throws NullPointerException if
 * the module returns null.
 */
package mobi.garlavel.common.mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.InvitationProvider;
import mobi.garlavel.common.mobi.garlavel.invitation.InvitationController;

/**
 * Because this class implements Factory, the component can use it as a javax.inject.Provider. It
 * can then be wrapped in a scoping provider or injected wherever Provider<InvitationProvider> is
 * requested.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeProviderModule_ProvideInvitationUrlProviderFactory implements Factory<InvitationProvider> {
  private final ChallengeProviderModule module;

  private final Provider<InvitationController> invitationControllerProvider;

  public ChallengeProviderModule_ProvideInvitationUrlProviderFactory(ChallengeProviderModule module,
      Provider<InvitationController> invitationControllerProvider) {
    this.module = module;
    this.invitationControllerProvider = invitationControllerProvider;
  }

  @Override
  public InvitationProvider get() {
    return provideInvitationUrlProvider(module, invitationControllerProvider.get());
  }

  public static ChallengeProviderModule_ProvideInvitationUrlProviderFactory create(
      ChallengeProviderModule module, Provider<InvitationController> invitationControllerProvider) {
    return new ChallengeProviderModule_ProvideInvitationUrlProviderFactory(module, invitationControllerProvider);
  }

  public static InvitationProvider provideInvitationUrlProvider(ChallengeProviderModule module,
      InvitationController invitationController) {
    return Preconditions.checkNotNull(module.provideInvitationUrlProvider(invitationController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
