/*
 * Supplies ReportContentInteractions objects, each built around the content repository. The
 * constructor keeps the repository Provider, and get resolves it and builds a new instance through
 * newInstance on every call.
 */
package mobi.garlavel.social.share.actions.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ReportContentInteractions_Factory implements Factory<ReportContentInteractions> {
  private final Provider<GarlaVelContentRepository> repositoryProvider;

  public ReportContentInteractions_Factory(Provider<GarlaVelContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportContentInteractions get() {
    // The repository Provider is asked once per get call, not once per factory.
    return newInstance(repositoryProvider.get());
  }

  public static ReportContentInteractions_Factory create(
      Provider<GarlaVelContentRepository> repositoryProvider) {
    return new ReportContentInteractions_Factory(repositoryProvider);
  }

  public static ReportContentInteractions newInstance(GarlaVelContentRepository repository) {
    return new ReportContentInteractions(repository);
  }
}
