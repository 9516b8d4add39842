/*
 * Fills the injectable fields of a SafetyNetWork that has already been constructed. injectMembers
 * first sets the installation manager through the base work class's injector, which owns that
 * inherited field. It then sets the attestation manager through this class's own static helper.
 * Both providers are queried on every injectMembers call, so injecting the same instance twice
 * replaces both fields.
 */
package mobi.garlavel.safenet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class SafetyNetWork_MembersInjector implements MembersInjector<SafetyNetWork> {
  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<AttestationManager> attestationManagerProvider;

  public SafetyNetWork_MembersInjector(Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<AttestationManager> attestationManagerProvider) {
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.attestationManagerProvider = attestationManagerProvider;
  }

  public static MembersInjector<SafetyNetWork> create(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<AttestationManager> attestationManagerProvider) {
    return new SafetyNetWork_MembersInjector(appInstallationManagerProvider, attestationManagerProvider);
  }

  @Override
  public void injectMembers(SafetyNetWork instance) {
    AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
    injectMAttestationManager(instance, attestationManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mAttestationManager must not be private; the annotation records
   * which field this method targets.
   */
  @InjectedFieldSignature("mobi.garlavel.safenet.SafetyNetWork.mAttestationManager")
  public static void injectMAttestationManager(SafetyNetWork instance,
      AttestationManager mAttestationManager) {
    instance.mAttestationManager = mAttestationManager;
  }
}
