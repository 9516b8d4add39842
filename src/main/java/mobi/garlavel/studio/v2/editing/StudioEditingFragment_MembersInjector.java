/*
 * Copies eleven presenter and toolbar objects from providers into a StudioEditingFragment's
 * fields. A caller builds it with create or the constructor from eleven providers in a fixed
 * order, then calls injectMembers for each fragment. injectMembers takes one value from each
 * provider and stores it through the static inject methods. The two toolbar fields are set through
 * NewToolbarFragment_MembersInjector and the rest by direct field assignment. Five providers share
 * the type StudioEditingModePresenter and differ only by qualifier annotations, so their positions
 * in the argument list decide which presenter lands in which field.
 */
package mobi.garlavel.studio.v2.editing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.studio.v2.editing.di.CaptionPresenter;
import mobi.garlavel.studio.v2.editing.di.CropPresenter;
import mobi.garlavel.studio.v2.editing.di.MutePresenter;
import mobi.garlavel.studio.v2.editing.di.PausePresenter;
import mobi.garlavel.studio.v2.editing.di.TrimPresenter;
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingControlsPresenter;
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter;
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingToolbarPresenter;
import mobi.garlavel.studio.v2.editing.presenter.content.StudioContentPresenter;
import mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter;

/**
 * Lists the qualifiers the injected fields use. The five editing-mode qualifiers tell apart
 * providers that all produce StudioEditingModePresenter, and OnboardingPresenter marks the field
 * typed as the general Presenter.
 */
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
@QualifierMetadata({
        "mobi.garlavel.studio.v2.editing.di.CropPresenter",
        "mobi.garlavel.studio.v2.editing.di.CaptionPresenter",
        "mobi.garlavel.studio.v2.editing.di.TrimPresenter",
        "mobi.garlavel.studio.v2.editing.di.PausePresenter",
        "mobi.garlavel.studio.v2.editing.di.MutePresenter",
        "mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter"
})
public final class StudioEditingFragment_MembersInjector implements MembersInjector<StudioEditingFragment> {
    // Each field holds a provider, not a value, so every injectMembers call does a new get.
    // Whether that gives a fresh or a shared object depends on the provider passed in.
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<StudioEditingToolbarPresenter> studioEditingToolbarPresenterProvider;

    private final Provider<StudioContentPresenter> studioContentPresenterProvider;

    private final Provider<StudioEditingControlsPresenter> studioEditingControlsPresenterProvider;

    // These five share one type, so the compiler cannot catch a mix-up between them; which field a
    // provider fills follows only from its constructor position.
    private final Provider<StudioEditingModePresenter> studioCropPresenterProvider;

    private final Provider<StudioEditingModePresenter> studioCaptionPresenterProvider;

    private final Provider<StudioEditingModePresenter> studioTrimPresenterProvider;

    private final Provider<StudioEditingModePresenter> studioPausePresenterProvider;

    private final Provider<StudioEditingModePresenter> studioMutePresenterProvider;

    // Typed as the general Presenter, so the fragment sees only Presenter's members for
    // onboarding.
    private final Provider<Presenter> studioOnboardingPresenterProvider;

