/*
 * Opens MemeExperienceActivity with a profile fetched from the backend and checks the texts and
 * badge it renders. The profile and an own-profile flag travel as intent extras, and the flag
 * decides whether the next-milestone line is filled. The own-profile case also checks that the
 * close button finishes the screen.
 */
package mobi.garlavel.profile.experience

import android.content.Intent
import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import mobi.garlavel.util.DynamicHeightImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The meme experience screen, opened as the profile opens it, with the backend's profile answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class MemeExperienceJobTest {

    /**
     * A new backend is created for each test and stopped after it.
     */
    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    /**
     * The extra keys must match the ones the activity reads. setup() runs the lifecycle through
     * resume, so the views are filled before the assertions.
     */
    private fun open(profile: User, own: Boolean) = Robolectric.buildActivity(MemeExperienceActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MemeExperienceActivity::class.java)
            .putExtra("intent.profile_experience", profile).putExtra("intent.is_own_profile", own)).setup().get()

    /**
     * Reads a TextView's current text as a plain String, so it compares directly with literals.
     */
    private fun MemeExperienceActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun myMemeExperience() {
        app.signIn("lena@example.org", "lena-pass-1")
        // Account.get() returns the signed-in user's own profile, and blockingFirst waits for its
        // first emission.
        val screen = open(GarlaVelRestRequestRx.Account.get().blockingFirst().data, own = true)
        assertEquals("lena", screen.text(R.id.memeExperienceNickName))
        assertEquals("Meme regular", screen.text(R.id.memeExperienceRank))
        assertEquals("Making memes for 45 days", screen.text(R.id.memeExperienceDays))
        assertEquals("Next milestone in 100 days", screen.text(R.id.memeExperienceMilestone))
        // The badge image's height ratio is expected to be half its width for this profile.
        assertEquals(0.5f, screen.findViewById<DynamicHeightImageView>(R.id.memeExperienceBadge).heightRatio)
        screen.findViewById<View>(R.id.memeExperienceCloseButton).performClick()
        // Clicking close finishes the activity, which isFinishing reports right away.
        assertTrue(screen.isFinishing)
    }

    /** Another user's experience shows his rank and days but not his next milestone. */
    @Test
    fun anotherUsersExperienceHasNoMilestone() {
        app.signIn("lena@example.org", "lena-pass-1")
        // The profile of user u2 is fetched while the first user is signed in, and own is false.
        val screen = open(GarlaVelRestRequestRx.Users.get("u2").blockingFirst().data, own = false)
        assertEquals("Meme veteran", screen.text(R.id.memeExperienceRank))
        assertEquals("Making memes for 110 days", screen.text(R.id.memeExperienceDays))
        // The milestone view is still present but left empty for a profile that is not the user's
        // own.
        assertEquals("", screen.text(R.id.memeExperienceMilestone))
    }
}
