/*
 * Shows the saved favourite radios as a channel list, with the same layout, search toolbar and
 * keyboard handling as RadiosChannelFragment. onCreateView reads every Radio row through RadioDao,
 * converts each one to a Channel with populateRadios, stores the result in channels and draws it.
 * Typing or the search action re-filters that stored list by name without reading the DAO again.
 * The view model is fetched only to check that it is non-null; the data comes from the DAO.
 */
package com.calretra.thundernote.ui.stream;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.StreamchannelsFragmentBinding;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.model.channelStream.Option;
import com.calretra.thundernote.repository.datasource.stream.Radio;
import com.calretra.thundernote.repository.datasource.stream.RadioDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.home.StreamChannelAdapter;
import com.calretra.thundernote.viewmodel.channels.RadioChannelViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class RadiosFavouritesChannelFragment extends BaseFragment {

    /**
     * Not read anywhere in this class.
     */
    private static final String        TAG                     = "com.calretra.thundernote.ui.stream.RadiosFavouritesChannelFragment";
    private OnListFragmentInteractionListener mListener;
    private StreamchannelsFragmentBinding streamchannelsFragmentBinding;
    private Context mContext;
    private String mTerm;
    private RadioChannelViewModel radioChannelViewModel;
    /**
     * Holds the converted favourites; it stays null when the DAO returns no rows, and search then
     * does nothing.
     */
    List<Channel> channels = null;
    private BaseFragment baseFragment;

    public static RadiosFavouritesChannelFragment newInstance() {
        return new RadiosFavouritesChannelFragment();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView; mContext is not read elsewhere in this class.
        mContext = this.getContext();
        baseFragment = this;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.hideActionBar();
        // Set here because drawChannels, called later in this method, passes it to the adapter.
        baseFragment = this;
        streamchannelsFragmentBinding    = DataBindingUtil.inflate(inflater, R.layout.streamchannels_fragment,    container, false);
        // Initialization
        radioChannelViewModel           = ViewModelProviders.of(this).get(RadioChannelViewModel.class);

        // Must follow the inflate, since it wires listeners on the toolbar views.
        initToolbar();
        if (ObjectUtils.isNotEmpty(radioChannelViewModel)) {
            // Reads the favourites synchronously, on the thread that runs onCreateView.
            List<Radio> radios = RadioDao.get(SingleContext.context).getRadios();
            // With no saved radios, drawChannels is never called, so the list keeps the visibility
            // it was inflated with.
            if (CollectionUtils.isNotEmpty(radios)) {
                channels = populateRadios(radios);
                drawChannels(channels);
            }
        }
        return streamchannelsFragmentBinding.getRoot();
    }

    /**
     * Does nothing when channels is null or empty.
     */
    private void drawResults() {
        if (channels != null && channels.size()!= 0){
            drawChannels(filter(channels, mTerm));
        }
    }

    /**
     * Entries are never null here, because populateRadios adds a new Channel for every Radio. A
     * null term or null name keeps the channel, and an empty term keeps all of them.
     */
    private List<Channel> filter(List<Channel> channels, String term) {
        List<Channel> filteredChannels = new ArrayList<>();
        for (Channel c : channels){
            boolean match = true;
            if (c.getName() != null && term != null) {
                match = match && c.getName().toLowerCase().contains(term.toLowerCase());
            }
            if (match) {
                filteredChannels.add(c);
            }
        }
        return filteredChannels;
    }

    /**
     * Fill the radio channel list.
     */
    private void drawChannels(List<Channel> channels) {
        // Create an adapter and check if entries are found
        List<Channel> data;
        // A null or empty list hides the RecyclerView.
        if (channels != null && channels.size()>0){
            // Shows at most 800 rows, as a subList view of the input.
            data = channels.size() > 800 ? channels.subList(0, 800) : channels;
            StreamChannelAdapter adapter = new StreamChannelAdapter(data, 1, baseFragment, mListener);
            streamchannelsFragmentBinding.listRadioChannels.setHasFixedSize(true);
            streamchannelsFragmentBinding.listRadioChannels.setItemViewCacheSize(6);
            streamchannelsFragmentBinding.listRadioChannels.setDrawingCacheEnabled(true);
            streamchannelsFragmentBinding.listRadioChannels.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            streamchannelsFragmentBinding.listRadioChannels.setAdapter(adapter);
            streamchannelsFragmentBinding.listRadioChannels.setVisibility(View.VISIBLE);
        } else {
            streamchannelsFragmentBinding.listRadioChannels.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        bindingSearchInput();
        bindingBackBtn();
    }

    /**
     * Requires SingleContext.context to implement NavigationComponent, or the click throws
     * ClassCastException.
     */
    private void bindingBackBtn(){
        streamchannelsFragmentBinding.toolbar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationComponent)SingleContext.context).handleBack();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws unless the activity is the listener; mListener is handed to each
        // StreamChannelAdapter.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @SuppressLint("WrongConstant")
    private void bindingSearchInput(){
        streamchannelsFragmentBinding.toolbar.textviewTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Either branch redraws, so every keystroke filters the stored favourites again.
                mTerm = s.toString();
                if(s.length()>3){
                    drawResults();
                }else{
                    drawResults();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        streamchannelsFragmentBinding.toolbar.textviewTerm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the IME search action and consumes it by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    String term =  streamchannelsFragmentBinding.toolbar.textviewTerm.getText().toString();
                    mTerm = term;
                    drawResults();
                    return true;
                }
                return false;
            }
        });
        // Hide the navigation while the soft keyboard takes up the screen
        streamchannelsFragmentBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int rootHeight,contentDiff;
            @Override
            public void onGlobalLayout() {

                // Gap between the window root and this fragment's root; a gap of 150 pixels or
                // more is treated as an open keyboard and hides the navigation.
                int heightDiff = streamchannelsFragmentBinding.getRoot().getRootView().getHeight()
                        - streamchannelsFragmentBinding.getRoot().getHeight();

                int contentViewTop = 150;

                if(contentViewTop <= heightDiff)
                {
                    hideNavigationComponent();
                }
                else
                {
                    showNavigationComponent();
                }
            }
        });
        // Focuses the search box and forces the keyboard open. Unlike the channel screen, no clear
        // button is wired here.
        streamchannelsFragmentBinding.toolbar.textviewTerm.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Hides the keyboard again 100 ms later on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable()
        {
            public void run()
            {
                hideKeyboard();
            }
        };
        int milliseconds= 100;
        handler.postDelayed(runnable, milliseconds);
    }

    /**
     * On a non-null selection, cancels the dialog d and redraws with the current term. contentView
     * must hold a RecyclerView with id country_list.
     */
    private void processAdapter(Dialog d, LinearLayout contentView, List<Filter> filterList) {
        FilterAdapter adapter = new FilterAdapter(filterList, baseFragment, true, new OnListFragmentInteractionListener() {
            @Override
            public void onListFragmentInteraction(Object object, int container, Map optionField) {
                if (object != null){
                    Filter filter = (Filter) object;
                    d.cancel();
                    drawResults();
                }
            }
        });
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.country_list);
        rv.setAdapter(adapter);
    }

    private void hideKeyboard(){
        // Skips hiding when no main activity is registered.
        if (SingleContext.getMainActivity() != null) {
            MainActivity.hideKeyboard(SingleContext.getMainActivity());
        }
    }

    /**
     * Copies each Radio's display fields and stream URL into a new Channel in the same order. It
     * returns null for null or empty input, so callers must check before use.
     */
    private List<Channel> populateRadios(List<Radio> radios) {
        if (CollectionUtils.isNotEmpty(radios)) {
            List<Channel> channels = new ArrayList<>();
            for(Radio r : radios) {
                Channel c = new Channel();
                c.setName(r.getName());
                c.setCountry(r.getCountry());
                c.setCountryCode(r.getCountryCode());
                c.setCodec(r.getCodec());
                c.setBitrate(r.getBitrate());
                c.setLogo(r.getLogo());
                c.setWeb(r.getWeb());
                // Tags are split on commas without trimming: "rock, pop" gives "rock" and " pop".
                // The result is a fixed-size list.
                if (StringUtils.isNotEmpty(r.getTags())) {
                    c.setTags(Arrays.asList(r.getTags().split(",")));
                }
                // The saved stream URL becomes a one-element options list, as on the radio home.
                if (StringUtils.isNotEmpty(r.getStreamUrl())) {
                    // Without a stream URL, options stays unset on that channel.
                    Option option = new Option();
                    option.setUrl(r.getStreamUrl());
                    c.setOptions(Arrays.asList(option));
                }
                // Every Radio produces one Channel, including ones with no URL or tags.
                channels.add(c);
            }
            return channels;
        }
        return null;
    }
}
