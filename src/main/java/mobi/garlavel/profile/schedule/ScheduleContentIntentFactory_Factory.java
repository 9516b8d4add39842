/*
 * Dagger factory that builds a ScheduleContentIntentFactory from a Context. get() asks the context
 * provider and passes the result to newInstance, which calls the constructor. FragmentScope is
 * recorded as metadata, while the factory itself constructs a new instance on each call.
 */
package mobi.garlavel.profile.schedule;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleContentIntentFactory_Factory implements Factory<ScheduleContentIntentFactory> {
  private final Provider<Context> contextProvider;

  public ScheduleContentIntentFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleContentIntentFactory get() {
    // The context is requested anew on each call.
    return newInstance(contextProvider.get());
  }

  public static ScheduleContentIntentFactory_Factory create(Provider<Context> contextProvider) {
    return new ScheduleContentIntentFactory_Factory(contextProvider);
  }

  public static ScheduleContentIntentFactory newInstance(Context context) {
    return new ScheduleContentIntentFactory(context);
  }
}
