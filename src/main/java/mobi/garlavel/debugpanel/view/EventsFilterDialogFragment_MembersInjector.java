/*
 * Injects the EventFilterController into an EventsFilterDialogFragment by assigning its field
 * directly, which is why that field cannot be private. injectMembers takes one controller from the
 * provider per call, and the static setter lets other code perform the same assignment without an
 * injector instance.
 */
package mobi.garlavel.debugpanel.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.debugpanel.EventFilterController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventsFilterDialogFragment_MembersInjector implements MembersInjector<EventsFilterDialogFragment> {
  private final Provider<EventFilterController> eventFilterControllerProvider;

  public EventsFilterDialogFragment_MembersInjector(
      Provider<EventFilterController> eventFilterControllerProvider) {
    this.eventFilterControllerProvider = eventFilterControllerProvider;
  }

  public static MembersInjector<EventsFilterDialogFragment> create(
      Provider<EventFilterController> eventFilterControllerProvider) {
    return new EventsFilterDialogFragment_MembersInjector(eventFilterControllerProvider);
  }

  // Must run before the fragment's onCreateDialog, which reads the field to build its adapter.
  @Override
  public void injectMembers(EventsFilterDialogFragment instance) {
    injectMEventFilterController(instance, eventFilterControllerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.debugpanel.view.EventsFilterDialogFragment.mEventFilterController")
  public static void injectMEventFilterController(EventsFilterDialogFragment instance,
      EventFilterController mEventFilterController) {
    instance.mEventFilterController = mEventFilterController;
  }
}
