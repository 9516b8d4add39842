/*
 * Shares the copied image only with Instagram, reporting success after launching the activity or a
 * default error when nothing can handle the intent.
 */
package mobi.garlavel.social.share.instagram;

import android.content.Intent;

import co.milavia.bricks.extras.os.IntentsMonitor;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import mobi.garlavel.R;
import mobi.garlavel.social.share.FileShareFragment;
import mobi.garlavel.social.share.ShareImageContent;

public class InstagramShareFragment extends FileShareFragment<ShareImageContent> {

    @Override
    protected void startSharing() {
        Intent intent = IntentUtils.shareUri(null, null, getMimeType(), copyResult);
        // Restricting the package makes the availability check fail when Instagram is not
        // installed, which leads to showDefaultError.
        intent.setPackage("com.instagram.android");
        if (IntentUtils.isIntentAvailable(getActivity(), intent)) {
            IntentsMonitor.guardIntent(intent);
            getActivity().startActivity(intent);
            showSuccess();
        } else {
            showDefaultError();
        }
    }

    @Override
    protected String getNetworkName() {
        return getString(R.string.social_net_instagram);
    }
}
