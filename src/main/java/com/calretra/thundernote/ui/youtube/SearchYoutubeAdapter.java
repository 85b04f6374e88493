/*
 * Lists video search tracks in a RecyclerView, one row per Track, showing name, artist, a
 * shortened view count, how long ago it was published and a clock-style duration. Binding also
 * starts a low-resolution cover load unless removeListeners has switched that off. Tapping a row
 * hands the whole list to PlaybackQueue as a temporary queue and reports a play action with the
 * row position to the listener. A long press converts the track into the playlist Track model and
 * opens TrackDialog with this adapter as its AdapterListener. The list given to the constructor is
 * kept and appended to in place by add and addAll.
 */
package com.calretra.thundernote.ui.youtube;

import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.Image;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.tracks.TrackDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchYoutubeAdapter extends RecyclerView.Adapter<SearchYoutubeAdapter.ViewHolder> implements AdapterListener {

    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    private final AdapterListener mAdapter;
    private boolean mDisableListeners;
    private static final String TAG = SearchYoutubeAdapter.class.getName();
    /**
     * Matches ISO 8601 durations whose hour, minute and second parts are each optional; groups 1
     * to 3 hold those numbers, so "PT4M" gives only group 2 = "4".
     */
    private static final Pattern DURATION_PARTS = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?");
    private List<AsyncTask<Image, Void, Image>> imageTasks;

    public SearchYoutubeAdapter(final List<Track> items, final BaseFragment context,
                                final OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        // Gives the anonymous click listeners a reference to the adapter as an AdapterListener.
        mAdapter = this;
        mDisableListeners = false;
        imageTasks = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube__row, parent, false);

        return new ViewHolder(view);
    }


    /**
     * Sets the flag checked in onBindViewHolder, so rows bound afterwards skip image loading, and
     * cancels each task held in imageTasks with interruption allowed.
     */
    public void removeListeners() {
        mDisableListeners = true;
        for (AsyncTask task : imageTasks) {
            if (task != null) {
                task.cancel(true);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so the click handlers use the track bound at this position.
        holder.mItem = mValues.get(position);

        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist());

        String visits = formatVisits(mValues.get(position).getVisits());
        String duration = convertYouTubeDuration(mValues.get(position).getDuration());

        holder.visits.setText(visits + " " + mContext.getResources().getString(R.string.visits));

        String publishAt = formatPublishAt(mValues.get(position).getDate());

        // The localized time_ago text carries a {{:date}} placeholder that is replaced by the age
        // text, such as "3 days".
        String replace = mContext.getString(R.string.time_ago).replace("{{:date}}", publishAt);

        holder.mPublishAt.setText(replace);

        holder.mDuration.setText(duration);

        // The normalized artist and title are used for the cover lookup; the callback loads the
        // URL it is given into the row's image view.
        final String artist = AlertUtils.normalizeArtist(mValues.get(position).getArtist());
        final String trackName = AlertUtils.normalizeArtist(mValues.get(position).getName());

        if (!mDisableListeners) {


            ImageUtils.setTrackImage(artist, trackName,
                    holder.mItem.getUrl(), holder.mCover, ImageUtils.RESOLUTION_LOW,
                    mContext.getContext(),
                    new OnImageLoadedListener() {
                @Override
                public void onLoadedImageView(String url, ImageView imageView) {
                    ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_LOW,
                            SearchYoutubeAdapter.this.mContext.getContext());
                }
            });

        }


        // The position is captured at bind time; add and addAll only append, so earlier positions
        // stay valid.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.

                    final Map<String, Object> data = new HashMap<>();
                    data.put(UtilsConstants.POSITION, position);

                    // The full list becomes the temporary queue, and the position in data tells
                    // the receiver which entry to play.
                    PlaybackQueue.setPlayListBrowserTemp(mValues, null);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION,
                            data);
                }
            }
        });



        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Track track = mValues.get(position);
                TrackDao.get(mContext.getActivity());
                // Only title, artist and the track URL (as cover) are copied into the playlist
                // model for the dialog.
                com.calretra.thundernote.model.playlists.Track item = new com.calretra.thundernote.model.playlists.Track();
                item.setTitle(track.getName());
                item.setArtist(track.getArtist());
                item.setCover(track.getUrl());
                TrackDialog.showTrackOptions(mContext, null, new Integer(-1).longValue(),
                        item,
                        mAdapter,
                        position);
                // Returns true, so the long press is reported as consumed.
                return true;
            }
        });


    }


    /**
     * Parses the count as a long; any failure, null included, is logged and falls back to 1000. At
     * 1,000,000,000 or more the count is divided by a million with an M suffix (2,500,000,000
     * gives "2500.00M"); from 100,000 it is divided by a thousand with K (250,000 gives
     * "250.00K"); lower counts stay plain. String.format uses the default locale, so the decimal
     * separator can vary.
     */
    private String formatVisits(String visits) {
        Long visitsNumber;

        try {
            visitsNumber = Long.valueOf(visits);
        }
        catch(Exception e) {
            Log.e(TAG, "format exception in format visists " + visits, e);
            visitsNumber = 1000L;
        }


        if (visitsNumber >= 1000000000) {
            return String.format("%.2fM", (double) visitsNumber / 1000000);
        }

        if (visitsNumber >= 100000) {
            return String.format("%.2fK", (double) visitsNumber / 1000);
        }

        return String.valueOf(visitsNumber);
    }


    /**
     * Tries three SimpleDateFormat patterns in turn and then the regex. "PT4M13S" parses with the
     * first and gives "04:13"; "PT1H2M3S" fails the first because 'M' is expected after the 1,
     * then parses with the second and gives "01:02:03"; "PT15S" needs the third and gives "00:15";
     * "PT4M" fails all three, and the regex sets minute 4, giving "04:00". Text the regex does not
     * match leaves the cleared calendar and gives "00:00".
     */
    private String convertYouTubeDuration(String duration) {
        Calendar cal = new GregorianCalendar();

        DateFormat formatter = new SimpleDateFormat("\'PT\'mm\'M\'ss\'S\'");

        try {
            Date date = formatter.parse(duration);
            cal.setTime(date);
        } catch (final ParseException e1) {
            try {
                formatter = new SimpleDateFormat("\'PT\'hh\'H\'mm\'M\'ss\'S\'");
                Date date = formatter.parse(duration);
                cal.setTime(date);
            } catch (ParseException e2) {
                try {
                    formatter = new SimpleDateFormat("\'PT\'ss\'S\'");
                    Date date = formatter.parse(duration);
                    cal.setTime(date);
                } catch (ParseException e3) {
                    Matcher m = DURATION_PARTS.matcher(duration);
                    cal.clear();
                    if (m.matches()) {
                        cal.set(Calendar.HOUR_OF_DAY, durationPart(m, 1));
                        cal.set(Calendar.MINUTE, durationPart(m, 2));
                        cal.set(Calendar.SECOND, durationPart(m, 3));
                    }
                }
            }
        }

        // The formatter parsed in the default zone, so reading the fields in that same zone
        // returns the parsed values.
        TimeZone tz = TimeZone.getDefault();

        cal.setTimeZone(tz);

        String durationStr = "";

        // The hour prefix is added only when the 12-hour HOUR field is above zero; all parts are
        // zero-padded to two digits.
        if (cal.get(Calendar.HOUR) > 0) {
            String hourStr = "";
            if (String.valueOf(cal.get(Calendar.HOUR)).length() == 1) {
                hourStr = "0" + cal.get(Calendar.HOUR);
            } else {
                hourStr = cal.get(Calendar.HOUR) + "";
            }

            durationStr += hourStr + ":";
        }

        String minuteStr = "";
        if (String.valueOf(cal.get(Calendar.MINUTE)).length() == 1) {
            minuteStr = "0" + cal.get(Calendar.MINUTE);
        } else {
            minuteStr = cal.get(Calendar.MINUTE) + "";
        }

        durationStr += minuteStr + ":";

        String secondsStr = "";

        if (String.valueOf(cal.get(Calendar.SECOND)).length() == 1) {
            secondsStr = "0" + cal.get(Calendar.SECOND);
        } else {
            secondsStr = cal.get(Calendar.SECOND) + "";
        }

        durationStr += secondsStr;

        return durationStr;
    }



    /**
     * A part missing from the duration counts as zero.
     */
    private static int durationPart(Matcher m, int group) {
        return m.group(group) == null ? 0 : Integer.parseInt(m.group(group));
    }

    /**
     * Expects a timestamp such as year-month-day, 'T', time with milliseconds and an ISO zone, and
     * returns the age in the largest unit that fits. Any parse or other exception leaves the raw
     * input as the result.
     */
    public String formatPublishAt(String publishAt) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        String publishAtText = publishAt;
        try {

            //time in miliseconds
            long timeAt = sdf.parse(publishAt).getTime();
            long now = System.currentTimeMillis();
            long timeDiff = (now - timeAt) / 1000;

            //timeDiff is seconds - constants
            if (timeDiff > 12 * 30 * 24 * 60 * 60) {
                long years = timeDiff / (12 * 30 * 24 * 60 * 60);

                if (years == 1) {
                    return years + " " + mContext.getResources().getString(R.string.year);
                }

                return years + " " + mContext.getResources().getString(R.string.years);
            }

            //months
            if (timeDiff > 30 * 24 * 60 * 60) {
                long months = timeDiff / ( 30 * 24 * 60 * 60);

                if (months == 1) {
                    return months + " " + mContext.getResources().getString(R.string.month);
                }

                return months + " " + mContext.getResources().getString(R.string.months);
            }

            //weeks
            if (timeDiff > 7 * 24 * 60 * 60) {
                long weeks = timeDiff / ( 7 * 24 * 60 * 60);

                if (weeks == 1) {
                    return weeks + " " + mContext.getResources().getString(R.string.week);
                }

                return weeks + " " + mContext.getResources().getString(R.string.weeks);
            }

            //days
            if (timeDiff > 24 * 60 * 60) {
                long days = timeDiff / ( 24 * 60 * 60);

                if (days == 1) {
                    return days + " " + mContext.getResources().getString(R.string.day);
                }

                return days + " " + mContext.getResources().getString(R.string.days);
            }

            //hours
            if (timeDiff > 60 * 60) {
                long hours = timeDiff / ( 60 * 60);

                if (hours == 1) {
                    return hours + " " + mContext.getResources().getString(R.string.hour);
                }

                return hours + " " + mContext.getResources().getString(R.string.hours);
            }

            //seconds
            if (timeDiff == 1) {
                return timeDiff + " " + mContext.getResources().getString(R.string.second);
            }

            // Under an hour the count stays in seconds, and only exactly 1 uses the singular
            // string.
            publishAtText = timeDiff  + " " + mContext.getResources().getString(R.string.seconds);

        } catch (final Exception e) {

        }

        return publishAtText;
    }



    @Override
    public int getItemCount() { return mValues.size(); }

    public void addAll(List<Track> tracks) {
        for (Track track: tracks) {
            add(track);
        }
    }

    public void add(Track track) {
        mValues.add(track);
        // Notifying only the new last index lets the RecyclerView bind just the appended row.
        notifyItemInserted(mValues.size() - 1);
    }

    /**
     * Returns the live backing list, so changes made through it bypass the insertion
     * notifications.
     */
    public Collection<? extends Track> getItems() {
        return mValues;
    }


    @Override
    public void deleteItem(int position) {
    }


    @Override
    public void changeName(int position, String name) {
    }



    /**
     * Looks up each row's views once; mItem is reassigned on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final TextView visits;
        public final TextView mPublishAt;
        public final TextView mDuration;
        public final ImageView mCover;
        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName =  view.findViewById(R.id.name);
            mAuthor =  view.findViewById(R.id.author);
            visits = view.findViewById(R.id.visits);
            mPublishAt =  view.findViewById(R.id.publishAt);
            mDuration =  view.findViewById(R.id.duration);
            mCover = view.findViewById(R.id.coverView);
        }


    }
}
