/*
 * Packs two renderer types into one view type by adding 10 to each and joining the two decimal
 * strings, and unpacks it by splitting the digits back apart. For example, types 3 and 5 encode to
 * 1315, which decodes back to (3, 5). The round trip holds only while each type is between 0 and
 * 89, so that each part stays two digits long.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import kotlin.math.abs

internal object DoubleNativeViewTypeUtils {

    fun decodeViewType(viewType: Int): Pair<Int, Int> {
        val firstRendererTypeInt =
            viewType.toString().substring(0, 2)
                .toInt()
        val secondRendererTypeInt =
            viewType.toString().substring(2, 4)
                .toInt()
        val rendererTypes =
            Pair(firstRendererTypeInt - 10, secondRendererTypeInt - 10)
        return rendererTypes
    }

    private fun encodeRendererType(rendererType: Int) : String {
        val renderTypeEncoded =
            (rendererType + 10).toString()
        return renderTypeEncoded
    }

     fun encodeViewType(rendererType1: Int,rendererType2: Int) : Int {
        val rendererTypeEncoded1 = encodeRendererType(rendererType1)
        val rendererTypeEncoded2 = encodeRendererType(rendererType2)
        val viewType =
            (rendererTypeEncoded1 + rendererTypeEncoded2).toInt()
        return viewType
    }

    /**
     * Treats any view type with four decimal digits, ignoring the sign, as packed, so an ordinary
     * view type between 1000 and 9999 would also match.
     */
    fun isItDoubleNativeViewType(viewType: Int) : Boolean {
        val viewTypeString = abs(viewType).toString()
        return viewTypeString.length == 4
    }


}
