/*
 * Injects the fields of a CommonFeedAdapterComponent using Dagger's MembersInjector interface. It
 * holds four providers. Two fill fields declared in ToolbarFragment, through that class's own
 * injector's static methods, and two fill this class's fields. injectMembers sets the superclass
 * fields first, then ReportHelper, then this class's FragmentViewStatesHolderImpl. The static
 * inject methods let generated components assign a single field without building an injector.
 */
package mobi.garlavel.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class CommonFeedAdapterComponent_MembersInjector implements MembersInjector<CommonFeedAdapterComponent> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Feeds the FragmentViewStatesHolderImpl field declared in ToolbarFragment.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * A separate provider of the same type feeds this class's own mFragmentViewStatesHolderImpl.
   * Each field gets its own get call, so whether the two fields share one instance depends on how
   * that type is bound.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  public CommonFeedAdapterComponent_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
  }

  public static MembersInjector<CommonFeedAdapterComponent> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider) {
    return new CommonFeedAdapterComponent_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider);
  }

  @Override
  public void injectMembers(CommonFeedAdapterComponent instance) {
    // Superclass fields are set before subclass fields, matching the order of the class hierarchy.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectMReportHelper(instance, reportHelperProvider.get());
    injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this injector lives in the same
   * package.
   */
  @InjectedFieldSignature("mobi.garlavel.common.CommonFeedAdapterComponent.mFragmentViewStatesHolderImpl")
  public static void injectMFragmentViewStatesHolderImpl(CommonFeedAdapterComponent instance,
      FragmentViewStatesHolderImpl fragmentViewStatesHolderImpl) {
    instance.mFragmentViewStatesHolderImpl = fragmentViewStatesHolderImpl;
  }

  @InjectedFieldSignature("mobi.garlavel.common.CommonFeedAdapterComponent.mReportHelper")
  public static void injectMReportHelper(CommonFeedAdapterComponent instance,
      ReportHelper reportHelper) {
    instance.mReportHelper = reportHelper;
  }
}
