/*
 * Backs a list of audio quality labels in which exactly the row whose index equals mSelected is
 * checked and highlighted. A tap on a row or on its checkbox writes the index into the first
 * stored Setting, makes that row the selected one, redraws the list and passes the index to the
 * listener. Only a row tap also sets AppConfig.AUDIO_QUALITY, so a tap on the checkbox alone
 * leaves that global unchanged.
 */
package com.calretra.thundernote.ui.playback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.settings.Setting;
import com.calretra.thundernote.repository.datasource.settings.SettingsDao;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class QualityAdapter extends BaseAdapter {

    /**
     * Labels shown one per row; a null or empty list gives a count of 0.
     */
    List<String> mQualities;
    /**
     * Index of the checked row; a value outside the list's range leaves every row unchecked.
     */
    int mSelected;
    Context mContext;
    OnListFragmentInteractionListener mListener;

    /**
     * Keeps the given list reference as it is, so later changes to that list show after the next
     * redraw.
     */
    public QualityAdapter(List<String> qualities, int selected, Context context, OnListFragmentInteractionListener listener) {
        mQualities = qualities;
        mSelected = selected;
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isNotEmpty(mQualities)) {
            return mQualities.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mQualities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable if the list is reordered.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Ignores convertView and inflates a fresh row each time, so each row's click listeners
        // capture its own position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.codec_quality_row, parent, false);

        ((TextView) view.findViewById(R.id.quality_description)).setText(mQualities.get(position));

        // The selected row gets a checked box and the highlight color; every other row is reset
        // explicitly, because rows are rebuilt on every notifyDataSetChanged.
        if (position == mSelected) {
            ((CheckBox) view.findViewById(R.id.check)).setChecked(true);
            ((TextView) view.findViewById(R.id.quality_description)).setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
        } else {
            ((CheckBox) view.findViewById(R.id.check)).setChecked(false);
            ((TextView) view.findViewById(R.id.quality_description)).setTextColor(mContext.getResources().getColor(R.color.gray_text));
        }

        ((CheckBox) view.findViewById(R.id.check)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.dLog("TAG", "clicked");

                // The choice is saved before mSelected changes and the list redraws.
                updateQualityDB(position);

                mSelected = position;
                notifyDataSetChanged();

                // The listener gets the position in both index arguments and a null item.
                mListener.onListFragmentInteraction(position, position, null);
            }
        });

        // Row clicks set AppConfig.AUDIO_QUALITY, persist, redraw and notify the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.dLog("TAG", "clicked");

                AppConfig.AUDIO_QUALITY = position;

                updateQualityDB(position);

                mSelected = position;
                notifyDataSetChanged();

                mListener.onListFragmentInteraction(position, position, null);
            }
        });

        return view;
    }

    /**
     * Updates only the first Setting returned by the DAO; if the list is null or empty nothing is
     * saved, though the caller still changes the selection on screen.
     */
    private void updateQualityDB(int position) {
        SettingsDao mSettingsDao = SettingsDao.get(SingleContext.context);
        List<Setting> mSettingList;
        Setting mSetting;
        mSettingList = mSettingsDao.getSetting();
        if (mSettingList != null && mSettingList.size() > 0) {
            mSetting = mSettingList.get(0);
            mSetting.setAudioQuality(position);
            mSettingsDao.update(mSetting);
        }

    }
}
