/*
 * Inflates the chart layout through data binding and hands its root view to the fragment manager,
 * while requiring the host to implement OnListFragmentInteractionListener, which onAttach checks
 * before any view is created.
 */
package com.calretra.thundernote.ui.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.ChartFragmentBinding;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.chart.artist.ArtistSearchViewModel;

public class InfoChartFragment extends BaseFragment {

    private Context mContext;
    private ChartFragmentBinding chartFragmentBinding;
    private ArtistSearchViewModel artistSearchViewModel;
    private OnListFragmentInteractionListener mListener;

    public InfoChartFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getContext is read here rather than in the constructor because the fragment is attached
        // by now, so it returns the host.
        this.mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        chartFragmentBinding  =  DataBindingUtil.inflate(inflater, R.layout.chart_fragment, container, false);

        return chartFragmentBinding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

}
