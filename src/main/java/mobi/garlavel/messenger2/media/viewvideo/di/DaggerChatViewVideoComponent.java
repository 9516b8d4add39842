/*
 * Builds and wires the object graph for the video-viewing fragment. factory() hands out a factory
 * whose create() null-checks the dependencies object and the activity, then builds one component
 * around them. That component keeps two memoized providers: a toolbar controller built from the
 * activity, and a view-states holder. Every fragment injected through the same component therefore
 * shares those two objects. inject() fills the fragment's toolbar controller, view-states holder,
 * root navigation controller and presenter, and it builds a fresh presenter on every call.
 */
package mobi.garlavel.messenger2.media.viewvideo.di;

import androidx.appcompat.app.AppCompatActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl_Factory;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarController_Factory;
import mobi.garlavel.messenger2.media.PreviewVideoPresenter;
import mobi.garlavel.messenger2.media.viewvideo.ChatViewVideoFragment;
import mobi.garlavel.messenger2.media.viewvideo.ChatViewVideoFragment_MembersInjector;

@DaggerGenerated
public final class DaggerChatViewVideoComponent {
    /**
     * Never instantiated; the class only exposes the static factory().
     */
    private DaggerChatViewVideoComponent() {
    }

    /**
     * Each call returns a new factory object that holds no state of its own.
     */
    public static ChatViewVideoComponent.Factory factory() {
        return new ChatViewVideoComponentFactory();
    }

    private static final class ChatViewVideoComponentFactory implements ChatViewVideoComponent.Factory {
        @Override
        public ChatViewVideoComponent create(ChatViewVideoDependencies chatViewVideoDependencies, AppCompatActivity appCompatActivity) {
            // Both arguments are checked here, so a null fails at creation with a
            // NullPointerException rather than later during injection.
            Preconditions.checkNotNull(chatViewVideoDependencies);
            Preconditions.checkNotNull(appCompatActivity);
            return new ChatViewVideoComponentImpl(chatViewVideoDependencies, appCompatActivity);
        }
    }

    private static final class ChatViewVideoComponentImpl implements ChatViewVideoComponent{
        private final ChatViewVideoDependencies chatViewVideoDependencies;

        private final AppCompatActivity appCompatActivity;

        private final ChatViewVideoComponentImpl chatViewVideoComponentImpl = this;

        private Provider<AppCompatActivity> activityProvider;

        /**
         * Wrapped in DoubleCheck, so the first get() builds the controller and later calls return
         * that same instance.
         */
        private Provider<ToolbarController> toolbarControllerProvider;

        private Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

        private ChatViewVideoComponentImpl(ChatViewVideoDependencies chatViewVideoDependencies, AppCompatActivity appCompatActivityParam) {
            this.chatViewVideoDependencies = chatViewVideoDependencies;
            this.appCompatActivity = appCompatActivityParam;
            // Must run in the constructor, because inject reads the provider fields and they stay
            // null until initialize assigns them.
            initialize(chatViewVideoDependencies, appCompatActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ChatViewVideoDependencies chatViewVideoDependencies,
                final AppCompatActivity appCompatActivityParam) {
            this.activityProvider = InstanceFactory.create(appCompatActivityParam);
            // activityProvider has to be assigned first, because the toolbar factory captures it
            // here.
            this.toolbarControllerProvider = DoubleCheck.provider(ToolbarController_Factory.create(activityProvider));
            this.viewStatesHolderProvider = DoubleCheck.provider(FragmentViewStatesHolderImpl_Factory.create());
        }

        @CanIgnoreReturnValue
        private ChatViewVideoFragment injectChatViewVideoFragment(
                ChatViewVideoFragment chatViewVideoFragment) {
            NewToolbarFragment_MembersInjector.injectToolbarController(chatViewVideoFragment, toolbarControllerProvider.get());
            NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(chatViewVideoFragment, viewStatesHolderProvider.get());
            // The root navigation controller is requested again in createPreviewVideoPresenter, so
            // the dependencies getter runs twice per injection; a null from it throws.
            ChatViewVideoFragment_MembersInjector.injectRootNavigationController(chatViewVideoFragment, Preconditions.checkNotNullFromComponent(chatViewVideoDependencies.getRootNavigationController()));
            ChatViewVideoFragment_MembersInjector.injectPresenter(chatViewVideoFragment, createPreviewVideoPresenter());
            return chatViewVideoFragment;
        }

        private PreviewVideoPresenter createPreviewVideoPresenter() {
            // The activity is passed directly rather than through activityProvider. Each value
            // taken from the dependencies object is null-checked, and a null throws.
            return new PreviewVideoPresenter(Preconditions.checkNotNullFromComponent(chatViewVideoDependencies.getRootNavigationController()), appCompatActivity, Preconditions.checkNotNullFromComponent(chatViewVideoDependencies.getAudioController()), Preconditions.checkNotNullFromComponent(chatViewVideoDependencies.getExoPlayerFactory()));
        }

        @Override
        public void inject(ChatViewVideoFragment chatViewVideoFragment) {
            injectChatViewVideoFragment(chatViewVideoFragment);
        }
    }
}
