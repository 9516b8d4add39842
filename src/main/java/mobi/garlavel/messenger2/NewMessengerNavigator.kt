/*
 * Creates messenger fragments and starts the activities the messenger needs (image crop, image and
 * video picking, profile, permission requests, auth, feedback) through the injected activity.
 * Methods taking a requestCode use startActivityForResult, so results return to that activity
 * under the same code. getNewChat picks the chat screen or the chat list from the bundle keys. The
 * companion builds a MenuActivity intent for opening a chat from a link.
 */
package mobi.garlavel.messenger2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.note.controller.NoteController
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.config.Config
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.messenger2.ui.ban.ChatBlockedFragment
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment
import mobi.garlavel.model.UserInfo
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.studio.crop.fixed.FixedCropImageActivity
import mobi.garlavel.support.FeedbackActivity

/**
 * Генератор навигации для экранов мессенджера.
 */
@ActivityScope
class NewMessengerNavigator
@Inject constructor(
    private val activity: AppCompatActivity,
    private val config: Config
) {

    private fun createChatListFragment(args: Bundle?): Fragment {
        return NewChatListFragment().apply {
            // A null bundle becomes Bundle.EMPTY, so the fragment's arguments are never null.
            arguments = args ?: Bundle.EMPTY
        }
    }

    private fun createChatScreenFragment(args: Bundle?): Fragment {
        return ChatScreenFragment().apply {
            arguments = args ?: Bundle.EMPTY
        }
    }

    fun getNewChat(args: Bundle?): Fragment {
        // Either PARAM_CHAT_NAME or PARAM_CHAT selects the chat screen; for example, a bundle
        // holding only PARAM_CHAT_TITLE, or a null bundle, yields the chat list.
        return if (args?.get("PARAM_CHAT_NAME") != null || args?.get("PARAM_CHAT") != null) {
            createChatScreenFragment(args)
        } else {
            createChatListFragment(args)
        }
    }

    // A null uri starts nothing and shows a snackbar only when showErrorIfNoIntent is true; the
    // extras cap the crop output at 600 by 600.
    fun openCropImageActivity(uri: Uri?, requestCode: Int, showErrorIfNoIntent: Boolean = true) {
        if (uri != null) {
            val startForResult = Intent(activity, FixedCropImageActivity::class.java).apply {
                data = uri
                putExtra("intent.crop_shape", 1)
                putExtra("intent.crop_max_w", 600)
                putExtra("intent.crop_max_h", 600)
                putExtra("intent.crop_filename", "avatar_crop_fixed.jpg")
            }
            activity.startActivityForResult(startForResult, requestCode)

        } else if (showErrorIfNoIntent) {
            NoteController.snacks().showNotification(activity, R.string.messenger_new_channel_no_avatar_found_error)
        }
    }

    fun openPickImageFromExternal(requestCode: Int, showErrorIfNoIntent: Boolean = true) {
        val externalPickImageIntent = IntentUtils.pickImageFromExternal()
        // Starts the picker only if some activity can handle the intent; otherwise it shows a
        // snackbar unless showErrorIfNoIntent is false.
        if (IntentUtils.isIntentAvailable(activity, externalPickImageIntent)) {
            activity.startActivityForResult(externalPickImageIntent, requestCode)

        } else if (showErrorIfNoIntent) {
            NoteController.snacks().showNotification(activity, R.string.error_no_intent_handler)
        }
    }

    fun openPickMediaActivity(requestCode: Int) {
        val intent = IntentUtils.getContent("video/*", arrayOf("video/mp4"))
        IntentsMonitor.guardIntent(intent)
        if (IntentUtils.isIntentAvailable(activity, intent)) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            // Unlike the image methods, this shows a toast and has no flag to suppress it.
            NoteController.toasts().showNotification(activity, R.string.error_no_intent_handler)
        }
    }

    fun openProfile(uid: String) {
        // The UserInfo carries only the uid, which is all this method passes to the profile
        // navigation.
        val userInfo = UserInfo().apply {
            this.uid = uid
        }
        val intent = Navigator.navigateToProfile(activity, userInfo)
        activity.startActivity(intent)
    }

    fun startReadPermissionActivity(requestCode: Int) {
        // PermissionActivity receives the permission to request as an extra; the write variant
        // below differs only in the permission name.
        val extras = Intent(activity, PermissionActivity::class.java).apply {
            putExtra("intent.permission", Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        activity.startActivityForResult(extras, requestCode)
    }

    fun startWritePermissionActivity(requestCode: Int) {
        val extras = Intent(activity, PermissionActivity::class.java).apply {
            putExtra("intent.permission", Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        activity.startActivityForResult(extras, requestCode)
    }

    fun getChatBlockedScreen(): Fragment {
        return ChatBlockedFragment()
    }

    fun openAuthActivityForResult(requestCode: Int, reason: String) {
        // The reason string is passed to AuthActivity.createAuthIntent together with the activity.
        activity.startActivityForResult(AuthActivity.createAuthIntent(activity, reason), requestCode)
    }

    fun openFeedbackActivity() {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun createOpenChatIntentFromLink(context: Context, chatName: String): Intent {
            return Intent(context, MenuActivity::class.java).apply {
                // CLEAR_TOP reuses an existing MenuActivity in the task and clears activities
                // above it. The extras use the same PARAM_ keys as the chat screen bundle, along
                // with the link flag.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("intent.start_fragment", MainMenuItem.CHAT)
                putExtra("PARAM_CHAT_NAME", chatName)
                putExtra("PARAM_CHAT_FROM_LINK", true)
            }
        }
    }
}
