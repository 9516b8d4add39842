package mobi.garlavel.studio

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mobi.garlavel.R
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.profile.OwnProfileFragment
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.studio.publish.PublishService
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.main.StudioActivityV2
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment
import mobi.garlavel.studio.v2.publish.StudioPublishFragment
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The device's gallery holding one picture: Robolectric has no media store, and the studio's picker reads this one. */
class OnePictureGallery : ContentProvider() {
    private val picture by lazy {
        File(context!!.cacheDir, "gallery.png").apply {
            outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    override fun onCreate() = true

    /** The files of the external volume: the one picture (id 1, in folder 7, "Camera"). */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "mime_type", "media_type", "bucket_id", "bucket_display_name", "duration")).apply {
            if (uri.pathSegments.getOrNull(1) == "file") addRow(arrayOf(1L, "image/png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 7, "Camera", 0L))
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * The studio on its screens: the add button of Featured opens the studio, where a picture from
 * the gallery is edited and published with a description and tags (the upload: PublishService
 * polls the backend's task); a shared link is imported through the backend's link import; my post
 * is deleted from its menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudioScreensJobTest {

    private val app = AppBackend()
    private val device = shadowOf(RuntimeEnvironment.getApplication())
    private var menu: ActivityController<MenuActivity>? = null
    private var studio: ActivityController<StudioActivityV2>? = null

    init {
        // The app's start has finished, as on a device (the screens hand on activity results after it).
        AppInitWatcher.onAppInited()
    }

    @After
    fun stop() {
        studio?.pause()?.stop()?.destroy()
        menu?.pause()?.stop()?.destroy()
        app.stop()
    }

    private fun StudioActivityV2.screen() = supportFragmentManager.findFragmentById(R.id.fragmentFrame)

    private fun profilePosts(uid: String) = app.component.getApi().getTimelineForUser(uid, 1, null, null, emptyMap()).execute().body()!!.data.content.items

    private fun View.tap() {
        performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Lays the list out on a phone-sized screen and returns its first row. */
    private fun RecyclerView.firstRow(): View? = laidOutRows().firstOrNull()

    /** The photos permission, asked for by the studio's gallery through PermissionActivity: the user allows it on the system's dialog. */
    private fun allowPhotos(studio: ActivityController<StudioActivityV2>) {
        val ask = shadowOf(studio.get()).nextStartedActivityForResult
        studio.pause()
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, ask.intent).setup()
        val request = shadowOf(screen.get()).lastRequestedPermission
        device.grantPermissions(*request.requestedPermissions)
        screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        screen.pause().stop().destroy()
        shadowOf(studio.get()).receiveResult(ask.intent, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        studio.resume()
    }

    @Test
    fun addTapPickEditAndPublish() {
        Robolectric.setupContentProvider(OnePictureGallery::class.java, MediaStore.AUTHORITY)
        val lena = app.signIn("lena@example.org", "lena-pass-1")
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup()
        val main = menu!!.get()
        main.findViewById<View>(R.id.contentButton).tap()
        app.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // As on a device, the main screen leaves before the studio is created.
        menu!!.pause()
        studio = Robolectric.buildActivity(StudioActivityV2::class.java, shadowOf(main).nextStartedActivity).setup()
        val screen = studio!!.get()
        assertTrue(screen.screen() is StudioContentChoiceFragment)

        val tiles = screen.findViewById<RecyclerView>(R.id.rvStorageContentList)
        tiles.firstRow()!!.findViewById<View>(R.id.tvPermissionButton).tap()
        allowPhotos(studio!!)
        app.waitFor { tiles.firstRow()?.id == R.id.clStorageContentRoot }
        // The toolbar opens the folders: Recents, then the picture's own folder, which is chosen.
        screen.findViewById<View>(R.id.clPickToolbar).tap()
        val folders = screen.findViewById<RecyclerView>(R.id.rvStorageFoldersList)
        // A folder's row fills the list: the rows are shown one at a time.
        fun folderRow(at: Int) = folders.apply { scrollToPosition(at) }.laidOutRows().first()
        assertEquals(listOf("Recents", "Camera"), List(folders.adapter!!.itemCount) { folderRow(it).findViewById<TextView>(R.id.tvFolderName).text.toString() })
        folderRow(1).findViewById<View>(R.id.clStorageFoldersRoot).tap()
        app.waitFor { tiles.firstRow()?.id == R.id.clStorageContentRoot }
        tiles.firstRow()!!.tap()
        app.waitFor { screen.screen() is StudioEditingFragment }
        screen.findViewById<View>(R.id.tvNext).tap()
        app.waitFor { screen.screen() is StudioPublishFragment }
        screen.findViewById<EditText>(R.id.videoDescription).setText("Monday again #monday #cats")
        screen.findViewById<View>(R.id.tvNext).tap()

        // The upload is handed to PublishService, and the main screen opens on the post being published.
        app.waitFor { device.peekNextStartedService() != null }
        assertEquals(MenuActivity::class.java.name, device.nextStartedActivity.component!!.className)
        val upload = Robolectric.buildService(PublishService::class.java, device.nextStartedService).create().startCommand(0, 1)
        app.waitFor { profilePosts(lena).any { it.tags.toList() == listOf("monday", "cats") } }
        upload.destroy()
    }

    /** Signed out, the studio sends me to sign in first; back from it signed in, the studio opens. */
    @Test
    fun signInFirstThenTheStudioOpens() {
        studio = Robolectric.buildActivity(StudioActivityV2::class.java).setup()
        val screen = studio!!.get()
        assertEquals(AuthActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        studio!!.pause()
        assertFalse(screen.isFinishing)
        app.signIn("lena@example.org", "lena-pass-1")
        studio!!.resume()
        app.waitFor { screen.screen() is StudioContentChoiceFragment }
    }

    /** A page link shared from another app: the backend's link import finds its picture, which opens in the editing screen. */
    @Test
    fun aSharedLinkIsImported() {
        app.signIn("lena@example.org", "lena-pass-1")
        val post = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", "work", 20, null, null, cb) }.ok().getList().single()
        val share = Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), StudioActivityV2::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://videoapp.example/content/${post.id}")
        studio = Robolectric.buildActivity(StudioActivityV2::class.java, share).setup()
        val screen = studio!!.get()
        app.waitFor { screen.screen() is StudioEditingFragment }
        val picked = screen.screen()!!.requireArguments().getParcelable<StudioMediaContent>(StudioEditingFragment.MEDIA_CONTENT_KEY)!!
        assertEquals(post.url to "image/png", picked.id to picked.mimeType)
    }

    /** From my profile I open my post; its menu deletes it after I confirm, and the profile shows again. */
    @Test
    fun deleteMyPostFromItsMenu() {
        val lena = app.signIn("lena@example.org", "lena-pass-1")
        val clip = profilePosts(lena).single()
        menu = Robolectric.buildActivity(MenuActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java)
            .putExtra(MenuController.INTENT_START_FRAGMENT, MainMenuItem.MY_PROFILE)).setup()
        val main = menu!!.get()
        val grid = main.findViewById<RecyclerView>(R.id.contentView)
        app.waitFor { grid.firstRow()?.findViewById<View>(R.id.thumb) != null }
        grid.firstRow()!!.tap()
        app.waitFor { main.findViewById<View>(R.id.imageViewMoreFullscreen) != null }
        main.findViewById<View>(R.id.imageViewMoreFullscreen).tap()

        val actions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.share_sheet_recycler)
        val delete = main.getString(R.string.share_action_delete)
        (0 until actions.childCount).map { actions.getChildAt(it) }.single { it.findViewById<TextView>(R.id.shareActionTitle).text == delete }.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).tap()
        app.waitFor { profilePosts(lena).none { it.id == clip.id } }
        app.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentFrame) is OwnProfileFragment }
    }
}
