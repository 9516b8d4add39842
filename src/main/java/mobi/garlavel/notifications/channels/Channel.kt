/*
 * Defines the fixed set of notification channels as parcelable values, each holding an id, a
 * display name and an importance level taken from `NotificationManager` constants. Names stay as
 * either a string resource or literal text, and become text only when a `Context` or
 * `ResourcesProvider` is passed in. The open channel kinds take defaults that can be overridden,
 * and their nested `Experiment` variants build a channel from an id, literal name text and
 * importance given at runtime. Equality and hashing look only at the three base properties.
 */
package mobi.garlavel.notifications.channels

import android.app.NotificationManager
import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import mobi.garlavel.R
import mobi.garlavel.util.resources.ResourcesProvider

sealed class Channel(
	open val id: String,
	open val name: Channel.Name,
	open val importance: Int
) : Parcelable {

	/**
	 * Equality ignores the concrete subclass, so two different kinds of channel with the same id,
	 * name and importance compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is Channel) return false

		return id == other.id && name == other.name && importance == other.importance
	}

	/**
	 * Hashes the same three fields that `equals` compares, so equal channels always share a hash
	 * code.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + importance
		return result
	}

	/**
	 * Keeping the resource id instead of resolved text lets a name be parcelled without holding a
	 * `Context`.
	 */
	sealed class Name : Parcelable {
		fun asString(context: Context): String {
			return when (this) {
				is IdText -> context.getString(nameId)
				is Simple -> this.name
			}
		}

		fun asString(resourcesProvider: ResourcesProvider): String {
			return when (this) {
				is IdText -> resourcesProvider.getString(nameId)
				is Simple -> this.name
			}
		}

		/**
		 * The variants are private, so names can only be built through the companion `invoke`
		 * operators. Data class equality makes two names equal when they wrap the same id or the
		 * same text.
		 */
		@Parcelize
		private data class IdText(@StringRes val nameId: Int) : Name()

		@Parcelize
		private data class Simple(val name: String) : Name()

		companion object {
			/**
			 * Both overloads are named `from` for Java callers, which is allowed because their
			 * parameter types differ. Kotlin callers write `Name(R.string.x)` or `Name("text")`.
			 */
			@JvmStatic
			@JvmName("from")
			operator fun invoke(@StringRes nameId: Int): Name = IdText(nameId)

			@JvmStatic
			@JvmName("from")
			operator fun invoke(name: String): Name = Simple(name)
		}
	}

	@Parcelize
	class DebugPanel : Channel(DEBUG_PANEL, Name(R.string.notification_debug_panel_name), NotificationManager.IMPORTANCE_LOW)

	@Parcelize
	class DebugPanelLogs :
		Channel(DEBUG_PANEL_LOGS, Name(R.string.notification_debug_panel_logs_name), NotificationManager.IMPORTANCE_LOW)

	@Parcelize
	class AdsDebugPanel :
		Channel(ADS_DEBUG_PANEL, Name(R.string.notification_ads_debug_panel_name), NotificationManager.IMPORTANCE_LOW)

	@Parcelize
	class Unreads :
		Channel(UNREAD_FEATURE_CHANNEL, Name(R.string.notification_unreads_featured_channel_name), NotificationManager.IMPORTANCE_LOW)

	@Parcelize
	class SaveContent :
		Channel(SAVE_CONTENT_CHANNEL, Name(R.string.notification_save_content_channel_name), NotificationManager.IMPORTANCE_LOW)

	@Parcelize
	open class Other(
		override val id: String = OTHER,
		override val name: Name = Name(R.string.notification_other_channel_name),
		override val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
	) : Channel(id, name, importance) {

		/**
		 * The literal `channelName` is wrapped as a plain-text name. For example, `Experiment("x",
		 * "Promo", 4)` equals `Other("x", Name("Promo"), 4)`.
		 */
		@Parcelize
		class Experiment(
			override val id: String,
			val channelName: String,
			override val importance: Int
		) : Other(id, Name(channelName), importance)
	}

	@Parcelize
	open class Activity(
		override val id: String = ACTIVITY,
		override val name: Name = Name(R.string.touchmenu_activity),
		override val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
	) : Channel(id, name, importance) {

		@Parcelize
		class Experiment(
			override val id: String,
			val channelName: String,
			override val importance: Int
		) : Activity(id, Name(channelName), importance)
	}

	@Parcelize
	open class Chat(
		override val id: String = CHAT,
		override val name: Name = Name(R.string.profile_settings_notifications_chat_header),
		override val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
	) : Channel(id, name, importance) {

		@Parcelize
		class Experiment(
			override val id: String,
			val channelName: String,
			override val importance: Int
		) : Chat(id, Name(channelName), importance)
	}

	@Parcelize
	open class Featured(
		override val id: String = FEATURED,
		override val name: Name = Name(R.string.notification_featured_channel_name),
		override val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
	) : Channel(id, name, importance) {

		/**
		 * Reuses the `Featured` default name and importance under a separate id.
		 */
		@Parcelize
		class Recreate : Featured(FEATURED_RECREATE)

		/**
		 * Unlike the other `Experiment` classes, this constructor takes importance before
		 * `channelName`.
		 */
		@Parcelize
		class Experiment(
			override val id: String,
			override val importance: Int,
			val channelName: String
		) : Featured(id, Name(channelName), importance)
	}

	@Parcelize
	class Studio : Channel(STUDIO, Name(R.string.notification_studio_channel_name), NotificationManager.IMPORTANCE_DEFAULT)

	@Parcelize
	class Loading : Channel(LOADING, Name(R.string.notification_with_picture_loading_text), NotificationManager.IMPORTANCE_LOW)

	/**
	 * The ids are private, so other code reads them only through a channel instance's `id`.
	 */
	companion object {
		private const val OTHER = "mobi.garlavel.OTHER"
		private const val ACTIVITY = "mobi.garlavel.ACTIVITY"
		private const val CHAT = "mobi.garlavel.CHAT"
		private const val STUDIO = "mobi.garlavel.STUDIO"
		private const val SAVE_CONTENT_CHANNEL = "mobi.garlavel.CHANNEL_SAVE_CONTENT_ID"
		private const val FEATURED = "mobi.garlavel.FEATURED"
		private const val FEATURED_RECREATE = "mobi.garlavel.FEATURED_RECREATE"
		private const val UNREAD_FEATURE_CHANNEL = "mobi.garlavel.CHANNEL_UNREADS_ID"
		private const val LOADING = "mobi.garlavel.LOADING_NOTIFICATION"
		private const val DEBUG_PANEL = "mobi.garlavel.DEBUG_PANEL"
		private const val DEBUG_PANEL_LOGS = "mobi.garlavel.DEBUG_PANEL_LOGS"
		private const val ADS_DEBUG_PANEL = "mobi.garlavel.ADS_DEBUG_PANEL"
	}

}
