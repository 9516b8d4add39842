// Stand-in for com.dmitriy.tarasov:android-intents (not served by the registry): written from this project's callers.
package com.dmitriy.tarasov.android.intents;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Telephony;

/** Builds the common system intents and checks whether something on the device handles them. */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** True if an app with this package name is installed. */
    public static boolean isAppAvailable(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True if at least one activity can handle the intent (so startActivity will not throw). */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

    /** Views the link; a link without a scheme is taken as http. */
    public static Intent openLink(String url) {
        String link = url == null ? "" : url.trim();
        if (!link.isEmpty() && Uri.parse(link).getScheme() == null) {
            link = "http://" + link;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** Opens an email app addressed to {@code to}, with the subject and body filled in. */
    public static Intent sendEmail(String to, String subject, String text) {
        boolean hasTo = to != null && !to.isEmpty();
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                hasTo ? Uri.fromParts("mailto", to, null) : Uri.parse("mailto:"));
        if (hasTo) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /** Opens the SMS app with the message typed in; {@code to} may be null (the user picks). */
    public static Intent sendSms(Context context, String to, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", to == null ? "" : to, null));
        intent.putExtra("sms_body", message);
        return intent;
    }

    /**
     * Sends the attachment with the text as an MMS: a send intent aimed at the default SMS app
     * when the device names one, otherwise any app that takes the attachment.
     */
    public static Intent sendMms(Context context, String text, String mimeType, Uri attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType != null ? mimeType : "*/*");
        intent.putExtra("sms_body", text);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        String smsPackage = context == null ? null : Telephony.Sms.getDefaultSmsPackage(context);
        if (smsPackage != null) {
            intent.setPackage(smsPackage);
        }
        return intent;
    }

    /** Shares the content uri (and the title and text, when given) with any app that takes its type. */
    public static Intent shareUri(String title, String text, String mimeType, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType != null ? mimeType : "*/*");
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /** Picks one image from the shared (external) media store. */
    public static Intent pickImageFromExternal() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /** Lets the user choose an openable file of {@code type}, narrowed to {@code mimeTypes} if given. */
    public static Intent getContent(String type, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null && mimeTypes.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        return intent;
    }

    /** Opens the system's location settings. */
    public static Intent showLocationServices() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
