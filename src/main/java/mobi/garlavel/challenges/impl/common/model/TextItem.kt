/*
 * Pairs a string resource id with nullable integer values stored alongside it.
 */
package mobi.garlavel.challenges.impl.common.model

import androidx.annotation.StringRes

class TextItem(@StringRes val resourceId: Int, vararg val multipliers: Int?)
