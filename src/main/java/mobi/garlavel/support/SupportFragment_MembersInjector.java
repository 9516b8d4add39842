/*
 * Fills the dependency fields of a SupportFragment using Dagger's MembersInjector contract. One
 * javax.inject Provider is held per dependency, and nothing is resolved until injectMembers runs.
 * That method calls get() on each provider at that moment and writes the result into the fragment.
 * The two toolbar fields go through ToolbarFragment_MembersInjector's static helpers, and the
 * other six go through this class's own static setters. create builds the same object as the
 * constructor, and each static setter can be called alone to set a single field.
 */
package mobi.garlavel.support;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.legal.LegalInfoInteractor;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.support.datadeletion.mvi.DataDeletionMviArchCriterion;
import mobi.garlavel.support.installation.RecreateInstallationPresenter;

@DaggerGenerated
@QualifierMetadata
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call, so whether two injections
   * share an instance depends on how that provider is scoped.
   */
  private final Provider<ToolbarController> toolbarController;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;

  private final Provider<NonContentSharePopupViewController> sharePopupViewController;

  private final Provider<GarlaVelAppFeaturesHelper> funnyAppFeaturesHelper;

  private final Provider<LegalInfoInteractor> legalInfoInteractor;

  private final Provider<SupportCriterion> supportCriterion;

  private final Provider<DataDeletionMviArchCriterion> dataDeletionMviArchCriterion;

  private final Provider<RecreateInstallationPresenter> recreateInstallationPresenter;

  /**
   * Only stores the providers and never calls them, so a null provider is not noticed here and
   * fails only when injectMembers calls get() on it.
   */
  public SupportFragment_MembersInjector(Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NonContentSharePopupViewController> sharePopupViewController,
      Provider<GarlaVelAppFeaturesHelper> funnyAppFeaturesHelper,
      Provider<LegalInfoInteractor> legalInfoInteractor,
      Provider<SupportCriterion> supportCriterion,
      Provider<DataDeletionMviArchCriterion> dataDeletionMviArchCriterion,
      Provider<RecreateInstallationPresenter> recreateInstallationPresenter) {
    this.toolbarController = toolbarController;
    this.fragmentViewStatesHolder = fragmentViewStatesHolder;
    this.sharePopupViewController = sharePopupViewController;
    this.funnyAppFeaturesHelper = funnyAppFeaturesHelper;
    this.legalInfoInteractor = legalInfoInteractor;
    this.supportCriterion = supportCriterion;
    this.dataDeletionMviArchCriterion = dataDeletionMviArchCriterion;
    this.recreateInstallationPresenter = recreateInstallationPresenter;
  }

  /**
   * Provider calls run in the order written below, so any work a provider does on get() happens in
   * that order; the fragment must already exist, but its fields are plain assignments and none
   * reads another.
   */
  @Override
  public void injectMembers(SupportFragment instance) {
    // The toolbar controller and view-state holder belong to the toolbar fragment level, so their
    // writes are delegated to that level's injector rather than repeated here.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
    // From here on, the fields belong to SupportFragment itself and are written through the static
    // setters of this class.
    injectMSharePopupViewController(instance, sharePopupViewController.get());
    injectMFunnyAppFeaturesHelper(instance, funnyAppFeaturesHelper.get());
    injectMLegalInfoInteractor(instance, legalInfoInteractor.get());
    injectMSupportCriterion(instance, supportCriterion.get());
    injectMDataDeletionMviArchCriterion(instance, dataDeletionMviArchCriterion.get());
    injectMRecreateInstallationPresenter(instance, recreateInstallationPresenter.get());
  }

  /**
   * Static factory that passes all eight providers straight to the constructor in the same order,
   * so a caller that swaps two arguments of the same type gets no compile error.
   */
  public static MembersInjector<SupportFragment> create(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NonContentSharePopupViewController> sharePopupViewController,
      Provider<GarlaVelAppFeaturesHelper> funnyAppFeaturesHelper,
      Provider<LegalInfoInteractor> legalInfoInteractor,
      Provider<SupportCriterion> supportCriterion,
      Provider<DataDeletionMviArchCriterion> dataDeletionMviArchCriterion,
      Provider<RecreateInstallationPresenter> recreateInstallationPresenter) {
    return new SupportFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, sharePopupViewController, funnyAppFeaturesHelper, legalInfoInteractor, supportCriterion, dataDeletionMviArchCriterion, recreateInstallationPresenter);
  }

  /**
   * Writes the value into the named fragment field as given, with no null check, and overwrites
   * whatever the field held before; the annotation records which field the setter targets.
   */
  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mDataDeletionMviArchCriterion")
  public static void injectMDataDeletionMviArchCriterion(SupportFragment instance,
      DataDeletionMviArchCriterion dataDeletionMviArchCriterion) {
    instance.mDataDeletionMviArchCriterion = dataDeletionMviArchCriterion;
  }

  /**
   * Same pattern as the other setters: a direct assignment to the annotated field.
   */
  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mFunnyAppFeaturesHelper")
  public static void injectMFunnyAppFeaturesHelper(SupportFragment instance,
      GarlaVelAppFeaturesHelper funnyAppFeaturesHelper) {
    instance.mFunnyAppFeaturesHelper = funnyAppFeaturesHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mLegalInfoInteractor")
  public static void injectMLegalInfoInteractor(SupportFragment instance,
      LegalInfoInteractor legalInfoInteractor) {
    instance.mLegalInfoInteractor = legalInfoInteractor;
  }

  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mRecreateInstallationPresenter")
  public static void injectMRecreateInstallationPresenter(SupportFragment instance,
      RecreateInstallationPresenter recreateInstallationPresenter) {
    instance.mRecreateInstallationPresenter = recreateInstallationPresenter;
  }

  /**
   * Used by injectMembers with the value from sharePopupViewController, but the setter can also be
   * called directly, for example in a test.
   */
  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mSharePopupViewController")
  public static void injectMSharePopupViewController(SupportFragment instance,
      NonContentSharePopupViewController sharePopupViewController) {
    instance.mSharePopupViewController = sharePopupViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mSupportCriterion")
  public static void injectMSupportCriterion(SupportFragment instance,
      SupportCriterion supportCriterion) {
    instance.mSupportCriterion = supportCriterion;
  }
}
