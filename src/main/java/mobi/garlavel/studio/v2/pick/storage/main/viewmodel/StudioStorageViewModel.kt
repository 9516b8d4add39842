/*
 * Keeps the media picker's state: one media list, the chosen folder, the type filter and whether
 * the folder chooser is open. The last three are read and written through savedStateHandle under
 * the keys below, so observers also see them through the matching change streams. The screen
 * passes a full media list to setCurrentStorage, and chooseFolder and setFilter change the
 * selection. Each of these recomputes the visible list from the list held in mediaSubject and
 * pushes it to storageInFolderChanges. Only setCurrentStorage rebuilds the folder list.
 */
package mobi.garlavel.studio.v2.pick.storage.main.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.studio.v2.pick.storage.filter.model.StorageFilter
import mobi.garlavel.studio.v2.pick.storage.folders.model.StorageFolder
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioStorageViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private companion object {
        /**
         * Folder id that selects every media and is the id given to the Recents entry, so it must
         * not also be a real folderId.
         */
        const val ALL_FOLDERS_ID = 0
        const val CURRENT_FOLDER_ID = "current_folder_id"
        const val CURRENT_FOLDER_NAME = "current_folder_name"
        const val CURRENT_FILTER = "current_filter"
        const val IS_IN_FOLDER_CHOICE_MODE = "is_in_folder_choice_mode"
    }

    private val recentsFolderName = context.getString(R.string.studio_gallery_recents_folder)
    private val mediaSubject = BehaviorSubject.create<List<StorageMedia>>()
    /**
     * These two are PublishSubjects, so a subscriber only gets lists emitted after it subscribes.
     * mediaSubject is a BehaviorSubject because its value is read back.
     */
    private val filteredMediaSubject = PublishSubject.create<List<StorageMedia>>()
    private val foldersSubject = PublishSubject.create<List<StorageFolder>>()

    private var currentFolderId by savedStateHandle.savedState(CURRENT_FOLDER_ID, ALL_FOLDERS_ID)
    private var currentFolderName by savedStateHandle.savedState(CURRENT_FOLDER_NAME, recentsFolderName)
    /**
     * Holds the StorageFilter ordinal, not the enum, and publishFilteredMedia turns it back
     * through values().
     */
    private var currentFilter by savedStateHandle.savedState(CURRENT_FILTER, StorageFilter.ALL.ordinal)
    var isInFolderChoiceMode by savedStateHandle.savedState(IS_IN_FOLDER_CHOICE_MODE, false)

    val isInFolderChoiceModeChanges by savedStateHandle.savedStateChanges(IS_IN_FOLDER_CHOICE_MODE,
        false)

    val storageInFolderChanges: Observable<List<StorageMedia>>
        get() = filteredMediaSubject

    val storageFoldersChanges: Observable<List<StorageFolder>>
        get() = foldersSubject

    val currentFolderNameChanges by savedStateHandle.savedStateChanges(CURRENT_FOLDER_NAME,
        recentsFolderName)

    val currentFilterChanges by savedStateHandle.savedStateChanges(CURRENT_FILTER, currentFilter)

    private fun publishRecentsFolder() {
        // Without a non-empty list no folder list is emitted, so an empty storage leaves
        // subscribers with the previous folder list. For example, 5 media with 3 in folder 7 and
        // then 2 in folder 9 give Recents (5), folder 7 (3), folder 9 (2), in the order groupBy
        // first meets each folder.
        val medias = mediaSubject.value ?: return
        val firstMedia = medias.firstOrNull() ?: return
        // Recents comes first, then each folder of the media, previewed by its first (newest) media.
        val folders = listOf(
            StorageFolder(
                ALL_FOLDERS_ID,
                recentsFolderName,
                firstMedia.contentUri,
                medias.size
            )
        ) + medias.groupBy { it.folderId }.map { (folderId, folderMedias) ->
            StorageFolder(folderId, folderMedias.first().folderName, folderMedias.first().contentUri, folderMedias.size)
        }
        foldersSubject.onNext(folders)
    }

    // Publishes the media of the current folder (or of all folders) that pass the current filter
    private fun publishFilteredMedia() {
        val medias = mediaSubject.value ?: return
        // Recents, with ALL_FOLDERS_ID, skips the folder filter.
        val folderMedias = if (currentFolderId != ALL_FOLDERS_ID) {
            medias.filter { it.folderId == currentFolderId }
        } else {
            medias
        }
        val typeMedias = when (StorageFilter.values()[currentFilter]) {
            StorageFilter.ALL -> folderMedias
            // GIFs are left out of PICTURE so that they appear only under GIF.
            StorageFilter.PICTURE -> folderMedias.filter { MimeTypeUtils.isImage(it.mimeType) && !MimeTypeUtils.isGif(it.mimeType) }
            StorageFilter.VIDEO -> folderMedias.filter { MimeTypeUtils.isVideo(it.mimeType) }
            StorageFilter.GIF -> folderMedias.filter { MimeTypeUtils.isGif(it.mimeType) }
        }
        filteredMediaSubject.onNext(typeMedias)
    }

    fun chooseFolder(folderId: Int, folderName: String) {
        currentFolderId = folderId
        currentFolderName = folderName
        isInFolderChoiceMode = false
        // Opening a folder always starts from the ALL filter.
        currentFilter = StorageFilter.ALL.ordinal
        publishFilteredMedia()
    }


    fun setCurrentStorage(storage: List<StorageMedia>) {
        mediaSubject.onNext(storage)
        // Filtered media goes out before the folder list, and both use the list just stored in
        // mediaSubject.
        publishFilteredMedia()
        publishRecentsFolder()
    }

    fun setFilter(filter: StorageFilter) {
        // Picking the filter already active republishes nothing.
        if (currentFilter == filter.ordinal) return
        currentFilter = filter.ordinal
        publishFilteredMedia()
    }

    fun hasContent(): Boolean {
        // False both before any storage is set and after an empty list is set.
        return (mediaSubject.value?.isNotEmpty() == true)
    }

}
