/*
 * Shows the signed-in user's Spotify playlists in a paged list, and runs the Spotify login first
 * when no token is stored. onCreateView sets up the loading state and the toolbar that fades in on
 * scroll, then either starts login or calls getPlaylists and attaches the paginator. getPlaylists
 * and the paginator ask SpotifyPlaylistsViewModel for pages and observe its myPlaylistData, which
 * triggers rendering, and renderList appends each page into one PlaylistAdapter. Login results
 * come back through onActivityResult, which stores the token or code with TokenManager and resumes
 * loading. The host activity must implement OnListFragmentInteractionListener, and that reference
 * is handed to the toolbar, the view model and the adapter.
 */
package com.calretra.thundernote.ui.spotify;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.databinding.SpotifyPlaylistsFragmentBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.SpotifyPlaylists;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.utils.PaginationScrollListener;
import com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.spotify.sdk.android.auth.AuthorizationClient;
import com.spotify.sdk.android.auth.AuthorizationRequest;
import com.spotify.sdk.android.auth.AuthorizationResponse;

import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.apache.commons.lang3.ObjectUtils;

public class MyPlaylistsFragment extends SpotifyBaseFragment {
    private static String TAG = MyPlaylistsFragment.class.getName();
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Host activity, set in onAttach, which runs before onCreateView, so the toolbar, view model
     * and adapter receive it already set.
     */
    private OnListFragmentInteractionListener mListener;
    private Call mCall;

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell the token flow
     * (0x10) from the authorization-code flow (0x11).
     */
    public static final int AUTH_TOKEN_REQUEST_CODE = 0x10;
    public static final int AUTH_CODE_REQUEST_CODE = 0x11;

    SpotifyPlaylistsFragmentBinding spotifyPlaylistsFragmentBinding;
    /**
     * Assigned only by getPlaylists once a token exists and null until then, which is why
     * onDestroyView and the paging runnable check it.
     */
    private SpotifyPlaylistsViewModel spotifyPlaylistsViewModel;


    public MyPlaylistsFragment() {
    }

    /**
     * The action bar is hidden here at creation and again in onCreateView.
     */
    public static MyPlaylistsFragment newInstance() {
        MyPlaylistsFragment fragment = new MyPlaylistsFragment();
        AppUtils.hideActionBar();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spotifyPlaylistsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.spotify_playlists_fragment, container, false);
        AppUtils.hideActionBar();

