/*
 * Fills a FileShareFragment's injected fields for Dagger: first the toolbar controller and
 * view-states holder, through ToolbarFragment_MembersInjector's static methods, then
 * filesManipulator. Each injectMembers call asks every provider once and assigns the results
 * directly.
 */
package mobi.garlavel.social.share;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.storage.FilesManipulator;

@DaggerGenerated
@QualifierMetadata
public final class FileShareFragment_MembersInjector<S extends ShareContent> implements MembersInjector<FileShareFragment<S>> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  /**
   * Resolved once per injectMembers call; FileShareFragment later uses it to resolve copied Uris
   * and to drive the external copy task.
   */
  private final Provider<FilesManipulator> filesManipulatorProvider;

  public FileShareFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<FilesManipulator> filesManipulatorProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.filesManipulatorProvider = filesManipulatorProvider;
  }

  public static <S extends ShareContent> MembersInjector<FileShareFragment<S>> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<FilesManipulator> filesManipulatorProvider) {
    // S is only carried through the types; the same injector code serves every ShareContent
    // subtype.
    return new FileShareFragment_MembersInjector<S>(toolbarControllerProvider, fragmentViewStatesHolderProvider, filesManipulatorProvider);
  }

  @Override
  public void injectMembers(FileShareFragment<S> instance) {
    // Inherited fields are set through ToolbarFragment's injector, so the assignment for those
    // fields lives in one place.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectFilesManipulator(instance, filesManipulatorProvider.get());
  }

  /**
   * filesManipulator is package-private, so this direct assignment works only because the injector
   * shares FileShareFragment's package; the annotation names the field it writes.
   */
  @InjectedFieldSignature("mobi.garlavel.social.share.FileShareFragment.filesManipulator")
  public static <S extends ShareContent> void injectFilesManipulator(
      FileShareFragment<S> instance, FilesManipulator mFilesManipulator) {
    instance.filesManipulator = mFilesManipulator;
  }
}
