/*
 * Function object that puts its source string into a Bundle under the key "source".
 */
package mobi.garlavel.app.params

import android.os.Bundle

internal class SourceBundleWriter(private val source: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("source", source)
    }
}
