/*
 * A string resource id with vararg string arguments; as a plain class it compares by identity.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.StringRes

class TextItem(
    @StringRes val resourceId: Int,
    vararg val extraMultipliers: String,
)
