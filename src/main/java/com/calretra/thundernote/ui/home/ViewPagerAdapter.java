/*
 * Supplies the five pages of the home ViewPager: home, radio, podcasts, the playlists page of the
 * spotify package, and my space. getFragmentItem creates a new fragment for each position, and the
 * typed getters fetch a page through the base adapter's getItem and cast it to the type that
 * getFragmentItem gives for that position.
 */
package com.calretra.thundernote.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calretra.thundernote.ui.FragmentAdvanceStatePagerAdapter;
import com.calretra.thundernote.ui.playlist.MySpaceFragment;
import com.calretra.thundernote.ui.podcast.HomePodcastFragment;
import com.calretra.thundernote.ui.stream.RadioHomeFragment;

public class ViewPagerAdapter extends FragmentAdvanceStatePagerAdapter {

    /**
     * Must equal the number of cases in getFragmentItem, because any position past them returns
     * null.
     */
    private static int NUM_ITEMS = 5;

    public static final int HOME_FRAGMENT_POSITION = 0;
    public static final int RADIO_FRAGMENT_POSITION = 1;
    public static final int PODCAST_FRAGMENT_POSITION = 2;
    public static final int HOME_SPOTIFY_POSITION = 3;
    public static final int MY_SPACE_POSITION = 4;

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getFragmentItem(int position) {
        switch (position) {
            case HOME_FRAGMENT_POSITION:
                return new HomeFragment();
            case RADIO_FRAGMENT_POSITION:
                // Radio and podcast pages are built with the flag set to true, while the other
                // pages use their plain constructors.
                return RadioHomeFragment.newInstance(true);
            case PODCAST_FRAGMENT_POSITION:
                return HomePodcastFragment.newInstance(true);
            case HOME_SPOTIFY_POSITION:
                return new com.calretra.thundernote.ui.spotify.HomePlaylistsFragment();
            case MY_SPACE_POSITION:
                return new MySpaceFragment();
            default:
                return null;
        }
    }

    @Override
    public void updateFragmentItem(int position, Fragment fragment) {
        fragment.getTag();
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    public MySpaceFragment getMySpaceFragment() {
        // getItem is called twice, once for the null check and once for the cast, and the cast
        // holds because position 4 is always built as a MySpaceFragment.
        if(this.getItem(MY_SPACE_POSITION) != null){
            return (MySpaceFragment) this.getItem(MY_SPACE_POSITION);
        }
        return null;
    }

    public HomeFragment getHomeFragment() {
        if(this.getItem(HOME_FRAGMENT_POSITION) != null){
            return (HomeFragment) this.getItem(HOME_FRAGMENT_POSITION);
        }
        return null;
    }

    public com.calretra.thundernote.ui.spotify.HomePlaylistsFragment getHomeSpotifyFragment() {
        if(this.getItem(HOME_SPOTIFY_POSITION) != null){
            return (com.calretra.thundernote.ui.spotify.HomePlaylistsFragment) this.getItem(HOME_SPOTIFY_POSITION);
        }
        return null;
    }

    public Fragment getCurrentPrimaryItem(int position) {
        // Delegates to the base adapter's getFragment, which unlike the typed getters does no
        // cast.
        return this.getFragment(position);
    }

}
