/*
 * Opens an SMS composer with the shared link text as the body, reporting success once the activity
 * is launched or a default error when no app can handle it.
 */
package mobi.garlavel.social.share.sms;

import android.content.Intent;

import co.milavia.bricks.extras.os.IntentsMonitor;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import mobi.garlavel.social.share.ShareFragment;
import mobi.garlavel.social.share.ShareLinkContent;

public class SmsShareFragment extends ShareFragment<ShareLinkContent> {

    @Override
    protected String getNetworkName() {
        return "Sms";
    }

    @Override
    protected void startSharing() {
        // No recipient is supplied; only the message body is filled, from content.text.
        Intent intent = IntentUtils.sendSms(getContext(), null, content.text);
        if (IntentUtils.isIntentAvailable(getActivity(), intent)) {
            IntentsMonitor.guardIntent(intent);
            getActivity().startActivity(intent);
            showSuccess();
        } else {
            showDefaultError();
        }
    }
}
