/*
 * Holds a list of covers with paging state; the copy constructor puts the source's items into a
 * new list.
 */
package mobi.garlavel.rest.content

class CoverList : PagingList<Cover> {

    @JvmOverloads
    constructor(src: CoverList? = null) {
        if (src == null) {
            items = ArrayList()
            paging = Paging()
        } else {
            items = ArrayList(src.items)
            paging = Paging(src.paging)
        }
    }

}
