/*
 * Forwards a folder tap to the storage view model.
 */
package mobi.garlavel.studio.v2.pick.storage.main.interactions

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel

/**
 * Opens the folder tapped in the folder list.
 */
class FolderChoiceInteractions @Inject constructor(
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>
) : Interactions {

    /**
     * The view model is fetched lazily, so it is only resolved at the first tap.
     */
    fun folderChosen(folderId: Int, folderName: String) {
        // The id and name are passed on unchanged.
        studioStorageViewModel.get().chooseFolder(folderId, folderName)
    }
}
