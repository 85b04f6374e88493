/*
 * Lists countries and passes the code of a tapped country to the hosting activity so it can show
 * that country's radios. onAttach first takes the host as the listener and rejects any host that
 * lacks the interface. onCreateView then inflates the layout, wires the back button and fills the
 * list. A tap travels from the CountryAdapter callback through showAllRadiosByCountry to the host,
 * with type SHOW_RADIO_LIST.
 */
package com.calretra.thundernote.ui.stream;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.CountriesRadioFragmentBinding;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;

import java.util.Map;

public class CountriesRadiosFragment extends BaseFragment {

    private CountriesRadioFragmentBinding countriesRadioFragmentBinding;


    /**
     * Set to this fragment in onCreateView before drawScreen runs, because drawScreen hands it to
     * the adapter.
     */
    private BaseFragment baseFragment = null;

    private OnListFragmentInteractionListener mListener;

    public static CountriesRadiosFragment newInstance() {
        CountriesRadiosFragment fragment = new CountriesRadiosFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        AppUtils.hideActionBar();

        countriesRadioFragmentBinding =  DataBindingUtil.inflate(
                inflater, R.layout.countries_radio_fragment, container, false);

        initToolbar();
        baseFragment = this;

        drawScreen();
        return countriesRadioFragmentBinding.getRoot();
    }

    private void drawScreen() {
        // The true argument picks the list-mode row layout. The callback receives the tapped
        // Country, and only a country with a non-null code is forwarded.
        CountryAdapter adapter = new CountryAdapter(StreamHelper.initializeCountry(), baseFragment, true, new OnListFragmentInteractionListener() {
            @Override
            public void onListFragmentInteraction(Object item, int type, Map map) {
                if (item != null) {
                    Country country = (Country) item;
                    if (country != null && country.getCode() != null) {
                        showAllRadiosByCountry(country.getCode());
                    }
                }
            }
        });
        countriesRadioFragmentBinding.countries.setAdapter(adapter);
    }

    private void showAllRadiosByCountry(String countryCode) {
        // Uses the mListener set in onAttach; the code is sent as the item, with no extra map.
        mListener.onListFragmentInteraction(countryCode, UtilsConstants.SHOW_RADIO_LIST, null);
    }

    private void initToolbar() {
        bindingBackBtn();
    }

    private void bindingBackBtn() {
        // SingleContext.context is cast to NavigationComponent on each tap, so that context must
        // implement it for back navigation to work.
        countriesRadioFragmentBinding.toolbar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationComponent)SingleContext.context).handleBack();
            }
        });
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
