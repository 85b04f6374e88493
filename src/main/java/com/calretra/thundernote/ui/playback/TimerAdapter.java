package com.calretra.thundernote.ui.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Adapter for {@link AdapterView} that contains the list of timer available for the player.
 */
public class TimerAdapter extends BaseAdapter {

    List<String> mTimerOptions;
    int mSelected;
    Context mContext;
    OnListFragmentInteractionListener mListener;

    /**
     * Construct a list of timer.
     * @param timerOptions The list of {@link String} to be showed on the dialog.
     * @param selected The position of the selected item
     * @param context The {@link Context}
     * @param listener The {@link OnListFragmentInteractionListener} to manage click event of the time.
     */
    public TimerAdapter(List<String> timerOptions, int selected, Context context, OnListFragmentInteractionListener listener) {
        mTimerOptions = timerOptions;
        mSelected = selected;
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        if (CollectionUtils.isNotEmpty(mTimerOptions)) {
            return mTimerOptions.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mTimerOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so its text color and click listener are always
        // set anew.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timer_row, parent, false);
        ((TextView) view.findViewById(R.id.quality_description)).setText(mTimerOptions.get(position));
        // Only the row at mSelected gets the highlight color; every other row is white.
        if (position == mSelected) {
            ((TextView) view.findViewById(R.id.quality_description)).setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
        } else {
            ((TextView) view.findViewById(R.id.quality_description)).setTextColor(mContext.getResources().getColor(R.color.white));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.dLog("TAG", "clicked");
                // The selection moves and the rows redraw at once, so the new highlight appears
                // before the listener runs.
                mSelected = position;
                notifyDataSetChanged();

                // The listener fires 300 ms later on the main looper, after the highlight has
                // redrawn. The position is passed as both item and mode.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onListFragmentInteraction(position, position, null);
                    }
                }, 300);
            }
        });
        return view;
    }
}
