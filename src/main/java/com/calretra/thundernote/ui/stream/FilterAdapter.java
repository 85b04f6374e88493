/*
 * Feeds a RecyclerView from a list of Filter tags and reports a tap as a reduced copy of the
 * tapped Filter. onBindViewHolder sets the name, paints the cover a random colour and attaches the
 * click handler. Outside list mode it also sizes the row as a square based on the screen width.
 * Screen metrics come from the window manager of the shared SingleContext.context.
 */
package com.calretra.thundernote.ui.stream;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Binds Filter tags; listMode picks a row layout, otherwise square tiles are used. Clicks are
 * reported with type RADIOS_BY_GENRE and a copy of the filter.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private final List<Filter> mValues;
    private final OnListFragmentInteractionListener mListener;
    private boolean mListMode = false;
    private final BaseFragment mContext;

    public FilterAdapter(List<Filter> items, BaseFragment context, boolean listMode,
                         OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mListMode = listMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mListMode) {
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tag_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tag_multi_row, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Kept on the holder so the click handler reports the Filter this recycled view currently
        // shows.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());

        // A new colour is drawn on every bind, so the same tag can change colour when it is
        // scrolled back into view. The colour is always opaque, with red and green in 0 to 199 and
        // blue in 0 to 119.
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(120));
        holder.mCover.setBackgroundColor(color);


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the listener with a copy of the selected filter,
                    // preferring its first alternative name when present.
                    Map customizationInfo = new HashMap();
                    Filter oldObject = holder.mItem;
                    // The listener receives a new Filter holding only the image and a display
                    // name, not the adapter's own item.
                    Filter newObject = new Filter();
                    newObject.setImage(oldObject.getImage());
                    newObject.setName(oldObject.getName());
                    // If the first alternative name is a String, it replaces the name. If it is a
                    // Map, its "name" entry replaces the name. Any other type leaves the original
                    // name in place.
                    if (CollectionUtils.isNotEmpty(oldObject.getAlternativeName())) {
                        if (oldObject.getAlternativeName().get(0) instanceof String) {
                            newObject.setName((String)oldObject.getAlternativeName().get(0));
                        } else if (oldObject.getAlternativeName().get(0) instanceof Map) {
                            newObject.setName((String)((Map)oldObject.getAlternativeName().get(0)).get("name"));
                        }
                    }
                    mListener.onListFragmentInteraction(newObject, UtilsConstants.RADIOS_BY_GENRE, customizationInfo);
                }
            }
        });

        // In list mode the layout keeps its own size. Otherwise each tile becomes a square whose
        // side is the screen width divided by 3.3, so three tiles span about 91% of the width.
        if (!mListMode) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) SingleContext.context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);

            float itemHeight = dm.widthPixels / 3.3f;
            ViewGroup.LayoutParams layoutParams = holder.mView.getLayoutParams();
            // intValue truncates. For example, a 1080 px wide screen gives 1080 / 3.3 = 327.27, so
            // both the width and the height become 327 px.
            layoutParams.height = new Float(itemHeight).intValue();
            layoutParams.width = new Float(itemHeight).intValue();
            holder.mView.setLayoutParams(layoutParams);
        }


    }

    @Override
    public int getItemCount() {
        if(mValues!=null){
            return mValues.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout mCover;
        public final TextView mName;
        public Filter mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mCover = (LinearLayout) view.findViewById(R.id.coverView);
        }

    }
}
