/*
 * Shows stream channels as RecyclerView rows in a one- or multi-column layout, each with name,
 * country, a banner text derived from the country code and a logo loaded with Glide. When a logo
 * load fails, the image view is hidden and a colored box with the channel's initials is shown
 * instead. A channel with no logo keeps an empty image view. A tap goes to the list listener as a
 * radio-stream request, and deleteItem and changeName edit the shared list and redraw every row.
 */
package com.calretra.thundernote.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.stream.StreamHelper;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Channel}
 */
public class StreamChannelAdapter extends RecyclerView.Adapter<StreamChannelAdapter.ViewHolder>
    implements AdapterListener {

  /**
   * Held by reference, so removals and renames here change the caller's list as well.
   */
  private final List<Channel> mValues;
  private final OnListFragmentInteractionListener mListener;
  /**
   * The fragment is passed to Glide.with, which ties each logo request to the fragment's
   * lifecycle, and supplies the Context for processCover.
   */
  private final BaseFragment mContext;
  private final AdapterListener mAdapter;
  /**
   * A value of 1 selects the single-row layout and any other value the multi layout; no item is
   * resized.
   */
  int mColumnNumbers;

  public StreamChannelAdapter(List<Channel> items, int mColumnNumbers, BaseFragment context, OnListFragmentInteractionListener listener) {
    mValues = items;
    mListener = listener;
    mContext = context;
    mAdapter = this;
    this.mColumnNumbers = mColumnNumbers;
  }

  /**
   * The layout depends on mColumnNumbers alone, so viewType is ignored and every row of one
   * adapter shares a layout.
   */
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    if (this.mColumnNumbers == 1) {
      view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_streamchannel_single_home_row, parent, false);
    } else {
      view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_streamchannel_multi_home_row, parent, false);
    }
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    // Set first because the Glide failure callback and the click listener read the channel from
    // the holder later.
    holder.mItem = mValues.get(position);
    holder.mName.setText(holder.mItem.getName());
    holder.mCountry.setText(holder.mItem.getCountry());
    String banner = StreamHelper.getCountryBanner(holder.mItem.getCountryCode());
    holder.mBanner.setText(banner);

    // The logo is loaded only when non-empty. With no logo, any earlier load is cleared and the
    // initials box is hidden.
    if (ObjectUtils.isNotEmpty(holder.mItem.getLogo())) {
      // The logo is fitted inside the view with centerInside, and the decoded resource is cached
      // on disk so rebinding the same logo need not fetch it again.
      Glide.with(mContext)
              .setDefaultRequestOptions(
                      new RequestOptions()
                              .timeout(3000)
              )
              .load(holder.mItem.getLogo())
              .centerInside()
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .apply(RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT))
              .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                  // The failure path swaps the image view for the initials box and colors it, all
                  // through SingleContext.context.
                  holder.mCover.setVisibility(View.GONE);
                  holder.mCoverGenerated.setVisibility(View.VISIBLE);
                  holder.mCoverGenerated.setBackgroundColor(SingleContext.context.getColor(R.color.bg_cover_radio));
                  holder.mCoverGeneratedText.setTextColor(SingleContext.context.getColor(R.color.white));
                  try {
                    if (ObjectUtils.isNotEmpty(holder.mItem.getName())) {
                      // Initials are the first letters of the first two space-separated words, or
                      // else the first two characters, upper-cased. Example: "Radio Uno" gives
                      // "RU", "Jazz" gives "JA" and "X" stays "X". Surrounding spaces are
                      // trimmed and a run of spaces counts as a single separator, so no word is
                      // empty.
                      String genText = holder.mItem.getName().trim();
                      if (genText.split(" +").length > 1) {
                        genText = genText.split(" +")[0].substring(0, 1) + genText.split(" +")[1].substring(0, 1);
                      } else {
                        if (genText.length() > 1) {
                          genText = genText.substring(0, 2);
                        }
                      }
                      genText = genText.toUpperCase();
                      holder.mCoverGeneratedText.setText(genText);
                    }

                  } catch (Exception e1) {}
                  // Returning false leaves the failure to Glide as well, so its target is still
                  // notified after the views are swapped.
                  return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                  // False lets Glide put the drawable into mCover as usual.
                  return false;
                }
              })
              .into(holder.mCover);
      // Shown, with the initials box hidden, as soon as the load starts. The failure callback may
      // swap them again later.
      holder.mCover.setVisibility(View.VISIBLE);
      holder.mCoverGenerated.setVisibility(View.GONE);
    } else {
      // Clearing cancels any request still pending from the holder's previous channel, so that
      // channel's logo cannot land in this row later.
      Glide.with(mContext).clear(holder.mCover);
      holder.mCover.setVisibility(View.VISIBLE);
      holder.mCoverGenerated.setVisibility(View.GONE);
    }

    // The listener reads holder.mItem when tapped and always sends an empty extras map with
    // SHOW_RADIO_STREAM.
    holder.mView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mListener) {
          HashMap extras = new HashMap<>();
          mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SHOW_RADIO_STREAM, extras);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mValues != null ? mValues.size() : 0;
  }

  /**
   * mCover and mCoverGenerated take turns being visible; mItem is the only field rewritten, on
   * each bind.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    public final View mView;
    public final TextView mName;
    public final TextView mCountry;
    public final TextView mBanner;
    public final ImageView mCover;
    public final LinearLayout mCoverGenerated;
    public final TextView mCoverGeneratedText;
    public Channel mItem;

    public ViewHolder(View view) {
      super(view);
      mView = view;
      mName = (TextView) view.findViewById(R.id.name);
      mCountry = (TextView) view.findViewById(R.id.country);
      mBanner = (TextView) view.findViewById(R.id.banner);
      mCover = (ImageView) view.findViewById(R.id.coverView);
      mCoverGenerated = (LinearLayout) view.findViewById(R.id.cover_view_generated);
      mCoverGeneratedText = (TextView) view.findViewById(R.id.cover_view_generated_text);
    }
  }

  /**
   * Removes by index and redraws every row, which restarts each visible row's logo load; an index
   * outside the list throws IndexOutOfBoundsException.
   */
  @Override
  public void deleteItem(int position) {
    mValues.remove(position);
    this.notifyDataSetChanged();
  }

  @Override
  public void changeName(int position, String name) {
    // Renames the channel in place; the initials made after a failed logo load use the new name on
    // the next bind.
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
