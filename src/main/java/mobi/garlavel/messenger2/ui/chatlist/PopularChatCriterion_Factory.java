/*
 * Builds PopularChatCriterion objects for Dagger from a single experiments-helper provider. get()
 * resolves the helper and passes it to newInstance, which calls the constructor. No instance is
 * kept, so each get() returns a new criterion. This factory can serve as the
 * popularChatCriterionProvider handed to ChatListPresenter_Factory.
 */
package mobi.garlavel.messenger2.ui.chatlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopularChatCriterion_Factory implements Factory<PopularChatCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public PopularChatCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public PopularChatCriterion get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static PopularChatCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new PopularChatCriterion_Factory(experimentsHelperProvider);
  }

  public static PopularChatCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper) {
    return new PopularChatCriterion(experimentsHelper);
  }
}
