/*
 * Shares image content to WhatsApp by building a share intent around the URI kept by the
 * file-sharing base class. The intent is launched only when an activity can handle it; otherwise
 * the default error is shown. share() turns on saving to the file system before passing the
 * content to the base class.
 */
package mobi.garlavel.social.share.whatsapp;

import android.content.Intent;

import co.milavia.bricks.extras.os.IntentsMonitor;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import mobi.garlavel.R;
import mobi.garlavel.social.share.FileShareFragment;
import mobi.garlavel.social.share.ShareImageContent;

/**
 * Shares image to whatsapp.
 */
public class WhatsappShareImageFragment extends FileShareFragment<ShareImageContent> {

    @Override
    protected void startSharing() {
        // copyResult is the URI held by the base class, and the MIME type also comes from the base
        // class.
        Intent intent = IntentUtils.shareUri(content.title, content.text, getMimeType(), copyResult);
        // Pinning the WhatsApp package makes the availability check below fail when WhatsApp is
        // not installed, which sends control to the error branch.
        intent.setPackage("com.whatsapp");

        if (IntentUtils.isIntentAvailable(getActivity(), intent)) {
            IntentsMonitor.guardIntent(intent);
            getActivity().startActivity(intent);
            showSuccess();
        } else {
            showDefaultError();
        }
    }

    @Override
    public void share(ShareImageContent content) {
        // The flag is set before super.share(), so it is already in effect when the base class
        // handles the content.
        setSaveToFileSystem(true);
        super.share(content);
    }

    @Override
    protected String getNetworkName() {
        return getString(R.string.feed_action_share_via_whatsapp);
    }
}
