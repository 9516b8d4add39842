/*
 * Builds intents that send the user to screens: a broadcast PendingIntent that reports a dismissed
 * notification to NotificationClosedReceiver, MenuActivity intents for user lists, settings
 * screens, and FileProvider URIs. The user-list helpers share the extras
 * "intent.nonmenu.fragment", "intent.user_list_type" and "intent.users_count", and list types 1 to
 * 4 are used for subscriptions, subscribers, smilers and republishers. Most helpers return the
 * intent for the caller to start, but openSubscribersList, openNotificationSettings and
 * openMyNewsSettings start the screen themselves. A null or empty input gives null or no action
 * instead of an exception.
 */
package mobi.garlavel.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import co.milavia.bricks.Assert;

import java.io.File;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.notifications.NotificationClosedReceiver;
import mobi.garlavel.profile.settings.common.notifications.NotificationSettingsActivity;
import mobi.garlavel.profile.settings.vanilla.MyNewsSettingsActivity;
import mobi.garlavel.rest.content.GarlaVel;

public class IntentUtils {
    public static final String INTENT_PACKAGE_NAME = "intent.package.name";
    public static final String INTENT_ID = "intent.id";

    public static PendingIntent createDeleteIntent(Context context, String notificationPushToken, String notificationType,
                                                   String notificationTypeId, String notificationText, String pushCause,
                                                   String pushIssueType, Integer numOfBadges, @Nullable Boolean isFullscreen) {
        // The request code is the numeric type id, or -1 if it is null, so different ids get
        // separate PendingIntents, while FLAG_UPDATE_CURRENT replaces the extras of one with the
        // same id. A non-numeric id makes Integer.valueOf throw NumberFormatException, and
        // FLAG_IMMUTABLE keeps the extras fixed once created.
        Intent intent = new Intent(context, NotificationClosedReceiver.class);
        intent.putExtra("PUSH_TYPE_ID", notificationTypeId);
        intent.putExtra("PUSH_TEXT", notificationText);
        intent.putExtra("PUSH_TOKEN", notificationPushToken);
        intent.putExtra("NUM_OF_BADGES", numOfBadges);
        intent.putExtra("PUSH_CAUSE", pushCause);
        intent.putExtra("PUSH_ISSUE_TYPE", pushIssueType);
        intent.putExtra("PUSH_TYPE", notificationType);
        intent.putExtra("IS_FULLSCREEN", isFullscreen);
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                                          notificationTypeId == null ? -1 : Integer.valueOf(notificationTypeId),
                                          intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Creates an intent for {@link MenuActivity} showing the list of republishers of the given content.
     */
    public static Intent openRepublishersList(Context context, GarlaVel content) {
        // Returns null if context or content is null; the count shown comes from the content's
        // republished counter.
        Intent intent = null;
        if (context != null && content != null) {
            intent = new Intent(context, MenuActivity.class);
            intent.putExtra("intent.nonmenu.fragment", true);
            intent.putExtra("intent.content", content);
            intent.putExtra("intent.user_list_type", 4);
            intent.putExtra("intent.users_count", content.num.republished);
        }
        return intent;
    }

    /**
     * Creates an intent for {@link MenuActivity} showing the list of smilers of the given content.
     */
    public static Intent openSmilersList(Context context, GarlaVel content) {
        Intent intent = null;
        if (context != null && content != null) {
            intent = new Intent(context, MenuActivity.class);
            intent.putExtra("intent.nonmenu.fragment", true);
            intent.putExtra("intent.content", content);
            intent.putExtra("intent.user_list_type", 3);
            // The count is the raw smiles counter, with no guest smiles and no unsmiles
            // subtracted.
            intent.putExtra("intent.users_count", GarlaVelUtils.getTotalSmiles(content));
        }
        return intent;
    }

    /**
     * Launches {@link MenuActivity} to view a list of subscribers for the given user.
     */
    public static void openSubscribersList(Activity activity, String uid, int subsCount) {
        // A null activity or an empty uid does nothing, with no error reported.
        if (activity != null && !TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(activity, MenuActivity.class);
            intent.putExtra("intent.nonmenu.fragment", true);
            intent.putExtra("intent.uid", uid);
            intent.putExtra("intent.user_list_type", 2);
            intent.putExtra("intent.users_count", subsCount);
            activity.startActivity(intent);
        }
    }

    /**
     * Creates an intent for {@link MenuActivity} showing the list of subscriptions of the given user.
     */
    @Nullable
    public static Intent openSubscriptionsList(Activity activity, String uid, int subsCount) {
        // Same extras as openSubscribersList but with list type 1, and the intent is returned
        // instead of started.
        if (activity != null && !TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(activity, MenuActivity.class);
            intent.putExtra("intent.nonmenu.fragment", true);
            intent.putExtra("intent.uid", uid);
            intent.putExtra("intent.user_list_type", 1);
            intent.putExtra("intent.users_count", subsCount);
            return intent;
        }
        return null;
    }

    public static void openNotificationSettings(@Nullable Activity activity) {
        // A null activity is passed to Assert.fail, while openMyNewsSettings just returns in that
        // case.
        if (activity != null) {
            activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
        } else {
            Assert.fail("Context activity was null while creating NotificationSettingsActivity");
        }
    }

    public static void openMyNewsSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyNewsSettingsActivity.class);
        activity.startActivity(intent);
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and must match the provider in
        // the manifest; FileProvider throws IllegalArgumentException for a file outside its
        // configured paths.
        String authority = context.getPackageName() + ".fileprovider";
        return FileProvider.getUriForFile(context, authority, file);
    }
}
