package mobi.garlavel.messenger.ui

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment
import mobi.garlavel.messenger2.NewMessengerNavigator

/**
 * The navigation of the older messenger screens (phone registration, the blocked users list)
 * inside the activity that hosts them; what the new chats can do it hands on to
 * [NewMessengerNavigator].
 */
@ActivityScope
class MessengerNavigator @Inject constructor(
    private val activity: AppCompatActivity,
    private val newMessengerNavigator: NewMessengerNavigator
) {

    fun openProfile(uid: String) {
        newMessengerNavigator.openProfile(uid)
    }

    /**
     * Shows the entry of the code sent to [phoneNumber] in place of the phone entry, in the host's
     * screen container (R.id.messengerContainer); back returns to the phone entry.
     */
    fun openPhoneConfirmation(phoneNumber: String) {
        val fragment = PhoneConfirmationFragment().apply {
            arguments = Bundle().apply { putString("phoneNumber", phoneNumber) }
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.messengerContainer, fragment, PhoneConfirmationFragment.TAG)
            .addToBackStack(PhoneConfirmationFragment.TAG)
            .commit()
    }

    fun close() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
