/*
 * Shows playlists as RecyclerView rows, in a one- or two-column layout chosen by the column count
 * given at construction. Each bind turns reserved playlist names into localized text. It then
 * reads the playlist's tracks from TrackDao to count them and pick a cover, and builds a "by owner
 * - N tracks" line unless the playlist carries its own info text. Covers taken from track data are
 * looked up on an RxJava io thread through renderCover and processCover. A tap goes to the list
 * listener, and a long press on a user playlist opens PlaylistDialog with this adapter, whose
 * deleteItem and changeName edit the shared list and redraw every row.
 */
package com.calretra.thundernote.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Playlist}
 */
public class PlaylistsAdapter extends RecyclerView.Adapter<PlaylistsAdapter.ViewHolder>
    implements AdapterListener {

  /**
   * The list is held by reference, so removals and renames made through deleteItem and changeName
   * also change the caller's list.
   */
  private final List<Playlist> mValues;
  private final OnListFragmentInteractionListener mListener;
  /**
   * The fragment supplies the Context for TrackDao, ImageUtils and the window metrics, fetched
   * with getContext() each time it is needed, and is the host handed to PlaylistDialog.
   */
  private final BaseFragment mContext;
  /**
   * Always this adapter itself, the AdapterListener that showOptions hands to the dialog.
   */
  private final AdapterListener mAdapter;
  /**
   * A value of 1 selects the single-row layout and 2 also resizes each item in onBindViewHolder;
   * any other value gets the multi layout with no resizing.
   */
  int mColumnNumbers;

  public PlaylistsAdapter(List<Playlist> items, int mColumnNumbers, BaseFragment context, OnListFragmentInteractionListener listener) {
    mValues = items;
    mListener = listener;
    mContext = context;
    mAdapter = this;
    this.mColumnNumbers = mColumnNumbers;
  }

  /**
   * The layout depends on mColumnNumbers alone, so viewType is ignored and all rows of one adapter
   * share a layout; attachToRoot false leaves attaching the view to RecyclerView.
   */
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    if (this.mColumnNumbers == 1) {
      view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_playlists_single_home_row, parent, false);
    } else {
      view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_playlists_multi_home_row, parent, false);
    }
    return new ViewHolder(view);
  }

  /**
   * holder.mItem is set first because populateDescription and both listeners read it from the
   * holder. setImages must run before the description is built, since its return value is the
   * track count.
   */
  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    holder.mItem = mValues.get(position);
    String mName = mValues.get(position).getName();

    // Reserved system names map to localized resource strings, but only while
    // SingleContext.context is a MainActivity; otherwise, and for any other name, the stored name
    // is shown as is. Example: "top_playlist_3" shows the text of R.string.top_playlist_3, while a
    // user's "Road trip" stays "Road trip".
    if ("user_track_liked".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.my_liked_tracks);
      }
    } else if ("lately_heard".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.lately_heard);
      }
    } else if ("top_tracks".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_tracks);
      }
    } else if ("viral_tracks".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.viral_track);
      }
    } else if ("top_playlist_0".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_0);
      }
    } else if ("top_playlist_1".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_1);
      }
    } else if ("top_playlist_2".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_2);
      }
    } else if ("top_playlist_3".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_3);
      }
    } else if ("top_playlist_4".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_4);
      }
    } else if ("top_playlist_5".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_5);
      }
    } else if ("top_playlist_6".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_6);
      }
    } else if ("top_playlist_7".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_7);
      }
    } else if ("top_playlist_8".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_8);
      }
    } else if ("top_global_playlist_0".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_0);
      }
    } else if ("top_global_playlist_1".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_1);
      }
    } else if ("top_global_playlist_2".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_2);
      }
    } else if ("top_global_playlist_3".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_3);
      }
    } else if ("top_global_playlist_4".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_4);
      }
    } else if ("top_global_playlist_5".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_5);
      }
    } else if ("top_global_playlist_6".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_6);
      }
    } else if ("top_global_playlist_7".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_7);
      }
    } else if ("top_global_playlist_8".equals(mName)) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        mName = SingleContext.context.getResources().getString(R.string.top_playlist_global_8);
      }
    }
    holder.mName.setText(mName);

    // setImages both starts the cover load and returns the track count, which is 0 for a playlist
    // with no tracks.
    int size = setImages(holder, mValues.get(position).getId());
    String mDescription = populateDescription(holder, size);
    // A non-empty info text on the playlist replaces the computed owner-and-count line entirely.
    mDescription = StringUtils.isNotEmpty(mValues.get(position).getInfo()) ? mValues.get(position).getInfo() : mDescription;
    holder.mDescription.setText(mDescription);

    // Only the two-column layout is resized, to half the screen width. widthPixels / 2 is integer
    // division done before the float conversion. Example: 1080 px wide at density 3 gives half
    // 540, a height of 540 + 150 = 690 px and a width of 540 - 15 = 525 px. The density comes from
    // Resources.getSystem(), not from the fragment.
    if (mColumnNumbers == 2) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) mContext.getContext().getSystemService(Context.WINDOW_SERVICE);
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
      float halfWidth = displayMetrics.widthPixels / 2;
      ViewGroup.LayoutParams params = holder.mView.getLayoutParams();
      params.height = new Float(halfWidth).intValue() + (int) (50 * Resources.getSystem().getDisplayMetrics().density);
      params.width = new Float(halfWidth).intValue() - (int) (5 * Resources.getSystem().getDisplayMetrics().density);
      holder.mView.setLayoutParams(params);
    }

    // The listener reads holder.mItem when tapped, so a recycled holder reports the playlist it
    // was bound to last; extras is always an empty map.
    holder.mView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mListener) {
          HashMap extras = new HashMap<>();
          mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SHOW_PLAYLIST, extras);
        }
      }
    });

    // Returning true consumes the long press, which happens only for playlists whose user id
    // Helper.isUserPlaylist accepts; false lets the view's default long-click handling go on.
    holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // show the options dialog for user playlists
        Playlist playlist = holder.mItem;
        if (Helper.isUserPlaylist(playlist.getUserId())) {
          // Tracks are read again at press time, so the dialog gets the current first track's
          // artist and cover, large cover preferred. With no tracks the artist stays "" and the
          // cover null, and the album is always passed as "".
          List<Track> tracks = TrackDao.get(mContext.getContext()).getTracks(playlist.getId());
          String mArtist = "";
          String mCover = null;
          if (tracks != null && tracks.size() > 0) {
            mArtist = AlertUtils.normalizeArtist(tracks.get(0).getArtist());
            mCover = tracks.get(0).getCover();
            if (tracks.get(0).getLargeCover() != null) {
              mCover = tracks.get(0).getLargeCover();
            }
          }
          showOptions(playlist, mArtist,"", mCover,position);
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Builds the "by owner" line. The owner defaults to the whistle string, becomes the logged-in
   * user's name when they own the playlist, and becomes whistle or spotify for system and copy
   * user ids. A name longer than 16 characters is cut to 15: a 20-character name keeps its first
   * 15, while one of exactly 16 stays whole.
   */
  private String populateDescription(ViewHolder holder, int size) {
    String userId = holder.mItem.getUserId();
    String mUser = SingleContext.context.getResources().getString(R.string.whistle);
    if (userId != null) {
      if (userId.equals(MainActivity.user.getId())) {
        if (MainActivity.user.getName() != null) {
          mUser = MainActivity.user.getName();
          if (mUser.length() > 16) {
            mUser = mUser.substring(0, 15) ;
          }
        }
      } else {
        if (Helper.isUserWhistle(userId)) {
          mUser = SingleContext.context.getResources().getString(R.string.whistle);
        } else if (Helper.isUserSpotify(userId)) {
          mUser = SingleContext.context.getResources().getString(R.string.spotify);
        } else if ("sys_whistle_copy_user".equals(userId) || "sys_album_copy_user".equals(userId)) {
          mUser = SingleContext.context.getResources().getString(R.string.whistle);
        } else if ("sys_spotify_copy_user".equals(userId)) {
          mUser = SingleContext.context.getResources().getString(R.string.spotify);
        }
      }
    }

    // Example in a MainActivity context: owner "Ana" with 3 tracks gives the by string + " Ana - 3
    // " + tracks_for_album, and 1 track uses track_for_album instead. A size of 0 drops the count
    // part. Outside that context fixed English is used, such as "By Ana - 3 tracks".
    String mDescription;
    if (size > 0) {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        String translatedBy = SingleContext.context.getResources().getString(R.string.by);
        String translatedTracks = SingleContext.context.getResources().getString(R.string.tracks_for_album);
        mDescription = translatedBy + " " + mUser + " - " + size + " " + (size == 1 ? SingleContext.context.getResources().getString(R.string.track_for_album) : translatedTracks);
      } else {
        mDescription = "By " + mUser + " - " + size + " tracks";
      }
    } else {
      if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
        String translatedBy = SingleContext.context.getResources().getString(R.string.by);
        mDescription = translatedBy + " " + mUser;
      } else {
        mDescription = "By " + mUser;
      }
    }
    return mDescription;
  }

  /**
   * Returns the app name unless the given id is the logged-in user's, in which case it returns
   * that user's name cut to at most 9 characters; for example "Alexandrina" gives "Alexandri" and
   * "Ana" stays "Ana".
   */
  private String translateUserId(String mUser) {
    String mResult = mContext.getResources().getString(R.string.app_name);
    if (MainActivity.user != null) {
      if (MainActivity.user.getName() != null) {
        if (mUser.equals(MainActivity.user.getId())) {
          int mLength = 9 > MainActivity.user.getName().length() ? MainActivity.user.getName().length() : 9;
          mResult = MainActivity.user.getName().substring(0, mLength);
        }
      }
    }
    return mResult;
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mValues != null ? mValues.size() : 0;
  }

  /**
   * The views are looked up once per inflated layout. mItem is the only field rewritten, on each
   * bind, and the listeners read it from here.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    public final View mView;
    public final TextView mName;
    public final TextView mDescription;
    public final ImageView mCover;
    public Playlist mItem;

    public ViewHolder(View view) {
      super(view);
      mView = view;
      mName = (TextView) view.findViewById(R.id.name);
      mDescription = (TextView) view.findViewById(R.id.description);
      mCover = (ImageView) view.findViewById(R.id.coverView);
    }
  }

  /**
   * Hands PlaylistDialog the playlist id and name, the given artist, album and cover, this adapter
   * as the AdapterListener and the row position that deleteItem and changeName take.
   */
  private void showOptions(
          Playlist playlist,
          String mArtist,
          String mAlbum,
          String mCover,
          int position) {
    PlaylistDialog.showPlaylistOptions(
            this.mContext,
            playlist.getId(),
            playlist.getName(),
            mArtist,
            mAlbum,
            mCover,
            mAdapter,
            position,
            true
    );
  }

  // loads the cover and returns the number of tracks in the playlist
  private int setImages(final ViewHolder holder, Integer playlistId) {
    // The DAO is queried on the calling thread, which during binding is the main thread.
    List<Track> tracks = TrackDao.get(mContext.getContext()).getTracks(playlistId);
    int size = 0;

    // A non-empty custom cover on the playlist wins. Otherwise the first track's large cover is
    // preferred over its small one, and the track's title goes with it for the image lookup. With
    // no tracks, only a custom cover is loaded.
    if (tracks != null && tracks.size() > 0) {
      size = tracks.size();
      String mCover = tracks.get(0).getCover();

      // check if there is a custom cover for the playlist
      if (holder.mItem.getCover() != null && !"".equals(holder.mItem.getCover())) {
        ImageUtils.setImage(holder.mItem.getCover(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
      } else {
        if (tracks.get(0).getLargeCover() != null) {
          mCover = tracks.get(0).getLargeCover();
        }
        renderCover(
                tracks.get(0).getArtist(),
                tracks.get(0).getTitle(),
                mCover,
                holder.mCover,
                ImageUtils.RESOLUTION_MEDIUM,
                mContext.getContext());
      }
    } else {
      if (holder.mItem.getCover() != null && !"".equals(holder.mItem.getCover())) {
        ImageUtils.setImage(holder.mItem.getCover(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
      } else {
        // Clearing the drawable keeps a recycled view from still showing another playlist's cover.
        holder.mCover.setImageDrawable(null);
      }
    }
    return size;
  }

  /**
   * Runs processCover inside an Observable on the io scheduler. The callable always emits false,
   * and that value is logged on the main thread.
   */
  private void renderCover(final String mArtist, final String mTrackName, final String mCover, final ImageView imageView, final int mResolution, final Context context) {
    Observable.fromCallable(() -> {
      processCover(mArtist, mTrackName, mCover, imageView, mResolution, context);
      return false;
    })
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(s -> AppUtils.dLog("",s.toString()));
  }

  /**
   * Removes the playlist by index from the shared list and redraws every row, which reruns each
   * visible row's track query and cover load; an index outside the list throws
   * IndexOutOfBoundsException.
   */
  @Override
  public void deleteItem(int position) {
    mValues.remove(position);
    this.notifyDataSetChanged();
  }

  /**
   * Renames in place; on the next bind the new name is checked against the reserved names like any
   * other.
   */
  @Override
  public void changeName(int position, String name) {
    mValues.get(position).setName(name);
    this.notifyDataSetChanged();
  }

  /**
   * Asks ImageUtils.setTrackImage for an image from artist, title and cover. When its listener
   * reports a URI, that URI is loaded into the same view at medium resolution.
   */
  private void processCover(final String mArtist, final String mTrackName, final String mCover, final ImageView coverView, final int mResolution, final Context mAppContext) {
    ImageUtils.setTrackImage(mArtist, mTrackName, mCover, coverView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext(), new OnImageLoadedListener() {
      @Override
      public void onLoadedImageView(String mUri, ImageView coverView) {
        ImageUtils.setImage(mUri, coverView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
      }
    });
  }
}
