/*
 * Fills a nick field and an about field from the profile in the fragment arguments, but only on
 * first creation. A tap on save sends one account PUT with those texts. On success, SaveCallback
 * hands the submitted texts back to onSaved. onSaved writes them into the profile read from the
 * arguments and finishes the activity with it. The profile getter reads the arguments on every
 * access, and the arguments are the activity's intent extras.
 */
package mobi.garlavel.profile.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import co.`milavia`.bricks.subscribe.FragmentSubscriber
import mobi.garlavel.R
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Edits the signed-in user's nick and about text. The other account fields are sent back as they
 * are. On success the activity finishes with the updated profile under "result.profile".
 */
class ProfileEditorFragment : FragmentSubscriber() {

    private lateinit var nickView: EditText
    private lateinit var aboutView: EditText

    /**
     * Throws if the arguments lack ARG_PROFILE. The caller must put the profile in the intent
     * extras under "intent.profile".
     */
    private val profile: User
        get() = requireArguments().getParcelable(ARG_PROFILE)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nickView = view.findViewById(R.id.profileEditorNick)
        aboutView = view.findViewById(R.id.profileEditorAbout)
        // After recreation the EditTexts restore what the user typed, and refilling them here
        // would overwrite it.
        if (savedInstanceState == null) {
            nickView.setText(profile.nick)
            aboutView.setText(profile.about)
        }
        view.findViewById<View>(R.id.profileEditorSave).setOnClickListener { save() }
    }

    private fun save() {
        // A second tap while the save request is still running is ignored, so one edit sends one
        // request.
        if (isRunningTask(TAG_SAVE)) {
            return
        }
        val user = profile
        // The nick and about values come from the fields; sex, birth date and phone are copied
        // from the profile; the remaining arguments are null.
        GarlaVelRestRequest.Account.put(
            this, TAG_SAVE, SaveCallback(nickView.text.toString(), aboutView.text.toString()),
            nickView.text.toString(), null, user.sex, user.birth_date, aboutView.text.toString(), null, null, user.phone
        )
    }

    private fun onSaved(nick: String, about: String) {
        // The values applied are the ones sent with the request, not what the fields hold when the
        // answer arrives.
        val user = profile.apply {
            this.nick = nick
            this.about = about
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_PROFILE, user))
            finish()
        }
    }

    /**
     * This is a nested Kotlin class, not inner, so it keeps no fragment reference. The fragment
     * arrives as an argument of each callback.
     */
    private class SaveCallback(private val nick: String, private val about: String) :
        FailoverGarlaVelRestCallback<Void, ProfileEditorFragment>() {

        override fun onSuccessResponse(fragment: ProfileEditorFragment, statusCode: Int, content: RestResponse<Void>) {
            super.onSuccessResponse(fragment, statusCode, content)
            // If the user edits the fields after tapping save, the result still holds the texts
            // that were sent.
            fragment.onSaved(nick, about)
        }

    }

    companion object {
        const val ARG_PROFILE = "intent.profile"
        const val RESULT_PROFILE = "result.profile"
        private const val TAG_SAVE = "ProfileEditorFragment.save"
    }
}