        //Loading data
        initLoading();
        // The toolbar view model is scoped to this fragment; it renders the title with no icon and
        // passes interactions on to the host listener.
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.my_playlists_spotify), 0, null, this);
        toolbarViewModel.setListener(mListener);

        spotifyPlaylistsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);

        initToolbar();

        // The stored access-code map is read for an "access_token" entry. With none, the login
        // path runs and neither the list nor the paginator is set up; otherwise the first page
        // loads and paging is attached.
        String AccessToken = (String) TokenManager.readAccessCode(getContext()).get("access_token");
        if (AccessToken == null) {
            goToLoginLogin();
        } else {
            getPlaylists();
            initPaginator();
        }

        return spotifyPlaylistsFragmentBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, since the toolbar, view model and adapter all forward clicks to
        // this listener.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    private void initLoading() {
        // The loading panel is stretched to the full physical screen height and the container gets
        // the same minimum height, so the spinner fills the screen before any list exists; the
        // data container stays hidden until finishedLoading.
        int heightPixels = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        ViewGroup.LayoutParams params = spotifyPlaylistsFragmentBinding.loadingData.getLayoutParams();
        params.height = heightPixels;
        spotifyPlaylistsFragmentBinding.loadingData.setLayoutParams(params);
        spotifyPlaylistsFragmentBinding.displayContainer.setMinimumHeight(heightPixels);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
    }

    @Override
    public void finishedLoading() {
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    public void renderList(List<Playlist> playlists, boolean cacheable) {
        // ObjectUtils.isNotEmpty on a view or adapter only tests for null. When an adapter exists,
        // the new page is appended and the list refreshed; on the first page a one-column adapter
        // is created, which selects the single-row item layout.
        if (ObjectUtils.isNotEmpty(spotifyPlaylistsFragmentBinding.list) && ObjectUtils.isNotEmpty(spotifyPlaylistsFragmentBinding.list.getAdapter())) {
            ((PlaylistAdapter) spotifyPlaylistsFragmentBinding.list.getAdapter()).add(playlists);
            spotifyPlaylistsFragmentBinding.list.getAdapter().notifyDataSetChanged();

        } else {
            PlaylistAdapter playlistAdapter = new PlaylistAdapter(playlists, 1, cacheable, getContext(), mListener);
            spotifyPlaylistsFragmentBinding.list.setAdapter(playlistAdapter);
        }

        finishedLoading();
    }

    @Override
    public void getCodeClicked() {
        // Starts the authorization-code login; its result returns to onActivityResult under
        // AUTH_CODE_REQUEST_CODE.
        final AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.CODE);
        startActivityForResult(AuthorizationClient.createLoginActivityIntent(getActivity(), request), AUTH_CODE_REQUEST_CODE);
    }

    @Override
    public void getTokenClicked() {
        final AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.TOKEN);
        Intent loginIntent = AuthorizationClient.createLoginActivityIntent(getActivity(), request);

        // Tags the token login with a callback extra; onActivityResult resumes by calling
        // getPlaylists once the token is saved.
        loginIntent.putExtra("callback", "getPlaylists");
        startActivityForResult(loginIntent, AUTH_TOKEN_REQUEST_CODE);
    }

    private AuthorizationRequest getAuthenticationRequest(AuthorizationResponse.Type type) {
        // The client id comes from remote config, the login dialog is not forced, and only the
        // email-read scope is requested.
        return new AuthorizationRequest.Builder(RemoteConfigHelper.apiSpotifyKey1, type, getRedirectUri().toString())
                .setShowDialog(false)
                .setScopes(new String[]{"user-read-email"})
                .setCampaign("your-campaign-token")
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The response is parsed from the result intent for both request codes; an error hides the
        // loading panel and shows the authorization message.
        final AuthorizationResponse response = AuthorizationClient.getResponse(resultCode, intent);

        if (response.getError() != null && !response.getError().isEmpty()) {
            finishedLoading();
            showError(getResources().getString(R.string.error_spotify_authorizacion));
        }

        if (requestCode == AUTH_TOKEN_REQUEST_CODE) {
            final String accessToken = response.getAccessToken();
            Calendar calendar = Calendar.getInstance();
            // Expiry is stored as an absolute time in milliseconds: with expiresIn 3600 seconds
            // and the current time T, the saved value is T + 3,600,000.
            long expirationDate = calendar.getTimeInMillis() + (response.getExpiresIn() * 1000);

            if (accessToken == null) {
                showError(getResources().getString(R.string.error_spotify_authorizacion));
            } else {
                // The token must be saved first, because getPlaylists reads it back from
                // TokenManager and would otherwise start another login.
                TokenManager.saveAccessToken(getContext(), accessToken, expirationDate);
                getPlaylists();
            }
        } else if (requestCode == AUTH_CODE_REQUEST_CODE) {
            final String accessCode = response.getCode();
            if (accessCode == null) {
                showError(getResources().getString(R.string.error_spotify_authorizacion));
            } else {
                // After the code is stored, a token login starts at once and the profile is
                // loaded; playlists then load when the token result arrives.
                TokenManager.saveAccessCode(getContext(), accessCode, HomePlaylistsFragment.AUTH_CODE_WEBVIEW);
                getTokenClicked();
                loadProfile();
            }
        }
    }

    private Uri getRedirectUri() {
        // Builds the redirect URI for both login requests from the scheme and host string
        // resources only, so it has no path or query.
        return new Uri.Builder()
                .scheme(getString(R.string.com_spotify_sdk_redirect_scheme))
                .authority(getString(R.string.com_spotify_sdk_redirect_host))
                .build();
    }

    public void getPlaylists() {
        // Without a saved token this only starts the token login, and onActivityResult calls back
        // here once the token is stored.
        String accessToken = TokenManager.readAccessToken(getContext());
        if (accessToken == null) {
            getTokenClicked();
        } else {
            // The fragment-scoped provider returns this same instance on later calls, so the
            // paginator and onDestroyView work with the one set up here.
            spotifyPlaylistsViewModel = ViewModelProviders.of(this).get(SpotifyPlaylistsViewModel.class);
            spotifyPlaylistsViewModel.setSpotifyPlaylistsFragment(this);
            spotifyPlaylistsViewModel.setListener(mListener);
            spotifyPlaylistsViewModel.setPlaylistController(PlaylistController.getInstance());
            spotifyPlaylistsFragmentBinding.setViewModel(spotifyPlaylistsViewModel);

            // Pages are numbered from 0; the observer renders and hides the loading panel only for
            // non-null data and ignores null emissions.
            spotifyPlaylistsViewModel.getPage(0, accessToken);
            spotifyPlaylistsViewModel.myPlaylistData.observe(MyPlaylistsFragment.this, new Observer<SpotifyPlaylists>() {
                @Override
                public void onChanged(SpotifyPlaylists spotifyPlaylists) {
                    if (spotifyPlaylists != null) {
                        spotifyPlaylistsViewModel.renderPlaylists(false);
                        finishedLoading();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The error panel replaces the loading panel, and the data container keeps its current
        // visibility.
        spotifyPlaylistsFragmentBinding.errorContent.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.errorText.setText(errorMessage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are removed from both live data fields before the view model is destroyed, so
        // no callback reaches this fragment's released views.
        if (spotifyPlaylistsViewModel != null) {
            if (spotifyPlaylistsViewModel.playlistsData != null) spotifyPlaylistsViewModel.playlistsData.removeObservers(this);
            if (spotifyPlaylistsViewModel.myPlaylistData != null) {
                spotifyPlaylistsViewModel.myPlaylistData.removeObservers(this);
            }
            spotifyPlaylistsViewModel.destroy();
        }
        // The adapter is detached and cleared so the list no longer holds it after the view is
        // gone.
        if (spotifyPlaylistsFragmentBinding != null && spotifyPlaylistsFragmentBinding.list != null) {
            if (spotifyPlaylistsFragmentBinding.list.getAdapter() != null){
                spotifyPlaylistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.list);
            }
            spotifyPlaylistsFragmentBinding.list.setAdapter(null);
        }
    }

    private void initToolbar() {
        // The toolbar starts transparent, matching the first band of the scroll effect.
        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mToolbarEffectBinding();
    }

    public void mToolbarEffectBinding() {
        if (spotifyPlaylistsFragmentBinding != null) {
            spotifyPlaylistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (spotifyPlaylistsFragmentBinding != null) {
                        // The background darkens in 40-pixel bands of vertical scroll: transparent
                        // below 44, then toolbar_transparent1 to toolbar_transparent5 for each
                        // band up to 244, and toolbar_transparent6 beyond. For example, scrollY
                        // 100 falls in 84–123 and picks toolbar_transparent2.
                        if (scrollY < 44) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }
    }

    private void initPaginator() {
        // Assumes the list's layout manager is a LinearLayoutManager; the cast throws otherwise.
        LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(spotifyPlaylistsFragmentBinding.list.getLayoutManager());
        spotifyPlaylistsFragmentBinding.list.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The work is posted with zero delay to the current thread's looper, so it runs
                // after the scroll callback returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (spotifyPlaylistsViewModel != null) {
                            // The loading flag is set and the view model's page increased before
                            // the request, so isLoading below reports true while it runs; the view
                            // model's current page is then requested.
                            spotifyPlaylistsViewModel.setLoading(true);
                            spotifyPlaylistsViewModel.increasePage();
                            String accessToken = TokenManager.readAccessToken(getContext());
                            if (accessToken == null) {
                                getTokenClicked();
                            } else {
                                spotifyPlaylistsViewModel.getPage(spotifyPlaylistsViewModel.getCurrentPage(), accessToken);

                                // Each loaded page registers another observer on myPlaylistData,
                                // and each one renders through the view model once data is
                                // non-null.
                                spotifyPlaylistsViewModel.myPlaylistData.observe(MyPlaylistsFragment.this, new Observer<SpotifyPlaylists>() {
                                    @Override
                                    public void onChanged(SpotifyPlaylists spotifyPlaylists) {
                                        if (spotifyPlaylists != null) {
                                            spotifyPlaylistsViewModel.renderPlaylists(false);
                                            finishedLoading();
                                        }
                                    }
                                });

                            }
                        }
                    }
                }, 0);
            }

            @Override
            public boolean isLastPage() {
                // Both checks read spotifyPlaylistsViewModel, which getPlaylists sets just before
                // onCreateView calls initPaginator.
                return spotifyPlaylistsViewModel.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return spotifyPlaylistsViewModel.isLoading();
            }
        });
    }

}
