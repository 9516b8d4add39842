/*
 * Supplies HideSettingsButtonCriterion to Dagger from an IRegionChooser provider. get pulls a
 * chooser on every call and passes it to newInstance, which calls the constructor. create is the
 * static way to wrap a provider.
 */
package mobi.garlavel.profile.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.chooser.IRegionChooser;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HideSettingsButtonCriterion_Factory implements Factory<HideSettingsButtonCriterion> {
  private final Provider<IRegionChooser> chooserProvider;

  public HideSettingsButtonCriterion_Factory(Provider<IRegionChooser> chooserProvider) {
    this.chooserProvider = chooserProvider;
  }

  @Override
  public HideSettingsButtonCriterion get() {
    // Nothing is cached, so each call builds a new criterion around whatever chooser the provider
    // returns then.
    return newInstance(chooserProvider.get());
  }

  public static HideSettingsButtonCriterion_Factory create(
      Provider<IRegionChooser> chooserProvider) {
    return new HideSettingsButtonCriterion_Factory(chooserProvider);
  }

  public static HideSettingsButtonCriterion newInstance(IRegionChooser chooser) {
    return new HideSettingsButtonCriterion(chooser);
  }
}
