/*
 * A page of tags, built empty or as a copy of another page.
 */
package mobi.garlavel.rest.content

class TagsList : PagingList<Tag> {

    @JvmOverloads
    constructor(src: TagsList? = null) {
        if (src == null) {
            items = ArrayList()
            paging = Paging()
        } else {
            // A new list and a new paging, so later changes here leave src's own untouched.
            items = ArrayList(src.items)
            paging = Paging(src.paging)
        }
    }
}
