/*
 * One page of Category items with its paging, as a named type.
 */
package mobi.garlavel.rest.content

class CategoryList : PagingList<Category>()
