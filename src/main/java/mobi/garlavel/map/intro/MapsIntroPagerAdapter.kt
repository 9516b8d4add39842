/*
 * Supplies the intro pager with three pages in fixed order, MEMES, PEOPLE, ANONYMOUS, each enum
 * constant building its own fragment. getFragmentPosition maps a fragment back to its page by
 * comparing classes.
 */
package mobi.garlavel.map.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import co.`milavia`.bricks.views.pager.FragmentStatePagerAdapterLimited

class MapsIntroPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapterLimited(fragmentManager) {

    /**
     * fragmentClass must be the class that createFragment returns, or getFragmentPosition cannot
     * find that page.
     */
    enum class MapItems(internal val fragmentClass: Class<out Fragment>) {
        MEMES(IntroFragment1::class.java) {
            override fun createFragment(): Fragment = IntroFragment1()
        },
        PEOPLE(IntroFragment2::class.java) {
            override fun createFragment(): Fragment = IntroFragment2()
        },
        ANONYMOUS(IntroFragment3::class.java) {
            override fun createFragment(): Fragment = IntroFragment3()
        };

        abstract fun createFragment(): Fragment
    }

    private val items = mutableListOf(
        MapItems.MEMES,
        MapItems.PEOPLE,
        MapItems.ANONYMOUS
    )

    /**
     * Builds a new fragment on every call.
     */
    override fun getItem(position: Int): Fragment = items[position].createFragment()

    override fun getCount(): Int = items.size

    // Position of the page whose fragment has the same class as the given item, or -1
    override fun getFragmentPosition(item: Any): Int =
        items.indexOf(items.firstOrNull { it.fragmentClass == item.javaClass })
}
