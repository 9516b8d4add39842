/*
 * One page of Calendar items with its paging, as a named type.
 */
package mobi.garlavel.rest.content

class CalendarList : PagingList<Calendar>()
