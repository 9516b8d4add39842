/*
 * Bundle-argument setter that writes the content's id under "arg.content.id", passing null when
 * content is null.
 */
package mobi.garlavel.gallery.items.recycleview.factory.args

import co.`milavia`.bricks.utils.bundle.BundleBuilder
import mobi.garlavel.rest.content.GarlaVel

internal class ContentIdArgsSetter(private val content: GarlaVel?) : (BundleBuilder) -> Unit {

	override fun invoke(bundle: BundleBuilder) {
		bundle.set("arg.content.id", content?.id)
	}
}
