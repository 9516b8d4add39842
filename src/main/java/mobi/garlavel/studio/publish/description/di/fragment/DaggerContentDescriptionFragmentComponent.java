/*
 * Builds the injector for the content description fragment from a dependencies object and the host
 * activity. The toolbar controller and fragment view-state holder are cached per component through
 * DoubleCheck. The three presenters are constructed anew on every injection, each pulling the view
 * model (and, for the content presenter, the keyboard controller) from the dependencies object at
 * that moment. Injection resolves everything eagerly, so a null from any dependency getter throws
 * NullPointerException inside inject rather than later.
 */
package mobi.garlavel.studio.publish.description.di.fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl_Factory;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarController_Factory;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.studio.publish.description.ContentDescriptionFragment;
import mobi.garlavel.studio.publish.description.ContentDescriptionFragment_MembersInjector;
import mobi.garlavel.studio.publish.description.binders.ContentDescriptionHintBinder;
import mobi.garlavel.studio.publish.description.binders.ContentDescriptionToolbarBinder;
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionHintPresenter;
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionPresenter;
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionToolbarPresenter;

@DaggerGenerated
public final class DaggerContentDescriptionFragmentComponent {

    private DaggerContentDescriptionFragmentComponent() {
    }

    public static ContentDescriptionFragmentComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ContentDescriptionFragmentComponent.Factory {

        @Override
        public ContentDescriptionFragmentComponent create(ContentDescriptionFragmentDependencies contentDescriptionFragmentDependencies, AppCompatActivity activityParam) {
            Preconditions.checkNotNull(contentDescriptionFragmentDependencies);
            // Null arguments are rejected here, before any wiring happens.
            Preconditions.checkNotNull(activityParam);
            return new ContentDescriptionFragmentComponentImpl(contentDescriptionFragmentDependencies, activityParam);
        }
    }

    private static final class ContentDescriptionFragmentComponentImpl implements ContentDescriptionFragmentComponent {

        private final ContentDescriptionFragmentComponentImpl contentDescriptionFragmentComponentImpl = this;

        /**
         * Kept as a field because the presenter methods read it on every injection, not only
         * during initialize.
         */
        private final ContentDescriptionFragmentDependencies contentDescriptionFragmentDependencies;

        /**
         * Passed directly to the toolbar presenter's constructor, apart from
         * provideActivityProvider, which serves the toolbar controller.
         */
        private final AppCompatActivity activity;

        private Provider<AppCompatActivity> provideActivityProvider;

        private Provider<ToolbarController> toolbarControllerProvider;

        /**
         * No caching: each call creates a new presenter and a new binder, so two injections never
         * share a toolbar presenter.
         */
        private ContentDescriptionToolbarPresenter contentDescriptionToolbarPresenter() {
            return new ContentDescriptionToolbarPresenter(Preconditions.checkNotNullFromComponent(contentDescriptionFragmentDependencies.getContentDescriptionViewModel()), new ContentDescriptionToolbarBinder(), activity);
        }

        private ContentDescriptionHintPresenter contentDescriptionHintPresenter() {
            return new ContentDescriptionHintPresenter(Preconditions.checkNotNullFromComponent(contentDescriptionFragmentDependencies.getContentDescriptionViewModel()), new ContentDescriptionHintBinder());
        }

        /**
         * Calls getKeyboardController() here, and injectContentDescriptionFragment calls it again,
         * so the getter runs twice per injection.
         */
        private ContentDescriptionPresenter contentDescriptionPresenter() {
            return new ContentDescriptionPresenter(Preconditions.checkNotNullFromComponent(contentDescriptionFragmentDependencies.getContentDescriptionViewModel()), Preconditions.checkNotNullFromComponent(contentDescriptionFragmentDependencies.getKeyboardController()));
        }

        private Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

        private ContentDescriptionFragmentComponentImpl(ContentDescriptionFragmentDependencies contentDescriptionFragmentDependenciesParam, AppCompatActivity activityParam) {
            this.contentDescriptionFragmentDependencies = contentDescriptionFragmentDependenciesParam;
            this.activity = activityParam;

            initialize(contentDescriptionFragmentDependenciesParam, activityParam);
        }

        private void initialize(final ContentDescriptionFragmentDependencies contentDescriptionFragmentDependenciesParam, final AppCompatActivity activity) {
            // Must be assigned before the toolbar controller factory on the next line, which keeps
            // this provider reference.
            this.provideActivityProvider = InstanceFactory.create(activity);

            this.toolbarControllerProvider = DoubleCheck.provider(ToolbarController_Factory.create(provideActivityProvider));
            // Scoped to the component, so repeated injections with this component receive the same
            // holder.
            this.fragmentViewStatesHolderImplProvider = DoubleCheck.provider(FragmentViewStatesHolderImpl_Factory.create());
        }

        /**
         * Members from ToolbarFragment_MembersInjector are set first, then the fragment's own.
         * Every value is resolved immediately, not wrapped in Lazy, so all presenters exist once
         * this returns.
         */
        @CanIgnoreReturnValue
        private ContentDescriptionFragment injectContentDescriptionFragment(ContentDescriptionFragment instance) {
            ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
            ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderImplProvider.get());
            // Each presenter factory method runs once per injection, so each call to inject
            // creates three new presenters.
            ContentDescriptionFragment_MembersInjector.injectContentPresenter(instance, contentDescriptionPresenter());
            ContentDescriptionFragment_MembersInjector.injectToolbarPresenter(instance, contentDescriptionToolbarPresenter());
            ContentDescriptionFragment_MembersInjector.injectHintPresenter(instance, contentDescriptionHintPresenter());
            ContentDescriptionFragment_MembersInjector.injectKeyboardController(instance, Preconditions.checkNotNullFromComponent(contentDescriptionFragmentDependencies.getKeyboardController()));
            return instance;
        }

        @Override
        public void inject(ContentDescriptionFragment fragment) {
            // Can be called repeatedly; scoped members are reused while presenters are rebuilt
            // each time.
            injectContentDescriptionFragment(fragment);
        }
    }
}
