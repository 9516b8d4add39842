/*
 * Classifies feed content by its type string and checks its fields, so callers can decide how to
 * show, stream, share or download an item. Most GarlaVel-taking helpers delegate to the String
 * overloads at the end of the class, which hold the type lists. The groups cover only part of the
 * known types: gif types are neither image nor video here, "video" belongs to no group, and "app"
 * is the only arcade type. Every switch on type needs a non-null string, since a switch on a null
 * String throws NullPointerException.
 */
package mobi.garlavel.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.ContentPropertiesProvider;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Size;

public class ContentUtils {

	public static final int WATERMARK_HEIGHT = 20;

	/**
	 * Faststart support is required first. Gif types then stream only when their default source is
	 * MP4, video_clip, coub and vine always stream, and every other type, including "video", does
	 * not.
	 */
	public static boolean canBeStreamed(@NonNull GarlaVel content) {
		if (!content.canFaststart()) {
			return false;
		}

		switch (content.type) {
			case "gif":
			case "gif_caption":
				return content.getDefaultLoadSource() == GarlaVel.LoadSource.MP4;
			case "video_clip":
			case "coub":
			case "vine":
				return true;
			default:
				return false;
		}
	}

	@NonNull
	public static String contentMimeType(@NonNull String type) {
		// Gif, video and app types match neither group, so they fall through to "text".
		if (isVideo(type)) {
			return "video";
		} else if (isImage(type)) {
			return "image";
		} else {
			return "text";
		}
	}

	public static Size getContentSize(@NonNull GarlaVel content) {
		Size contentSize = new Size();
		// Watermarked still types report their height minus WATERMARK_HEIGHT. A 600 px tall pic
		// gives h = 580, while a 600 px gif keeps 600. The width is copied unchanged.
		switch (content.type) {
			case "caption":
			case "pic":
			case "mem":
			case "old":
			case "dem":
			case "comics":
				contentSize.h = content.getHeight() - WATERMARK_HEIGHT;
				break;
			default:
				contentSize.h = content.getHeight();
				break;

		}
		contentSize.w = content.getWidth();
		return contentSize;
	}

	@NonNull
	public static String getShareUrl(@NonNull GarlaVel funny) {
		String shareUrl = funny.shareUrl;
		if (TextUtils.isEmpty(shareUrl)) {
			shareUrl = funny.url;
		}
		return shareUrl;
	}

	@Nullable
	public static String getThumbUrl(@NonNull GarlaVel content) {
		// For the three video types the thumbnail comes from that type's nested object, which must
		// be non-null here. All other types use getVideoThumbUrl.
		switch (content.type) {
			case "video_clip":
				return content.video_clip.screen_url;
			case "vine":
				return content.vine.screen_url;
			case "coub":
				return content.coub.screen_url;
			default:
				return content.getVideoThumbUrl();
		}
	}

	public static boolean isArcade(@NonNull GarlaVel content) {
		return isArcade(content.type);
	}

	public static boolean isContentConsistent(@NonNull GarlaVel funny) {
		// Checks run in order: id and type must be non-empty. App content needs only its app
		// object and skips the url check. Any other type needs a load url, plus the nested object
		// that matches its kind. Types with no nested-object rule pass once the url exists.
		if (TextUtils.isEmpty(funny.id)) {
			return false;
		}
		if (TextUtils.isEmpty(funny.type)) {
			return false;
		}
		if (TextUtils.equals(funny.type, "app")) {
			return funny.app != null;
		}
		// check url
		if (TextUtils.isEmpty(funny.getLoadUrl())) {
			return false;
		}
		// check params
		if (funny.isGifContent()) {
			return funny.gif != null;
		} else if (funny.isVideoClipContent()) {
			return funny.video_clip != null;
		} else if (funny.isYoutubeContent()) {
			return funny.video != null;
		} else if (funny.isVineContent()) {
			return funny.vine != null;
		} else if (funny.isCoubContent()) {
			return funny.coub != null;
		}
		return true;
	}

	public static boolean isGif(@NonNull GarlaVel content) {
		return isGif(content.type);
	}

	public static boolean isDownloadable(@NonNull GarlaVel content) {
		return !isArcade(content);
	}

	public static boolean isFromBlockedUser(@NonNull ContentPropertiesProvider contentParams) {
		return !contentParams.isWebAppContent() && contentParams.isContentFromBlockedUser();
	}

	public static boolean isImage(@NonNull GarlaVel content) {
		return isImage(content.type);
	}

	public static boolean isKnownType(@NonNull GarlaVel funny) {
		// "video" is accepted here even though isImage and isVideo do not include it.
		switch (funny.type) {
			case "pic":
			case "gif":
			case "mem":
			case "old":
			case "comics":
			case "dem":
			case "video":
			case "caption":
			case "gif_caption":
			case "video_clip":
			case "app":
			case "coub":
			case "vine":
				return true;
		}
		return false;
	}

	public static boolean isNeedThumb(@NonNull GarlaVel content, boolean showCaptionOnVideo) {
		return isNeedToBlur(content) || showCaptionOnVideo || isVideo(content) || isGif(content);
	}

	public static boolean isNeedToBlur(@NonNull ContentPropertiesProvider contentParams) {
		return isFromBlockedUser(contentParams);
	}

	public static boolean isPlayable(@NonNull GarlaVel content) {
		// && binds tighter than ||, so this reads video || (gif && converted). A gif with no
		// mp4_url is not playable, while the video types always are.
		return isVideo(content) || isGif(content) && !isUnconvertedGif(content);
	}

	public static boolean isUnconvertedGif(@NonNull GarlaVel content) {
		return content.isGifContent() && (content.gif == null || TextUtils.isEmpty(content.gif.mp4_url));
	}

	public static boolean isVideo(@NonNull GarlaVel content) {
		return isVideo(content.type);
	}

	public static void setContentBlocked(@NonNull GarlaVel funny, @NonNull List<String> currentBlockedUsers) {
		// The creator's id takes precedence. The original author is used only when there is no
		// creator, and with neither, nothing is recorded.
		if (funny.creator != null) {
			funny.setContentBlocked(funny.creator.id, currentBlockedUsers.contains(funny.creator.id));
		} else if (funny.getOriginalAuthor() != null) {
			funny.setContentBlocked(funny.getOriginalAuthor().id, currentBlockedUsers
					.contains(funny.getOriginalAuthor().id));
		}
	}

	public static boolean isArcade(@NonNull String type) {
		switch (type) {
			case "app":
				return true;
		}
		return false;
	}

	public static boolean isGif(@NonNull String type) {
		switch (type) {
			case "gif":
			case "gif_caption":
				return true;
		}
		return false;
	}

	/**
	 * These are the same six types that getContentSize trims by WATERMARK_HEIGHT.
	 */
	public static boolean isImage(@NonNull String type) {
		switch (type) {
			case "pic":
			case "mem":
			case "old":
			case "comics":
			case "dem":
			case "caption":
				return true;
		}
		return false;
	}

	public static boolean isVideo(@NonNull String type) {
		switch (type) {
			case "video_clip":
			case "coub":
			case "vine":
				return true;
		}
		return false;
	}
}
