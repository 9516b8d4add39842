/*
 * Writes the given phone number into a BundleBuilder under the key "phoneNumber" when invoked.
 */
package mobi.garlavel.gallery.items.elements.phone

import co.`milavia`.bricks.utils.bundle.BundleBuilder

internal class PhoneNumberBundleSetter(private val phoneNumber: String) :
    Function1<BundleBuilder, Unit> {
    override fun invoke(createBundle: BundleBuilder) {
        createBundle.set("phoneNumber", phoneNumber)
    }
}
