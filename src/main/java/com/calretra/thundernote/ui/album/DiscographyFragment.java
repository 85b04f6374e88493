/*
 * Shows one section of an artist's discography, chosen by a type code, as a list or as an
 * empty-state message under a toolbar titled for that section. newInstance stores a copy of the
 * album list and the type in the arguments, and onCreate reads them back. onCreateView then
 * inflates the binding, titles the toolbar and calls renderDiscography. That method filters the
 * albums by their detailed type and sets the visibility of each section's list, message and action
 * button. The host must implement OnListFragmentInteractionListener, which onAttach enforces, and
 * that listener is handed to each adapter built; onDestroyView releases the adapters of the albums
 * and singles lists.
 */
package com.calretra.thundernote.ui.album;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.DiscographyArtistsFragmentBinding;
import com.calretra.thundernote.model.artists.summaryalbums.Album;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnItemClickListener;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.artists.album.AlbumSummaryAdapter;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class DiscographyFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * The host activity as listener, set in onAttach and cleared in onDetach, and passed to each
     * AlbumSummaryAdapter so that taps on rows reach the host.
     */
    private OnListFragmentInteractionListener<Object> mListener;
    /**
     * Set first in onAttach and again in onActivityCreated. renderDiscography runs from
     * onCreateView, which comes before onActivityCreated, so the adapters get the value stored by
     * onAttach.
     */
    private Context mContext;
    private DiscographyArtistsFragmentBinding mDiscographyFragmentBinding;
    private BaseFragment mBaseFragment;
    /**
     * mAlbums and mType are read from the arguments that newInstance sets, so each instance
     * renders its own values, also after it is recreated.
     */
    private List<Album> mAlbums;
    private int mType;

    public DiscographyFragment() {
    }

    /**
     * Type codes: 0 albums, 1 singles, 2 or 3 appearances. The list and type go into the fragment
     * arguments.
     */
    public static DiscographyFragment newInstance(List<Album> albums, int type) {
        DiscographyFragment fragment = new DiscographyFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because Bundle.putSerializable needs a Serializable
        // value; a null list makes the ArrayList constructor throw here.
        args.putSerializable("albums", new ArrayList<>(albums));
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; the unchecked cast relies on the value stored
        // under "albums" being that list.
        mAlbums = (List<Album>) getArguments().getSerializable("albums");
        mType = getArguments().getInt("type");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned root view
        // itself.
        mDiscographyFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.discography_artists_fragment, container, false);

        // The toolbar ViewModel is scoped to this fragment, so each DiscographyFragment gets its
        // own instance.
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        // The title follows the same type codes as newInstance; any other type leaves the title
        // empty.
        String title = "";
        if (mType == 0) {
            title = SingleContext.context.getString(R.string.albums);
        } else if (mType == 1) {
            title = SingleContext.context.getString(R.string.singles);
        } else if (mType == 2 || mType == 3) {
            title = SingleContext.context.getString(R.string.appears_in);
        }
        toolbarViewModel.renderToolbar(title, 0, null, this);
        mDiscographyFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);

        mBaseFragment = this;
        // mAlbums must already be set here, which holds because onCreate runs before onCreateView.
        renderDiscography(mAlbums);
        return mDiscographyFragmentBinding.getRoot();
    }


    /**
     * render data discography
     */
    private void renderDiscography(List<Album> discography) {
        // Each album goes into at most one of three buckets by its detailed type: 0 albums, 1
        // singles, 2 or 3 appearances, and any other value is dropped. For example, detailed types
        // [0, 1, 3, 5] give one album, one single and one appearance, and the item with 5 appears
        // in no section.
        List<Album> albums = new ArrayList<>();
        List<Album> singles = new ArrayList<>();
        List<Album> appears = new ArrayList<>();

        for (Album album : discography) {
            if (album.getDetailedType() == 0) {
                albums.add(album);
            } else if (album.getDetailedType() == 1) {
                singles.add(album);
            } else if (album.getDetailedType() == 2 || album.getDetailedType() == 3) {
                appears.add(album);
            }
        }

        // Only the bucket matching mType is shown. In every branch for types 0 to 3, all nine
        // views (three lists, three empty messages, three action buttons) end with an explicit
        // visibility, and the action buttons always end hidden. For any other type nothing is
        // changed and the layout's own visibilities remain.
        if (mType == 0) {
            if (CollectionUtils.isNotEmpty(albums)) {
                // A new adapter is built over the filtered list with the host listener, so taps on
                // rows are reported through mListener.
                AlbumSummaryAdapter adapter = new AlbumSummaryAdapter(albums, mContext, 2, mListener);
                mDiscographyFragmentBinding.albums.setAdapter(adapter);
                mDiscographyFragmentBinding.albums.setVisibility(View.VISIBLE);
                mDiscographyFragmentBinding.noAvailableAlbum.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAlbum.setVisibility(View.GONE);

                mDiscographyFragmentBinding.noAvailableSingles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.singles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnSingles.setVisibility(View.GONE);

                mDiscographyFragmentBinding.appears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAppears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAppears.setVisibility(View.GONE);
            } else {
                // With no matching items, the section's empty message is shown in place of its
                // list.
                mDiscographyFragmentBinding.albums.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAlbum.setVisibility(View.VISIBLE);
                mDiscographyFragmentBinding.appears.setVisibility(View.VISIBLE);
                mDiscographyFragmentBinding.actionBtnAlbum.setVisibility(View.GONE);

                mDiscographyFragmentBinding.noAvailableSingles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.singles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnSingles.setVisibility(View.GONE);

                mDiscographyFragmentBinding.appears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAppears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAppears.setVisibility(View.GONE);
            }

        } else if (mType == 1) {
            if (CollectionUtils.isNotEmpty(singles)) {
                AlbumSummaryAdapter adapter = new AlbumSummaryAdapter(singles, mContext, 2, mListener);
                mDiscographyFragmentBinding.singles.setAdapter(adapter);
                mDiscographyFragmentBinding.singles.setVisibility(View.VISIBLE);
                mDiscographyFragmentBinding.noAvailableSingles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnSingles.setVisibility(View.GONE);

                mDiscographyFragmentBinding.albums.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAlbum.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAlbum.setVisibility(View.GONE);

                mDiscographyFragmentBinding.appears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAppears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAppears.setVisibility(View.GONE);
            } else {
                mDiscographyFragmentBinding.singles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableSingles.setVisibility(View.VISIBLE);
                mDiscographyFragmentBinding.actionBtnSingles.setVisibility(View.GONE);

                mDiscographyFragmentBinding.albums.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAlbum.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAlbum.setVisibility(View.GONE);

                mDiscographyFragmentBinding.appears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAppears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAppears.setVisibility(View.GONE);
            }

        } else if (mType == 2 || mType == 3) {
            if (CollectionUtils.isNotEmpty(appears)) {
                AlbumSummaryAdapter adapter = new AlbumSummaryAdapter(appears, mContext, 2, mListener);
                mDiscographyFragmentBinding.appears.setAdapter(adapter);
                mDiscographyFragmentBinding.appears.setVisibility(View.VISIBLE);
                mDiscographyFragmentBinding.noAvailableAppears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAppears.setVisibility(View.GONE);

                mDiscographyFragmentBinding.albums.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAlbum.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAlbum.setVisibility(View.GONE);

                mDiscographyFragmentBinding.noAvailableSingles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.singles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnSingles.setVisibility(View.GONE);
            } else {
                mDiscographyFragmentBinding.appears.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAppears.setVisibility(View.VISIBLE);
                mDiscographyFragmentBinding.actionBtnAppears.setVisibility(View.GONE);

                mDiscographyFragmentBinding.albums.setVisibility(View.GONE);
                mDiscographyFragmentBinding.noAvailableAlbum.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnAlbum.setVisibility(View.GONE);

                mDiscographyFragmentBinding.noAvailableSingles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.singles.setVisibility(View.GONE);
                mDiscographyFragmentBinding.actionBtnSingles.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a tapped item to the host with the album-show action and an empty extras map. The cast
     * requires mContext to be a MainActivity; any other host makes it throw ClassCastException.
     */
    private class TopAlbumClickListeAClass implements OnItemClickListener {
        @Override
        public void onClick(Object item, int position) {
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            ((MainActivity) mContext).onListFragmentInteraction(item, UtilsConstants.ALBUM_SHOW_ACTION, stringObjectMap);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Attaching fails with a RuntimeException unless the host implements the listener, so the
        // cast below cannot fail.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach keeps this fragment from holding on to the old
        // activity.
        mListener = null;
    }

    private void initToolbar() {
        mToolbarEffectBinding();
    }

    /**
     * Does nothing while the binding is null, so it has to run after onCreateView. When the
     * binding exists, it installs a scroll listener that changes the toolbar background in steps
     * as the content scrolls.
     */
    public void mToolbarEffectBinding() {
        if (mDiscographyFragmentBinding != null) {
            mDiscographyFragmentBinding.nestedScrollView.setOnScrollChangeListener(
                    (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        if (mDiscographyFragmentBinding != null) {
                            // The bands are 40 pixels wide, starting at 44: below 44 the toolbar
                            // is transparent, each later band uses toolbar_transparent1 to 5, and
                            // from 244 on it uses toolbar_transparent6. For example, scrollY 100
                            // is not below 84 but is below 124, so toolbar_transparent2 is used.
                            if (scrollY < 44) {
                                mDiscographyFragmentBinding.toolbar.toolbar
                                        .setBackgroundResource(android.R.color.transparent);
                            } else if (scrollY < 84) {
                                mDiscographyFragmentBinding.toolbar.toolbar
                                        .setBackgroundResource(R.color.toolbar_transparent1);

                            } else if (scrollY < 124) {
                                mDiscographyFragmentBinding.toolbar.toolbar
                                        .setBackgroundResource(R.color.toolbar_transparent2);

                            } else if (scrollY < 164) {
                                mDiscographyFragmentBinding.toolbar.toolbar
                                        .setBackgroundResource(R.color.toolbar_transparent3);
                            } else if (scrollY < 204) {
                                mDiscographyFragmentBinding.toolbar.toolbar
                                        .setBackgroundResource(R.color.toolbar_transparent4);
                            } else if (scrollY < 244) {
                                mDiscographyFragmentBinding.toolbar.toolbar
                                        .setBackgroundResource(R.color.toolbar_transparent5);
                            } else {
                                mDiscographyFragmentBinding.toolbar.toolbar
                                        .setBackgroundResource(R.color.toolbar_transparent6);
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ObjectUtils.isNotEmpty acts as a null check on the views and adapters. A list's adapter
        // is null when this fragment's type never filled it, such as the albums list of a singles
        // fragment, and then that block is skipped.
        if (ObjectUtils.isNotEmpty(mDiscographyFragmentBinding.albums)
                && ObjectUtils.isNotEmpty(mDiscographyFragmentBinding.albums.getAdapter())) {
            mDiscographyFragmentBinding.albums.getAdapter().onDetachedFromRecyclerView(mDiscographyFragmentBinding.albums);
            // Setting the adapter to null makes the list let go of its adapter when the view is
            // torn down.
            mDiscographyFragmentBinding.albums.setAdapter(null);
        }

        if (ObjectUtils.isNotEmpty(mDiscographyFragmentBinding.singles)
                && ObjectUtils.isNotEmpty(mDiscographyFragmentBinding.singles.getAdapter())) {
            mDiscographyFragmentBinding.singles.getAdapter().onDetachedFromRecyclerView(mDiscographyFragmentBinding.singles);
            mDiscographyFragmentBinding.singles.setAdapter(null);
        }
    }
}
