/*
 * Opens the page whose URL is the support_share_garlavel_googleplay_url string resource, starting
 * a VIEW intent from the given activity after passing it through IntentsMonitor.guardIntent.
 */
package mobi.garlavel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import co.milavia.bricks.extras.os.IntentsMonitor;

import mobi.garlavel.R;

public class SocialUtils {

    public static void marketShare(Activity from) {
        final String shareUrl = from.getResources().getString(R.string.support_share_garlavel_googleplay_url);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl));
        // NO_HISTORY keeps the opened screen off the back stack; NEW_DOCUMENT gives it its own
        // recents entry.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        IntentsMonitor.guardIntent(marketIntent);

        from.startActivity(marketIntent);
    }
}
