/*
 * State pager adapter that keeps a weak map from position to the fragments it has handed out, so
 * live fragments can be looked up and refreshed. getItem records each new fragment, destroyItem
 * removes it, and notifyDataSetChanged calls the abstract updateFragmentItem on every live
 * fragment whose position is still valid. getItemPosition uses the same map to tell the pager
 * whether a fragment should stay or be removed.
 */
package com.calretra.thundernote.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.WeakHashMap;

public abstract class FragmentAdvanceStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Weak map from page position to the fragment created for it.
     */
    private WeakHashMap<Integer, Fragment> mFragments = new WeakHashMap<>();

    public FragmentAdvanceStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment getFragmentItem(int position);

    public abstract void updateFragmentItem(int position, Fragment fragment);

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = getFragmentItem(position);

        // Save a reference to the objects automatically
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        if (mFragments.containsKey(position)) {
            mFragments.remove(position);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (Integer key : mFragments.keySet()) {
            // Positions at or past the new count are skipped because their fragments are about to
            // be removed by getItemPosition.
            if (key != null && mFragments.get(key) != null && key < getCount()) {
                updateFragmentItem(key, mFragments.get(key));
            }
        }
    }

    /**
     * With 5 pages and a fragment stored at position 3 this returns 3 and the page stays; if the
     * count falls to 3 it returns POSITION_NONE and the pager destroys it. Fragments not in the
     * map fall back to the default answer.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            int position = findFragmentPositionHashMap((Fragment) object);
            if (position >= 0) {
                if (position >= getCount()) {
                    return POSITION_NONE;
                }
                return position;
            }
        }
        return super.getItemPosition(object);
    }

    /**
     * Matches by identity, not equals, and returns -1 when the fragment is not in the map.
     */
    protected int findFragmentPositionHashMap(Fragment fragment) {

        for (Integer key : mFragments.keySet()) {

            if (key != null && mFragments.get(key) != null) {

                if (mFragments.get(key) == fragment) {
                    return key;
                }


            }
        }
        return -1;
    }

    /**
     * Returns null for positions whose fragment was never created or has already been destroyed.
     */
    public Fragment getFragment(int position) {
        if (mFragments != null) {
            return mFragments.get(position);
        }
        return null;
    }
}
