/*
 * Reads explore tabs, tab pages and search results through the Rx REST client against an
 * AppBackend, blocking for the first result, and checks the seeded content each returns.
 * Compilations are filtered through ExploreTwoElementsValidator before their kinds are compared.
 * Each compilation's value.context is cast to the list type its kind carries (GarlaVelList,
 * UserList or TagsList), so a wrong kind fails the test. The last checks pass a tags compilation
 * to TagElementMapper to see which item type a layout name yields.
 */
package mobi.garlavel.explore2

import mobi.garlavel.explore2.ui.element.tags.adapter.list.PagedTagListItem
import mobi.garlavel.explore2.ui.element.tags.adapter.list.TagListItem
import mobi.garlavel.explore2.ui.fragment.element.mapper.TagElementMapper
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator
import mobi.garlavel.rest.content.GarlaVelList
import mobi.garlavel.rest.content.TagsList
import mobi.garlavel.rest.content.UserList
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The explore tabs with the compilations of the open one, read as the explore
 * screen reads them, and the search over users, posts and tags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ExploreJobTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun tabsAndTheirCompilations() {
        // blockingGet waits for the single result; data holds the tab list and the open tab's
        // compilations.
        val tabs = GarlaVelRestRequestRx.ExploreTwo.getTabs(36).blockingGet().data
        assertEquals(listOf("Popular", "Fresh"), tabs.tabs.map { it.title })
        // activeTab is nullable, so !! fails the test if no tab is open. Only compilations the
        // validator accepts are compared.
        val compilations = tabs.activeTab!!.compilations.filter(ExploreTwoElementsValidator()::validate)
        assertEquals(listOf("content", "user", "tag"), compilations.map { it.value.type })
        assertEquals(3, (compilations[0].value.context as GarlaVelList).items.size)
        // The tags compilation lists five tags in alphabetical order.
        assertEquals(listOf("cats", "code", "coffee", "monday", "work"), (compilations[2].value.context as TagsList).items.map { it.tag })
        // Tab position 2 returns a single compilation of 5 posts.
        val fresh = GarlaVelRestRequestRx.ExploreTwo.getTab(2, 36).blockingFirst().data.compilations.single()
        assertEquals(5, (fresh.value.context as GarlaVelList).items.size)
    }

    @Test
    fun searchUsersPostsAndTags() {
        // A search for ka across all kinds returns a single users compilation holding kai.
        val all = GarlaVelRestRequestRx.ExploreTwo.performAllSearch("ka", 20).blockingFirst().data
        assertEquals(listOf("kai"), (all.activeTab!!.compilations.single().value.context as UserList).items.map { it.nick })
        // Tab 2 searches posts; cats finds 2.
        val posts = GarlaVelRestRequestRx.ExploreTwo.performSearchByTab(2, "cats", 20).blockingGet().data
        assertEquals(2, (posts.compilations.single().value.context as GarlaVelList).items.size)
        // With a page size of 2, the users matching a come as lena and omar first.
        val page = GarlaVelRestRequestRx.Search.searchUser("a", 2).blockingFirst().data.users
        assertEquals(listOf("lena", "omar"), page.items.map { it.nick })
        // Passing the first page's next cursor returns the third match, kai.
        val rest = GarlaVelRestRequestRx.Search.searchUser("a", 2, next = page.paging.cursors.next).blockingFirst().data.users
        assertEquals(listOf("kai"), rest.items.map { it.nick })
        // co matches code and coffee but not cats.
        val tags = GarlaVelRestRequestRx.Tags.searchTags("co").blockingFirst().data
        assertEquals(listOf("code", "coffee"), tags.tags.items.map { it.tag })
        // The search's tags come paged; the plain tag layout is a fixed list of six.
        val tagsTab = GarlaVelRestRequestRx.ExploreTwo.performSearchByTab(3, "cats", 20).blockingGet().data.compilations.single()
        assertTrue(TagElementMapper().mapToItem(tagsTab.value, tagsTab.layout) is PagedTagListItem)
        // The same value mapped with a different layout name yields a different item type, so the
        // layout name picks it.
        assertEquals(6, (TagElementMapper().mapToItem(tagsTab.value, "tags_list_vertical") as TagListItem).viewMax)
    }
}
