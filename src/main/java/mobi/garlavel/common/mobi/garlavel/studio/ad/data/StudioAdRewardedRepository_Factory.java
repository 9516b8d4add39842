/*
 * Supplies StudioAdRewardedRepository objects that take a Retrofit instance: create() keeps the
 * Retrofit provider, and get() resolves it and lets newInstance construct the repository.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.retrofit.Retrofit;

/**
 * Empty scope metadata means unscoped: every get() builds a new repository, and
 * DaggerStudioAdRewardedComponent uses this factory without DoubleCheck.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioAdRewardedRepository_Factory implements Factory<StudioAdRewardedRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public StudioAdRewardedRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StudioAdRewardedRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static StudioAdRewardedRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new StudioAdRewardedRepository_Factory(retrofitProvider);
  }

  public static StudioAdRewardedRepository newInstance(Retrofit retrofit) {
    return new StudioAdRewardedRepository(retrofit);
  }
}
