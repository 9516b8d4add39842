/*
 * Fills FcmService's pushRegisterManager and pushHandlerDelegate fields. injectMembers wraps each
 * Provider in DoubleCheck.lazy, so neither dependency is obtained during injection. Each Lazy asks
 * its Provider on its first get() and then keeps returning that same instance. The static inject
 * methods each assign one field and accept any Lazy a caller passes.
 */
package mobi.garlavel.google.gcm;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.handlers.PushHandlerDelegate;
import mobi.garlavel.push.register.PushRegisterManager;

@DaggerGenerated
@QualifierMetadata
public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  /**
   * Kept as Providers, so each injectMembers call can create fresh Lazy wrappers from them.
   */
  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  private final Provider<PushHandlerDelegate> pushHandlerDelegateProvider;

  public FcmService_MembersInjector(Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<PushHandlerDelegate> pushHandlerDelegateProvider) {
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
    this.pushHandlerDelegateProvider = pushHandlerDelegateProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<PushHandlerDelegate> pushHandlerDelegateProvider) {
    return new FcmService_MembersInjector(pushRegisterManagerProvider, pushHandlerDelegateProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // A new Lazy is made on every call, so two FcmService instances each keep their own cached
    // value unless the Provider returns a shared one.
    injectPushRegisterManager(instance, DoubleCheck.lazy(pushRegisterManagerProvider));
    injectPushHandlerDelegate(instance, DoubleCheck.lazy(pushHandlerDelegateProvider));
  }

  /**
   * The annotation names the target field. The field is assigned directly from this package, so it
   * cannot be private.
   */
  @InjectedFieldSignature("mobi.garlavel.google.gcm.FcmService.pushRegisterManager")
  public static void injectPushRegisterManager(FcmService instance,
      Lazy<PushRegisterManager> pushRegisterManager) {
    instance.pushRegisterManager = pushRegisterManager;
  }

  @InjectedFieldSignature("mobi.garlavel.google.gcm.FcmService.pushHandlerDelegate")
  public static void injectPushHandlerDelegate(FcmService instance,
      Lazy<PushHandlerDelegate> pushHandlerDelegate) {
    // Overwrites whatever Lazy the field held before.
    instance.pushHandlerDelegate = pushHandlerDelegate;
  }
}