    // Stores the providers without calling them; nothing is fetched until injectMembers runs.
    public StudioEditingFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<StudioEditingToolbarPresenter> studioEditingToolbarPresenterProvider,
            Provider<StudioContentPresenter> studioContentPresenterProvider,
            Provider<StudioEditingControlsPresenter> studioEditingControlsPresenterProvider,
            Provider<StudioEditingModePresenter> studioCropPresenterProvider,
            Provider<StudioEditingModePresenter> studioCaptionPresenterProvider,
            Provider<StudioEditingModePresenter> studioTrimPresenterProvider,
            Provider<StudioEditingModePresenter> studioPausePresenterProvider,
            Provider<StudioEditingModePresenter> studioMutePresenterProvider,
            Provider<Presenter> studioOnboardingPresenterProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.studioEditingToolbarPresenterProvider = studioEditingToolbarPresenterProvider;
        this.studioContentPresenterProvider = studioContentPresenterProvider;
        this.studioEditingControlsPresenterProvider = studioEditingControlsPresenterProvider;
        this.studioCropPresenterProvider = studioCropPresenterProvider;
        this.studioCaptionPresenterProvider = studioCaptionPresenterProvider;
        this.studioTrimPresenterProvider = studioTrimPresenterProvider;
        this.studioPausePresenterProvider = studioPausePresenterProvider;
        this.studioMutePresenterProvider = studioMutePresenterProvider;
        this.studioOnboardingPresenterProvider = studioOnboardingPresenterProvider;
    }

    // Works exactly like the constructor. Argument order must match: the sixth to tenth providers
    // are crop, caption, trim, pause and mute, in that order.
    public static MembersInjector<StudioEditingFragment> create(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<StudioEditingToolbarPresenter> studioEditingToolbarPresenterProvider,
            Provider<StudioContentPresenter> studioContentPresenterProvider,
            Provider<StudioEditingControlsPresenter> studioEditingControlsPresenterProvider,
            Provider<StudioEditingModePresenter> studioCropPresenterProvider,
            Provider<StudioEditingModePresenter> studioCaptionPresenterProvider,
            Provider<StudioEditingModePresenter> studioTrimPresenterProvider,
            Provider<StudioEditingModePresenter> studioPausePresenterProvider,
            Provider<StudioEditingModePresenter> studioMutePresenterProvider,
            Provider<Presenter> studioOnboardingPresenterProvider) {
        return new StudioEditingFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, studioEditingToolbarPresenterProvider, studioContentPresenterProvider, studioEditingControlsPresenterProvider, studioCropPresenterProvider, studioCaptionPresenterProvider, studioTrimPresenterProvider, studioPausePresenterProvider, studioMutePresenterProvider, studioOnboardingPresenterProvider);
    }

    // Sets the base toolbar fields first, then the editing toolbar, content and controls
    // presenters, then the five mode presenters, with onboarding last. Each provider is asked once
    // per call in this order, so injecting a fragment twice gives it a second round of values.
    @Override
    public void injectMembers(StudioEditingFragment instance) {
        NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
        injectStudioEditingToolbarPresenter(instance, studioEditingToolbarPresenterProvider.get());
        injectStudioContentPresenter(instance, studioContentPresenterProvider.get());
        injectStudioEditingControlsPresenter(instance, studioEditingControlsPresenterProvider.get());
        injectStudioCropPresenter(instance, studioCropPresenterProvider.get());
        injectStudioCaptionPresenter(instance, studioCaptionPresenterProvider.get());
        injectStudioTrimPresenter(instance, studioTrimPresenterProvider.get());
        injectStudioPausePresenter(instance, studioPausePresenterProvider.get());
        injectStudioMutePresenter(instance, studioMutePresenterProvider.get());
        injectStudioOnboardingPresenter(instance, studioOnboardingPresenterProvider.get());
    }

    // Static, so other code can set the field without a MembersInjector instance. The direct write
    // works because the fragment is in this package and the field is not private;
    // InjectedFieldSignature names that field.
    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioEditingToolbarPresenter")
    public static void injectStudioEditingToolbarPresenter(StudioEditingFragment instance,
            StudioEditingToolbarPresenter studioEditingToolbarPresenter) {
        instance.studioEditingToolbarPresenter = studioEditingToolbarPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioContentPresenter")
    public static void injectStudioContentPresenter(StudioEditingFragment instance,
            StudioContentPresenter studioContentPresenter) {
        instance.studioContentPresenter = studioContentPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioEditingControlsPresenter")
    public static void injectStudioEditingControlsPresenter(StudioEditingFragment instance,
            StudioEditingControlsPresenter studioEditingControlsPresenter) {
        instance.studioEditingControlsPresenter = studioEditingControlsPresenter;
    }

    // The qualifier matches the one on the fragment field. The value written is whatever the
    // caller passes, with no check.
    @CropPresenter
    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioCropPresenter")
    public static void injectStudioCropPresenter(StudioEditingFragment instance,
            StudioEditingModePresenter studioCropPresenter) {
        instance.studioCropPresenter = studioCropPresenter;
    }

    @CaptionPresenter
    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioCaptionPresenter")
    public static void injectStudioCaptionPresenter(StudioEditingFragment instance,
            StudioEditingModePresenter studioCaptionPresenter) {
        instance.studioCaptionPresenter = studioCaptionPresenter;
    }

    @TrimPresenter
    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioTrimPresenter")
    public static void injectStudioTrimPresenter(StudioEditingFragment instance,
            StudioEditingModePresenter studioTrimPresenter) {
        instance.studioTrimPresenter = studioTrimPresenter;
    }

    @PausePresenter
    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioPausePresenter")
    public static void injectStudioPausePresenter(StudioEditingFragment instance,
            StudioEditingModePresenter studioPausePresenter) {
        instance.studioPausePresenter = studioPausePresenter;
    }

    @MutePresenter
    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioMutePresenter")
    public static void injectStudioMutePresenter(StudioEditingFragment instance,
            StudioEditingModePresenter studioMutePresenter) {
        instance.studioMutePresenter = studioMutePresenter;
    }

    // Stores the value as a plain Presenter without any check, so a null argument leaves the field
    // null.
    @OnboardingPresenter
    @InjectedFieldSignature("mobi.garlavel.studio.v2.editing.StudioEditingFragment.studioOnboardingPresenter")
    public static void injectStudioOnboardingPresenter(StudioEditingFragment instance,
            Presenter studioOnboardingPresenter) {
        instance.studioOnboardingPresenter = studioOnboardingPresenter;
    }
}
