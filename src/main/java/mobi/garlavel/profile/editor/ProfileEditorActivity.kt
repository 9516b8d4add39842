package mobi.garlavel.profile.editor

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts the profile editor under a toolbar with a back button. The profile comes in the
 * "intent.profile" extra and goes to the fragment as its arguments.
 */
class ProfileEditorActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_editor)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.profileEditorContainer, ProfileEditorFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
