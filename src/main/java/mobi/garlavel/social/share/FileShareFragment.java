/*
 * Shares content whose data names a file by first copying that file locally and then starting the
 * share with the copy's Uri. share() stores the content and either shares at once when data is
 * empty or calls startCopy, which may first detour through PermissionActivity; onActivityResult
 * then retries the copy or cancels. The copy tasks are handed this fragment, and onFileCopied or
 * onFileFailed end the flow by storing copiedFile and copyResult and starting the share, or by
 * showing an error. saveToFileSystem picks which copy task runs and saveToExternalFileSystem picks
 * the app directory, and both only matter if set before startCopy runs.
 */
package mobi.garlavel.social.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import co.milavia.bricks.extras.utils.FileUtils;
import co.milavia.bricks.extras.utils.PermissionUtils;

import java.io.File;

import javax.inject.Inject;

import mobi.garlavel.permission.PermissionActivity;
import mobi.garlavel.social.share.files.ExternalCopyFileTask;
import mobi.garlavel.social.share.files.InternalCopyFileTask;
import mobi.garlavel.storage.FilesManipulator;
import mobi.garlavel.util.IntentUtils;

public abstract class FileShareFragment<S extends ShareContent> extends ShareFragment<S> {

    /**
     * Used both to launch PermissionActivity and to recognise its result in onActivityResult, so
     * the two sites must keep the same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String STATE_COPY_RESULT = "STATE_COPY_RESULT";
    private static final String SAVE_TO_FILE_SYSTEM = "SAVE_TO_FILE_SYSTEM";
    /**
     * copiedFile is the local copy; copyResult is its Uri and, unlike copiedFile, is kept across
     * recreation under STATE_COPY_RESULT.
     */
    protected File copiedFile;
    protected Uri copyResult;
    @Inject
    FilesManipulator filesManipulator;
    private boolean saveToFileSystem = false;
    private boolean saveToExternalFileSystem = false;

    protected void startCopy(ShareContent content) {
        // ask for the storage permission first; copying resumes in onActivityResult
        if (!PermissionUtils.isCompatWriteToStoragePermissionGranted(requireContext())) {
            Intent intent = new Intent(getContext(), PermissionActivity.class);
            intent.putExtra("intent.permission", PermissionUtils.getCompatStoragePermission());
            startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            return;
        }

        // The name is guessed from the data URL alone, with no Content-Disposition or MIME hint,
        // so data ending in /pics/cat.png gives cat.png.
        String fileName = URLUtil.guessFileName(content.data, null, null);
        if (!saveToFileSystem) {
            File files;
            // Internal copies land in an images folder of the app's external or internal files
            // directory, for example filesDir/images/cat.png.
            if (saveToExternalFileSystem) {
                files = getContext().getExternalFilesDir(null);
            } else {
                files = getContext().getFilesDir();
            }
            String folder = new File(files, "images").getAbsolutePath();
            new InternalCopyFileTask(this).execute(content.data, folder, fileName);
        } else {
            // This branch passes filesManipulator and no destination folder.
            new ExternalCopyFileTask(this, filesManipulator).execute(content.data, fileName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the permission request is handled here; every request code still reaches
        // super.onActivityResult afterwards.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Retries with the content field, which share() set before the first startCopy
                    // call.
                    startCopy(content);
                } else {
                    cancelShare();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only copyResult and saveToFileSystem come back; saveToExternalFileSystem and
            // copiedFile start at their defaults after recreation.
            copyResult = savedInstanceState.getParcelable(STATE_COPY_RESULT);
            saveToFileSystem = savedInstanceState.getBoolean(SAVE_TO_FILE_SYSTEM);
        }
    }


    public void onFileCopied(Uri uri) {
        // The Uri is turned into a filesystem path through filesManipulator, and that file is
        // media-scanned before sharing starts.
        copiedFile = new File(filesManipulator.getRealPath(uri));
        FileUtils.mediaScan(requireContext(), copiedFile);
        copyResult = uri;
        startSharing();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_COPY_RESULT, copyResult);
        outState.putBoolean(SAVE_TO_FILE_SYSTEM, saveToFileSystem);
    }

    @Override
    protected String getMimeType() {
        // Empty or null data means nothing was copied, so the parent's MIME type applies.
        if (TextUtils.isEmpty(content.data)) {
            return super.getMimeType();
        }

        // The extension is taken from the URL, so cat.png gives png and then image/png; an
        // extension MimeTypeMap does not know yields null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(content.data);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public void share(S content) {
        this.content = content;
        // Empty data skips copying and shares straight away.
        if (TextUtils.isEmpty(content.data)) {
            startSharing();
        } else {
            startCopy(content);
        }
    }

    @Override
    protected void cancelShare() {
        super.cancelShare();
        // Tasks tagged TASK_COPY are cancelled only after the parent's cancel logic has run.
        cancelTasks("TASK_COPY");
    }

    public void onFileCopied(File file) {
        copiedFile = file;
        // This overload starts from a known File and derives the Uri from it, the reverse of the
        // Uri overload above.
        copyResult = IntentUtils.getUriForFile(requireContext(), file);
        startSharing();
    }

    public void onFileFailed() {
        showDefaultError();
    }

    /**
     * Read only when saveToFileSystem is false, and only the next time startCopy runs.
     */
    public void setSaveToExternalFileSystem(boolean saveToExternalFileSystem) {
        this.saveToExternalFileSystem = saveToExternalFileSystem;
    }

    public void setSaveToFileSystem(boolean saveToFileSystem) {
        this.saveToFileSystem = saveToFileSystem;
    }
}
