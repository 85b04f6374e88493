/*
 * Lists radio channels fetched through the view model, selected by a country code, a filter, or
 * both, and lets the user narrow the list by name from the toolbar search box. The newInstance
 * factories set the static mCountryCode and mFilter before construction, and onCreateView reads
 * them, so every instance shares them and the last factory call wins. onCreateView inflates the
 * binding, wires the toolbar, picks the query from those two statics, then draws the country
 * section and the channel list. Typing or the search action re-filters the stored channels list
 * without querying again. When a filter is present, a country picker can replace the channel list
 * and reload channels for the chosen country.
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
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.home.StreamChannelAdapter;
import com.calretra.thundernote.viewmodel.channels.RadioChannelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class RadiosChannelFragment extends BaseFragment {

    /**
     * Not read anywhere in this class.
     */
    private static final String        TAG                     = "com.calretra.thundernote.ui.stream.RadiosChannelFragment";
    /**
     * Static, so shared by every instance: the factories and the country picker write it, and
     * onCreateView reads it. A null value means no country is chosen.
     */
    private static String              mCountryCode;
    private OnListFragmentInteractionListener mListener;
    private StreamchannelsFragmentBinding streamchannelsFragmentBinding;
    private Context mContext;
    private String mTerm;
    /**
     * Static and shared like mFilter's sibling above; null means no filter, which also hides the
     * by-country section in drawCountries.
     */
    private static Filter    mFilter;
    private RadioChannelViewModel radioChannelViewModel;
    /**
     * Holds the unfiltered result of the last query; search always filters from this list rather
     * than from what is on screen.
     */
    List<Channel> channels = null;
    private BaseFragment baseFragment;

    /**
     * With reset false, any filter left by an earlier factory call stays in force, so the query
     * becomes filter plus country.
     */
    public static RadiosChannelFragment newInstance(String countryCode, boolean reset) {
        mCountryCode = countryCode;
        if (reset) {
            mFilter = null;
        }
        return new RadiosChannelFragment();
    }
    /**
     * Leaves mCountryCode at whatever an earlier call set, so onCreateView takes the country
     * branch whenever a code is still present.
     */
    public static RadiosChannelFragment newInstance(Filter filter) {
        mFilter = filter;
        return new RadiosChannelFragment();
    }
    public static RadiosChannelFragment newInstance(String countryCode, Filter filter) {
        mCountryCode = countryCode;
        mFilter = filter;
        return new RadiosChannelFragment();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so baseFragment is already set there; mContext is not read
        // elsewhere in this class.
        mContext = this.getContext();
        baseFragment = this;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.hideActionBar();
        // Set here because the adapters built during onCreateView need it, and onActivityCreated
        // has not run yet at that point.
        baseFragment = this;
        streamchannelsFragmentBinding    = DataBindingUtil.inflate(inflater, R.layout.streamchannels_fragment,    container, false);
        // Initialization
        radioChannelViewModel           = ViewModelProviders.of(this).get(RadioChannelViewModel.class);

        // Must run after the binding is inflated, since it attaches listeners to the toolbar
        // views.
        initToolbar();
        // For a plain object, ObjectUtils.isNotEmpty is true whenever the reference is non-null.
        if (ObjectUtils.isNotEmpty(radioChannelViewModel)) {
            if (mCountryCode != null) {
                if (mFilter == null) {
                    // Country only, capped at 150 results; the country picker later asks for up to
                    // 800.
                    channels = radioChannelViewModel.getChannelsByCountry(mCountryCode, 150);
                }else{
                    channels = radioChannelViewModel.getChannelsByFilterAndCountry(mFilter, mCountryCode, 150);
                }
            } else if (mFilter != null) {
                // With a filter but no country, the country string comes from AppUtils and
                // StreamHelper turns it into the value passed as the country argument.
                String country = AppUtils.getCountry(true);
                String codes = StreamHelper.getAllowCountry(country);
                channels = radioChannelViewModel.getChannelsByFilterAndCountry(mFilter, codes, 150);
            }
            // When neither a country nor a filter is set, channels stays null and drawChannels
            // hides the list.
            drawCountries();
            drawChannels(channels);
        }
        return streamchannelsFragmentBinding.getRoot();
    }

    /**
     * Does nothing while channels is null or empty, so the list keeps its last drawing.
     */
    private void drawResults() {
        if (channels != null && channels.size()!= 0){
            drawChannels(filter(channels, mTerm));
        }
    }

    /**
     * Keeps a channel when the term is null, when the channel or its name is null, or when the
     * lowercased name contains the lowercased term. For example, the term "Jazz" keeps "Smooth
     * jazz FM", and an empty term keeps every channel because contains("") is true.
     */
    private List<Channel> filter(List<Channel> channels, String term) {
        List<Channel> filteredChannels = new ArrayList<>();
        for (Channel c : channels){
            boolean match = true;
            if (c != null) {
                if (c.getName() != null && term != null) {
                    match = match && c.getName().toLowerCase().contains(term.toLowerCase());
                }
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
        // An empty or null list hides the RecyclerView instead of showing an empty adapter.
        if (channels != null && channels.size()>0){
            // Caps the list at 800 rows: a list of 1200 shows its first 800 as a subList view of
            // the same list.
            data = channels.size() > 800 ? channels.subList(0, 800) : channels;
            StreamChannelAdapter adapter = new StreamChannelAdapter(data, 1, baseFragment, mListener);
            streamchannelsFragmentBinding.listRadioChannels.setHasFixedSize(true);
            streamchannelsFragmentBinding.listRadioChannels.setItemViewCacheSize(6);
            streamchannelsFragmentBinding.listRadioChannels.setDrawingCacheEnabled(true);
            streamchannelsFragmentBinding.listRadioChannels.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            streamchannelsFragmentBinding.listRadioChannels.setAdapter(adapter);
            streamchannelsFragmentBinding.listRadioChannels.setVisibility(View.VISIBLE);
        } else {
            // No adapter is set here, so the view just goes hidden.
            streamchannelsFragmentBinding.listRadioChannels.setVisibility(View.GONE);
        }
    }

    private void drawCountries(){
        // The by-country section is shown only when a filter is active.
        if (mFilter != null) {
            streamchannelsFragmentBinding.sectionByCountry.setVisibility(View.VISIBLE);
            streamchannelsFragmentBinding.moreByCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click builds a new country list and adapter.
                    List<Country> allCountries = StreamHelper.initializeCountry();
                    CountryAdapter adapter = new CountryAdapter(allCountries, baseFragment, true, new OnListFragmentInteractionListener() {
                        @Override
                        public void onListFragmentInteraction(Object object, int container, Map optionField) {
                            if (object != null) {
                                Country country = (Country) object;
                                if (country != null && country.getCode() != null) {
                                    mCountryCode = country.getCode();
                                    // Replaces the stored channels with up to 800 results for the
                                    // filter and the picked country, and updates mCountryCode so
                                    // new instances start with this country.
                                    channels = radioChannelViewModel.getChannelsByFilterAndCountry(mFilter, country.getCode(), 800);
                                    // Swaps back from the country picker to the channel list.
                                    streamchannelsFragmentBinding.homeContainer.setVisibility(View.VISIBLE);
                                    streamchannelsFragmentBinding.countryContainer.setVisibility(View.GONE);
                                    // Re-applies the current search term, so a typed term still
                                    // narrows the new results.
                                    drawChannels(channels != null ? filter(channels, mTerm) : null);
                                }
                            }
                        }
                    });
                    streamchannelsFragmentBinding.listCountry.setAdapter(adapter);
                    // Hides the channel list and shows the country list until a country is picked.
                    streamchannelsFragmentBinding.homeContainer.setVisibility(View.GONE);
                    streamchannelsFragmentBinding.countryContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            streamchannelsFragmentBinding.sectionByCountry.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        bindingSearchInput();
        bindingBackBtn();
    }

    /**
     * Casts SingleContext.context to NavigationComponent, so that context must implement it or the
     * click throws ClassCastException.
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
        // The activity must be the listener; mListener is passed to every StreamChannelAdapter
        // built in drawChannels.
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
                // Both branches call drawResults, so every change redraws, whatever the length of
                // the text.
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
                // Only the IME search action is handled; returning true consumes it, and other
                // actions fall through to default handling.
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

                // The window's root height minus this fragment's root height; for example, 2000
                // minus 1200 gives 800, which is at least 150, so the navigation is hidden.
                int heightDiff = streamchannelsFragmentBinding.getRoot().getRootView().getHeight()
                        - streamchannelsFragmentBinding.getRoot().getHeight();

                // Threshold in pixels for treating the height gap as an open keyboard.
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

        streamchannelsFragmentBinding.toolbar.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with an empty term, which redraws the
                // full stored list.
                streamchannelsFragmentBinding.toolbar.textviewTerm.setText("");
            }
        });
        // Focuses the search box and forces the keyboard open.
        streamchannelsFragmentBinding.toolbar.textviewTerm.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Posts to the main looper and hides the keyboard 100 ms after it was forced open.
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
     * On a non-null selection, casts the item to Filter, cancels the dialog d, then redraws with
     * the current term. contentView must contain a RecyclerView with id country_list.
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
        // Skips the call when no main activity is registered.
        if (SingleContext.getMainActivity() != null) {
            MainActivity.hideKeyboard(SingleContext.getMainActivity());
        }
    }
}
