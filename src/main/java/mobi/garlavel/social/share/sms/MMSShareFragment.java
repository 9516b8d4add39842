/*
 * Sends the copied image by MMS with the content text, making sure the copy is saved to the file
 * system first.
 */
package mobi.garlavel.social.share.sms;

import android.content.Intent;
import android.webkit.MimeTypeMap;

import co.milavia.bricks.extras.os.IntentsMonitor;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import mobi.garlavel.social.share.FileShareFragment;
import mobi.garlavel.social.share.ShareImageContent;

public class MMSShareFragment extends FileShareFragment<ShareImageContent> {

    @Override
    protected String getNetworkName() {
        return "MMS";
    }

    @Override
    public void share(ShareImageContent content) {
        // Set before delegating, so the flag is already in place when the base class begins
        // sharing.
        setSaveToFileSystem(true);
        super.share(content);
    }

    @Override
    protected void startSharing() {
        // The MIME type comes from the URL's extension: a URL ending in image.png gives png and
        // then image/png, while a URL with no extension gives a null type.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(content.data);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        Intent intent = IntentUtils.sendMms(getContext(), content.text, mimeType, copyResult);
        if (IntentUtils.isIntentAvailable(getActivity(), intent)) {
            IntentsMonitor.guardIntent(intent);
            getActivity().startActivity(intent);
            showSuccess();
        } else {
            showDefaultError();
        }
    }
}
