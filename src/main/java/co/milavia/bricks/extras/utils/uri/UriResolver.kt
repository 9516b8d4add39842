package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.FileInfo

/** Turns a uri of one kind into a local file, or gives null for a uri it does not handle. */
interface UriResolver {

    fun resolveUri(context: Context, uri: Uri): FileInfo?
}
