/*
 * Runs as a background work job that fakes an incoming push notification with randomized fields
 * and passes it to the injected PushHandlerDelegate. performJob calls randomNotification, which
 * builds a string map from helper generators that share one Random. The map holds a content entry
 * from a fixed list, a number, a lorem ipsum slice, two hex colors and an optional sound pair.
 */
package mobi.garlavel.debugpanel

import android.content.Context
import android.graphics.Color

import androidx.work.Data
import androidx.work.WorkerParameters

import javax.inject.Inject

import kotlin.random.Random

import mobi.garlavel.notifications.handlers.PushHandlerDelegate
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

import org.json.JSONObject

class NotificationWork(context: Context, params: WorkerParameters) :
    AppBandmasterNeededBaseWork(context, params) {

    /**
     * Always reports success once handle returns. pushHandlerDelegate is lateinit, so it must be
     * injected before this runs or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun performJob(params: Data): Result {
        pushHandlerDelegate.handle(randomNotification())
        return Result.success()
    }

    companion object {
        const val TAG: String = "NotificationWork"
        /**
         * The null entry means no sound key is added, so silent, default and none each have a
         * one-in-three chance when randomSound draws from this array.
         */
        val sounds: Array<Pair<String, String>?> = arrayOf(
            "sound" to "silent",
            "sound" to "default",
            null
        )
        /**
         * Each entry pairs a content id with a thumbnail address, and randomContent picks one
         * uniformly.
         */
        private val notificationContents = arrayOf(
            NotificationContent(
                contentId = "SQ5zo1D28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/4b16727a512ddea6e5609e056b0d3a1805db74bda64cd321d5754ad8996b1721_1.jpg"
            ),
            NotificationContent(
                contentId = "5v9PZCA28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/03eccb9fbbb44ecce871f25df873b5ef25d2175ca73fe8310a3eea78d9eb64b8_1.jpg"
            ),
            NotificationContent(
                contentId = "iNCN2I928",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/c0097c9d58562d0af9e2ef1324fcd95d9ec6dfc5ef8a2f46671c55569d9470e1_1.jpg"
            ),
            NotificationContent(
                contentId = "IiDVnnE28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/b810e1366408ea57f3824e49e26fd3fd76983f9207cf68bd8efc6a9a64557c78_1.jpg"
            ),
            NotificationContent(
                contentId = "O64Nx2E28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/54654f16e09d3216564267453e7319ae7c2ad25e816f310d2fadd72bc277957e_1.jpg"
            ),
            NotificationContent(
                contentId = "JSJipkB28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/1a2cec909215812aaca10ccf52a994637098bea59b0974bd758a04fbd6417c44_1.jpg"
            ),
            NotificationContent(
                contentId = "SjbUeGF28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/092622c55b78fd79afda8b76b11f17529afb2a0642668b586dadf8273eef090c_1.jpg"
            ),
            NotificationContent(
                contentId = "aHOLlLA28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/87b4b65bacef30aeb109fd82d5c46b37282335ac15e989a8f6ac332cfac08297_1.jpg"
            ),
            NotificationContent(
                contentId = "vqDbpu528",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/e1697c63256552ebedcec03abf7c77228355a68ed29deb1fded1d27bf16997a5_1.jpg"
            ),
            NotificationContent(
                contentId = "j6oi0fA28",
                thumb = "https://imageproxy.example/crop:x-20,crop:square,resize:160x,quality:90x75/images/feb5df72b428288a636dc6024aef43ad97e730fa1a94b43cb0b8091cf824cc0b_1.jpg"
            )
        )
    }

    @Inject
    lateinit var pushHandlerDelegate: PushHandlerDelegate

    /**
     * One shared generator, the library default, backs every random choice in this worker.
     */
    private val random: Random = Random.Default

    private fun randomColor(): String {
        // Color.rgb sets the alpha byte to 0xFF, so masking with 0x00FFFFFF keeps only red, green
        // and blue before %06X pads the value to six hex digits. For example, rgb(255, 0, 16)
        // gives 0xFFFF0010, which masks to 0xFF0010 and formats as FF0010.
        return String.format("%06X", Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) and 0x00FFFFFF)
    }

    private fun randomNotification(): Map<String, String> {
        val content = randomContent()
        // Every value is a string: the number is stringified, and the context and color objects
        // are serialized JSON, so the result fits Map<String, String>.
        return mapOf(
            "t" to "11",
            "num" to randomNumber().toString(),
            "text" to randomText(),
            "thumbUrl" to content.thumb,
            "context" to JSONObject().apply {
                put("achievementId", "5cffa5dfeb8f1b00242c06f4")
                put("location", "https://www.google.com")
                put("contentId", content.contentId)
            }.toString(),
            "color" to JSONObject().apply {
                put("text", randomColor())
                put("background", randomColor())
            }.toString(),
        ).run {
            // Adding the pair to the read-only map returns a new map with a sound key; when the
            // draw is null, the map is returned unchanged.
            val soundValue = randomSound()
            if (soundValue != null) {
                this + soundValue
            } else {
                this
            }
        }
    }

    private fun randomContent(): NotificationContent {
        val content = notificationContents.random(random)
        // Half the time copy replaces the thumbnail with an empty string, which leaves the shared
        // array entry untouched.
        return if (random.nextBoolean()) {
            content.copy(thumb = "")
        } else {
            content
        }
    }

    /**
     * The upper bound is exclusive, so the number ranges from 1 to 999.
     */
    private fun randomNumber(): Int = random.nextInt(1, 1000)

    private fun randomText(): String {
        val text =
            "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged."
        // first is at most 345, so first + 20 is at most 365 and the lower bound stays below the
        // exclusive upper bound of 367. The slice is 20 to 366 characters long; for example, first
        // = 100 gives an end between 120 and 366.
        val first = random.nextInt(0, 346)
        return text.substring(first, random.nextInt(first + 20, 367))
    }

    private fun randomSound(): Pair<String, String>? = sounds.random(random)

    data class NotificationContent(
        val contentId: String,
        val thumb: String
    )
}
