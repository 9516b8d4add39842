/*
 * Supplies the pages of the search pager: tags and users always, plus open-chat groups when both
 * criteria allow it. Each page is created on demand and seeded with the current query, and
 * setQuery pushes a new query to every page already held. Page positions equal the SEARCH_*
 * constants, so the order of fragmentTypes must follow them.
 */
package mobi.garlavel.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.views.pager.FragmentStatePagerAdapterLimited;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;
import mobi.garlavel.messenger2.ui.search.NewExploreSearchOpenChatsFragment;
import mobi.garlavel.search.tag.TagSuggestFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapterLimited {

    /**
     * Page types in position order; its size is the page count, 2 or 3.
     */
    private final List<Integer> fragmentTypes = new ArrayList<>();
    /**
     * Last query passed to setQuery, null until then; getItem hands it to each newly created page.
     */
    private String query;

    private NewChatCriterion newChatCriterion;
    public static final int SEARCH_TAGS = 0;
    public static final int SEARCH_IFUNNYERS = 1;
    public static final int SEARCH_GROUPS = 2;

    public SearchPagerAdapter(FragmentManager fm, OpenChatAnnouncementExploreCriterion openChatAnnouncementExploreCriterion, NewChatCriterion newChatCriterion) {
        super(fm);
        this.newChatCriterion = newChatCriterion;
        fragmentTypes.add(SEARCH_TAGS);
        fragmentTypes.add(SEARCH_IFUNNYERS);

        // The groups page is added only when both the explore flag and the new-chats flag are on;
        // otherwise the pager has two pages.
        if (openChatAnnouncementExploreCriterion.isOpenChatAnnouncementExploreEnabled()) {
            boolean newChatsEnabled = newChatCriterion.isNewChatsEnabled();
            if (newChatsEnabled) {
                fragmentTypes.add(SEARCH_GROUPS);
            }
        }
    }

    @Override
    public int getCount() {
        return fragmentTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        SearchAdapterFragment fragment;
        // Switches on the position itself rather than reading fragmentTypes, which relies on
        // position i holding type i; any other position throws.
        switch (position) {
            case SEARCH_TAGS:
                fragment = new TagSuggestFragment();
                break;
            case SEARCH_IFUNNYERS:
                fragment = new SearchUserFragment();
                break;
            case SEARCH_GROUPS:
                fragment = new NewExploreSearchOpenChatsFragment();
                break;
            default:
                throw new IllegalArgumentException();
        }

        // Seeds the new page with the query set so far, which may still be null.
        fragment.updateSearchParams(query);

        return fragment;
    }

    public SearchAdapterFragment getFragment(int position) {
        // Out-of-range positions return null instead of throwing, so callers must check for null.
        if (position >= 0 && position < getFragments().size()) {
            return (SearchAdapterFragment) getFragments().get(position);
        }
        return null;
    }

    public void setQuery(String query) {
        this.query = query;
        // Only pages that getFragment finds receive the update; pages created later get the stored
        // query through getItem.
        for (int i = 0; i < getCount(); i++) {
            SearchAdapterFragment fragment = getFragment(i);
            if (fragment != null) {
                fragment.updateSearchParams(query);
            }
        }
    }

    @Override
    public int getFragmentPosition(Object item) {
        // Maps a page back to its position by its class, and returns -1 for any other object.
        if (item instanceof TagSuggestFragment) {
            return SEARCH_TAGS;
        } else if (item instanceof SearchUserFragment) {
            return SEARCH_IFUNNYERS;
        } else if (item instanceof NewExploreSearchOpenChatsFragment) {
            return SEARCH_GROUPS;
        }
        return -1;
    }
}
