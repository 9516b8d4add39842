/*
 * Shows the activity_not_admin layout as a plain screen, with no logic beyond standard activity
 * setup.
 */
package mobi.garlavel.admin

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import mobi.garlavel.R

class NotAdminActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_not_admin)
    }
}
