/*
 * Builds AdmobAdapterStatusTrackerImpl instances for Dagger around their single
 * AdInnerEventsTracker dependency. create() wraps the tracker provider, get() pulls a tracker from
 * it on each call, and newInstance builds the status tracker around that tracker. The scope
 * metadata is empty, so separate get() calls produce separate status trackers. They share an
 * events tracker only if the provider returns the same one.
 */
package mobi.garlavel.analytics.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdmobAdapterStatusTrackerImpl_Factory implements Factory<AdmobAdapterStatusTrackerImpl> {
  private final Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider;

  public AdmobAdapterStatusTrackerImpl_Factory(
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider) {
    this.adInnerEventsTrackerProvider = adInnerEventsTrackerProvider;
  }

  @Override
  public AdmobAdapterStatusTrackerImpl get() {
    return newInstance(adInnerEventsTrackerProvider.get());
  }

  public static AdmobAdapterStatusTrackerImpl_Factory create(
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider) {
    return new AdmobAdapterStatusTrackerImpl_Factory(adInnerEventsTrackerProvider);
  }

  public static AdmobAdapterStatusTrackerImpl newInstance(
      AdInnerEventsTracker adInnerEventsTracker) {
    return new AdmobAdapterStatusTrackerImpl(adInnerEventsTracker);
  }
}
