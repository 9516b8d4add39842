/*
 * Dagger MembersInjector for GarlaVelApplication. It wraps the memory events notifier and
 * application controller providers in DoubleCheck Lazy instances and writes them directly into the
 * application's fields. Neither dependency is built during injection; each is created on its
 * Lazy's first get.
 */
package mobi.garlavel.app;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.memory.IMemoryEventsNotifier;
import mobi.garlavel.app.controllers.ApplicationController;

/**
 * Dagger members injector that fills the Lazy fields of GarlaVelApplication by direct assignment.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelApplication_MembersInjector implements MembersInjector<GarlaVelApplication> {
  private final Provider<IMemoryEventsNotifier> memoryEventsNotifierProvider;

  private final Provider<ApplicationController> applicationControllerProvider;

  public GarlaVelApplication_MembersInjector(
      Provider<IMemoryEventsNotifier> memoryEventsNotifierProvider,
      Provider<ApplicationController> applicationControllerProvider) {
    this.memoryEventsNotifierProvider = memoryEventsNotifierProvider;
    this.applicationControllerProvider = applicationControllerProvider;
  }

  public static MembersInjector<GarlaVelApplication> create(
      Provider<IMemoryEventsNotifier> memoryEventsNotifierProvider,
      Provider<ApplicationController> applicationControllerProvider) {
    return new GarlaVelApplication_MembersInjector(memoryEventsNotifierProvider, applicationControllerProvider);
  }

  @Override
  public void injectMembers(GarlaVelApplication instance) {
    // Both fields are replaced on every call, and each call creates new Lazy wrappers with their
    // own caches.
    injectMemoryEventsNotifier(instance, DoubleCheck.lazy(memoryEventsNotifierProvider));
    injectApplicationController(instance, DoubleCheck.lazy(applicationControllerProvider));
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelApplication.memoryEventsNotifier")
  public static void injectMemoryEventsNotifier(GarlaVelApplication instance,
      Lazy<IMemoryEventsNotifier> memoryEventsNotifier) {
    instance.memoryEventsNotifier = memoryEventsNotifier;
  }

  // The signature must match the application's field name, because the setter assigns that field
  // directly.
  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelApplication.applicationController")
  public static void injectApplicationController(GarlaVelApplication instance,
      Lazy<ApplicationController> applicationController) {
    instance.applicationController = applicationController;
  }
}
