/*
 * Assembles NewFragmentRegisterPresenter from four collaborators, each supplied through its own
 * Provider. create stores the four providers in the factory; get resolves all four, in constructor
 * parameter order, and passes them to newInstance, which invokes the presenter constructor. No
 * state is shared between calls beyond the stored providers.
 */
package mobi.garlavel.social.auth.register.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.social.auth.AuthScreenTextConfig;
import mobi.garlavel.social.auth.utils.CheckBoxesClicksPresenter;
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter;

/**
 * Fragment scope is recorded for the graph; reuse of one presenter per fragment depends on the
 * code wrapping this factory, since get itself always constructs.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class NewFragmentRegisterPresenter_Factory implements Factory<NewFragmentRegisterPresenter> {
  /**
   * The four provider fields mirror the presenter constructor parameters one to one; adding a
   * constructor dependency means a new field, constructor argument, create argument and
   * newInstance argument in matching positions.
   */
  private final Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider;

  private final Provider<CheckBoxesClicksPresenter> checkBoxesClicksPresenterProvider;

  private final Provider<ViewsVisibilityPresenter> viewsVisibilityPresenterProvider;

  private final Provider<AuthScreenTextConfig> authScreenTextConfigProvider;

  public NewFragmentRegisterPresenter_Factory(
      Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
      Provider<CheckBoxesClicksPresenter> checkBoxesClicksPresenterProvider,
      Provider<ViewsVisibilityPresenter> viewsVisibilityPresenterProvider,
      Provider<AuthScreenTextConfig> authScreenTextConfigProvider) {
    this.parentViewFocusPresenterProvider = parentViewFocusPresenterProvider;
    this.checkBoxesClicksPresenterProvider = checkBoxesClicksPresenterProvider;
    this.viewsVisibilityPresenterProvider = viewsVisibilityPresenterProvider;
    this.authScreenTextConfigProvider = authScreenTextConfigProvider;
  }

  @Override
  public NewFragmentRegisterPresenter get() {
    // Providers are called left to right: focus presenter, checkbox presenter, visibility
    // presenter, then text config. If the third throws, the first two objects have already been
    // produced and are discarded.
    return newInstance(parentViewFocusPresenterProvider.get(), checkBoxesClicksPresenterProvider.get(), viewsVisibilityPresenterProvider.get(), authScreenTextConfigProvider.get());
  }

  public static NewFragmentRegisterPresenter_Factory create(
      Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
      Provider<CheckBoxesClicksPresenter> checkBoxesClicksPresenterProvider,
      Provider<ViewsVisibilityPresenter> viewsVisibilityPresenterProvider,
      Provider<AuthScreenTextConfig> authScreenTextConfigProvider) {
    // Argument order must match the constructor above, since all four slots are distinct types but
    // positional.
    return new NewFragmentRegisterPresenter_Factory(parentViewFocusPresenterProvider, checkBoxesClicksPresenterProvider, viewsVisibilityPresenterProvider, authScreenTextConfigProvider);
  }

  public static NewFragmentRegisterPresenter newInstance(
      ParentViewFocusPresenter parentViewFocusPresenter,
      CheckBoxesClicksPresenter checkBoxesClicksPresenter,
      ViewsVisibilityPresenter viewsVisibilityPresenter,
      AuthScreenTextConfig authScreenTextConfig) {
    // Direct construction path for callers holding ready objects; no null checks are made on any
    // argument.
    return new NewFragmentRegisterPresenter(parentViewFocusPresenter, checkBoxesClicksPresenter, viewsVisibilityPresenter, authScreenTextConfig);
  }
}
