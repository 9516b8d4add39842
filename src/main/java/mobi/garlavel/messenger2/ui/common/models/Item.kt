/*
 * Marker type with no members, implemented by list rows such as ChatItem.
 */
package mobi.garlavel.messenger2.ui.common.models

interface Item
