/*
 * Hosts the search screen: a toolbar with a term field, back and clear buttons, and a container
 * that receives a SearchSummaryFragment for the current term. The term and mode live in static
 * fields set by newInstance. Each redraw first rebuilds FilterOptionHelper's selection from the
 * mode and then replaces the summary fragment. Typing more than three characters or pressing the
 * keyboard's search action triggers a redraw. A global layout listener hides the navigation while
 * the soft keyboard seems open and shows it otherwise.
 */
package com.calretra.thundernote.ui.search;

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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.BaseActivity;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.SearchFragmentBinding;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.NavigationComponent;

import org.apache.commons.lang3.ObjectUtils;

public class SearchFragment extends BaseFragment {

    private Context mContext;
    /**
     * Static, so the term is shared by every instance and is overwritten both by newInstance and
     * by typing.
     */
    private static String mTerm;
    /**
     * Public and static because FilterOptionHelper.setMode writes the chosen filter's mode here,
     * and drawResults reads it back.
     */
    public static int mMode;
    private SearchFragmentBinding searchFragmentBinding;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static SearchFragment newInstance(final String term, final int mode) {
        SearchFragment fragment = new SearchFragment();
        // The action bar is set up here with the term and then hidden again in onCreateView.
        AppUtils.setActionBar(term, false, true, true, true, 0);
        mTerm = term;
        mMode = mode;
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppUtils.hideActionBar();
        searchFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false);
        bindingToolbar();
        // Only a non-empty term is searched on creation; with a null or empty term the container
        // stays empty until the user types or submits.
        if (null != mTerm && !mTerm.equals("")) {
            drawResults();
        }

        AppUtils.hideBottomNavigation();

        return searchFragmentBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void drawResults() {
        SearchSummaryFragment artistFragment = SearchSummaryFragment.newInstance(mTerm);
        // The selection is reset from mMode before the transaction, so the new summary fragment's
        // onCreateView loads the matching filter; for example mode MODE_RADIO (5) selects
        // RADIO_OPTION (6).
        FilterOptionHelper.initialize(mMode);
        // The tag "summary_search_fragment" is the one SearchSummaryFragment.isActiveContainer
        // looks up; commit is asynchronous, so the swap happens after this method returns.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_container, artistFragment, "summary_search_fragment").commit();
    }

    private void bindingToolbar() {
        searchFragmentBinding.toolbar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first, then on the main thread shows the navigation after 50
                // ms and handles back after 150 ms, so the navigation is visible before the screen
                // is left.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchFragmentBinding.toolbar.textviewTerm.getWindowToken(), 0);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNavigationComponent();
                    }
                }, 50);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // By 150 ms the fragment may be detached and getActivity() null, so the
                        // main activity from SingleContext is used instead; if both are missing,
                        // nothing happens.
                        if (ObjectUtils.isNotEmpty(getActivity())) {
                            ((NavigationComponent) getActivity()).handleBack();
                        } else if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) {
                            SingleContext.getMainActivity().handleBack();
                        }
                    }
                }, 150);
            }
        });

        searchFragmentBinding.toolbar.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which is below the
                // threshold, so clearing does not redraw the results.
                searchFragmentBinding.toolbar.textviewTerm.setText("");
            }

        });
        bindingSearchInput();
    }

    private void bindingSearchInput() {
        searchFragmentBinding.toolbar.textviewTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live search starts at four characters: "abcd" redraws and "abc" does not; each
                // further keystroke replaces the summary fragment again.
                if (s.length() > 3) {
                    mTerm = s.toString();
                    drawResults();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchFragmentBinding.toolbar.textviewTerm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Submitting from the keyboard searches whatever is in the field, without the
                // length check, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mTerm = searchFragmentBinding.toolbar.textviewTerm.getText().toString();
                    drawResults();
                    return true;
                }
                return false;
            }
        });
        searchFragmentBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int contentDiff;
            private int rootHeight;

            @Override
            public void onGlobalLayout() {
                // A large height difference means the soft keyboard is showing
                int heightDiff = searchFragmentBinding.getRoot().getRootView().getHeight() - searchFragmentBinding.getRoot().getHeight();
                // This runs on every layout pass, so the navigation is hidden or shown again each
                // time the gap crosses BaseActivity.dpToPx(150).
                if (BaseActivity.dpToPx(150) <= heightDiff) {
                    hideNavigationComponent();
                } else {
                    showNavigationComponent();
                }
            }
        });

        // Focuses the field and forces the soft keyboard open as soon as the view is built.
        searchFragmentBinding.toolbar.textviewTerm.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    @Override
    public void onDestroyView() {
        // Nulling the field after removal makes a repeated call skip the removal.
        if (layoutListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();

        // Restores the bottom navigation hidden in onCreateView once the view is torn down.
        AppUtils.showBottomNavigation();
    }
}
