/*
 * Supplies RegionChooseFragmentBuilder instances built from a list of region codes. get() resolves
 * the list provider on each call and passes the result straight to the builder constructor. Each
 * builder therefore gets whatever list the provider returns at that moment.
 */
package mobi.garlavel.profile.settings.mvi.ui.platform.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import mobi.garlavel.international.domain.RegionCode;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegionChooseFragmentBuilder_Factory implements Factory<RegionChooseFragmentBuilder> {
  // The wildcard type matches the builder's constructor parameter, so a list of any RegionCode
  // subtype can be passed through.
  private final Provider<List<? extends RegionCode>> regionCodesProvider;

  public RegionChooseFragmentBuilder_Factory(
      Provider<List<? extends RegionCode>> regionCodesProvider) {
    this.regionCodesProvider = regionCodesProvider;
  }

  @Override
  public RegionChooseFragmentBuilder get() {
    return newInstance(regionCodesProvider.get());
  }

  public static RegionChooseFragmentBuilder_Factory create(
      Provider<List<? extends RegionCode>> regionCodesProvider) {
    return new RegionChooseFragmentBuilder_Factory(regionCodesProvider);
  }

  public static RegionChooseFragmentBuilder newInstance(
      List<? extends RegionCode> regionCodes) {
    return new RegionChooseFragmentBuilder(regionCodes);
  }
}
