/*
 * Shares a link to WhatsApp as plain text through an ACTION_SEND intent pinned to the WhatsApp
 * package. It reports success after the launch, or shows the default error when nothing can handle
 * the intent.
 */
package mobi.garlavel.social.share.whatsapp;

import android.content.Intent;
import android.text.TextUtils;

import co.milavia.bricks.extras.os.IntentsMonitor;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import mobi.garlavel.R;
import mobi.garlavel.social.share.ShareFragment;
import mobi.garlavel.social.share.ShareLinkContent;

/**
 * Shares link to whatsapp.
 */
public class WhatsappShareLinkFragment extends ShareFragment<ShareLinkContent> {

    @Override
    protected void startSharing() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // A null or empty title leaves EXTRA_SUBJECT out instead of sending an empty subject,
        // while the text is added in every case.
        if (!TextUtils.isEmpty(content.title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.title);
        }

        intent.putExtra(Intent.EXTRA_TEXT, content.text);
        intent.setPackage("com.whatsapp");
        intent.setType("text/plain");

        // Because the package is set, this is false when WhatsApp is absent, so showDefaultError()
        // runs and startActivity is never called with an unresolvable intent.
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
        return getString(R.string.feed_action_share_via_whatsapp);
    }
}
