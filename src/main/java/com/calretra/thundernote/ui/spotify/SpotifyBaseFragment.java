/*
 * Holds the Spotify login and token logic shared by the playlist fragments, with empty hooks
 * (showError, loadData, finishedLoading, setPlaylist) for subclasses to fill. getCodeClicked
 * starts an SDK code login; onActivityResult passes its result to processCodeRequest, which stores
 * the code and calls getTokenClicked. getTokenClicked branches on the stored code type: the
 * webview type starts an implicit token login, whose result goes through processProfile and
 * processTokenRequest, and other types use a stored refresh token or exchange the code through
 * getRefreshTokenWeb and getTokenWebByRefreshToken. A token that is obtained is saved through
 * TokenManager and followed by loadData; failures end in showError. The network calls are
 * synchronous on the calling thread, with StrictMode relaxed for them.
 */
package com.calretra.thundernote.ui.spotify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.gson.Gson;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.profile.Profile;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.BaseFragment;
import com.spotify.sdk.android.auth.AuthorizationClient;
import com.spotify.sdk.android.auth.AuthorizationRequest;
import com.spotify.sdk.android.auth.AuthorizationResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.ObjectUtils;

public class SpotifyBaseFragment  extends BaseFragment {
    private static final String TAG = SpotifyBaseFragment.class.getName();

    /**
     * Empty here; subclasses decide how a message from the login flows is shown.
     */
    public void showError(String error) {

    }
    /**
     * Empty hook for subclasses.
     */
    public void setPlaylist(Playlist playlist, boolean isPlaying) {

    }

    /**
     * Request code AUTH_CODE_REQUEST_CODE routes the result to processCodeRequest with access code
     * type AUTH_CODE_WEBVIEW. Nothing happens when no client id is configured.
     */
    public void getCodeClicked() {
        AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.CODE);
        if (request != null) {
            Intent intent = AuthorizationClient.createLoginActivityIntent(getActivity(), request);
            startActivityForResult(intent, HomePlaylistsFragment.AUTH_CODE_REQUEST_CODE);
        }
    }


    /**
     * Null credentials are cleared and the flow stops. Type AUTH_CODE_WEBVIEW repeats the implicit
     * token login. Any other type uses a stored refresh token or exchanges the stored code.
     */
    public void getTokenClicked() {
        Map<String, Object> creds = TokenManager.readAccessCode(getContext());
        if (creds == null) {
            TokenManager.deleteCredentials(SingleContext.context);
            return;
        } else  {
            // The stored type is unboxed from Integer, so a credentials map without this key
            // throws a NullPointerException here.
            int type = (Integer) creds.get("access_code_type");
            //if type == webview
            //no need for refresh token
            if (type == HomePlaylistsFragment.AUTH_CODE_WEBVIEW) {
                getTokenClickedWebview();
            } else {
                //get refresh token and go to it
                getTokenWeb();
            }
        }
    }

    /**
     * Request code AUTH_TOKEN_REQUEST_CODE makes onActivityResult load the profile and then store
     * the token.
     */
    public void getTokenClickedWebview() {
        AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.TOKEN);
        if (request != null) {
            Intent intent = AuthorizationClient.createLoginActivityIntent(getActivity(), request);
            intent.putExtra("callback", "whistle://auth");
            startActivityForResult(intent, HomePlaylistsFragment.AUTH_TOKEN_REQUEST_CODE);
        }
    }

    /**
     * Exchanges the stored authorization code at the token endpoint, with the client id and secret
     * in the form body. On a 200 reply it saves any refresh token and then asks for an access
     * token with it; on any other code it closes the reply and deletes the stored tokens.
     * execute() blocks the calling thread, and an IOException is only printed.
     */
    private void getRefreshTokenWeb() {
        Map<String, Object> creds = TokenManager.readAccessCode(getContext());
        // The authorization code is kept under the access_token key of the code credentials.
        String accessCode = (String)creds.get("access_token");

        OkHttpClient client = new OkHttpClient();

        FormBody urlBuilder = new FormBody.Builder()
                .add("client_id", RemoteConfigHelper.apiSpotifyKey1)
                .add("client_secret", RemoteConfigHelper.apiSpotifyClientSecretKey1)
                .add("grant_type", "authorization_code")
                .add("code", accessCode)
                .add("redirect_uri", "whistle://auth")
                .build();

        Request request = new Request.Builder()
                .url("https://accounts.spotify.com/api/token")
                .post(urlBuilder)
                .build();
        try {
            Response response  = client.newCall(request).execute();
            int responseCode = response.code();
            if (responseCode == 200 && response.body() != null) {
                String content = response.body().string();
                // Gson maps JSON numbers to Double when the target is a Map, hence the Double cast
                // for expires_in.
                Map<String, Object> retorno = new Gson().fromJson(content, Map.class);
                String accessToken = (String) retorno.get("access_token");
                Double expiresIn = (Double) retorno.get("expires_in");
                String refreshToken = (String) retorno.get("refresh_token");
                if (refreshToken != null) {
                    TokenManager.saveRefreshToken(SingleContext.context, refreshToken);
                }
                // The access token itself is fetched again through the refresh grant, which saves
                // it and then calls loadData.
                getTokenWebByRefreshToken(refreshToken);
            } else {
                response.close();
                TokenManager.deleteTokens(SingleContext.context);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for an access token with the refresh grant, using HTTP Basic credentials built from the
     * client id and secret. A 200 reply is read and parsed; any other reply logs its error body
     * and restarts the code exchange. Afterwards the token is saved with its expiry, and the
     * method calls loadData or, when no token was parsed, showAuthenticationError.
     */
    private void getTokenWebByRefreshToken(String refreshToken) {

        URL url;
        String accessToken = null;
        String response = "";

        // Starts at 0.0, so when the request throws before parsing, the saved expiry is the
        // current time.
        Double expires = 0.0;
        HttpsURLConnection conn = null;
        try {
            url = new URL("https://accounts.spotify.com/api/token");

            conn = (HttpsURLConnection) url.openConnection();
            byte[] plainCredsBytes = (RemoteConfigHelper.apiSpotifyKey1+":"+RemoteConfigHelper.apiSpotifyClientSecretKey1).getBytes();
            // NO_WRAP keeps the encoded credentials on one line, as a header value needs.
            byte[] base64CredsBytes = Base64.encode(plainCredsBytes, Base64.NO_WRAP);
            String authHeader = "Basic " + new String(base64CredsBytes);
            conn.setRequestProperty("Authorization", authHeader);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // This system property is process-wide, so it also applies to later URL connections
            // elsewhere in the app.
            System.setProperty("http.agent", "");

            Map<String,String> args = new HashMap<String,String>();
            args.put("grant_type", "refresh_token");
            args.put("refresh_token", refreshToken);

            // The form body must be written before getResponseCode, because reading the response
            // code sends the request.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            try {
                writer.write(getPostDataString(args));
                writer.flush();
            } finally {
                writer.close();
                os.close();
            }

            int responseCode =conn.getResponseCode();
            Log.d(TAG, "response code is " + responseCode);
            if (responseCode == 200) {

                BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));

                String line;
                while ((line=br.readLine()) != null) {
                    response+=line;
                }
                br.close();
            } else {

                // A non-200 reply carries its body on the error stream, not on the input stream.
                BufferedReader br=new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                String errorMsg = "";
                String line;
                while ((line=br.readLine()) != null) {
                    errorMsg+=line;
                }
                br.close();
                Log.d(TAG, "error response is " + errorMsg);
                // Starts again from the code exchange, which saves any new token itself; this call
                // stops here once a token was saved, else it reports the failure as before.
                newTokenRefresh();
                if (TokenManager.readAccessToken(getContext()) != null) {
                    return;
                }
            }
            // On the error path response is still empty, so parsing gives no token and accessToken
            // stays null.
            Log.d(TAG, "response length is " + response.length());
            Map<String, Object> retorno = new Gson().fromJson(response, Map.class);
             accessToken = (String) retorno.get("access_token");
             expires = (Double) retorno.get("expires_in");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Expiry is now plus expires_in seconds in milliseconds: expires_in 3600 gives now +
        // 3,600,000 ms.
        Calendar now = Calendar.getInstance();
        Long expiration = now.getTimeInMillis() + expires.longValue()*1000;
        // Runs on both outcomes, so a failed request stores a null token whose expiry is now.
        TokenManager.saveAccessToken(getContext(), accessToken, expiration);
        if (accessToken == null) {
            showAuthenticationError();
        } else {
            loadData();
        }
    }

    /**
     * Used only from the refresh error branch; it reruns the full code exchange.
     */
    private void newTokenRefresh() {
        getRefreshTokenWeb();
    }

    /**
     * A saved refresh token is used directly; without one, the stored code is exchanged first,
     * which also saves the refresh token it gets back.
     */
    private void getTokenWeb() {
        String refreshToken = TokenManager.readRefreshToken(SingleContext.context);
        if (refreshToken == null) {
            getRefreshTokenWeb();
        } else {
            getTokenWebByRefreshToken(refreshToken);
        }
    }

    private void getTokenWebOld() {

        try {
            AuthorizationRequest.Builder builder =
                    new AuthorizationRequest.Builder(
                            RemoteConfigHelper.apiSpotifyKey1,
                            AuthorizationResponse.Type.TOKEN,
                            "whistle://auth")
                            .setShowDialog(false);

            builder.setScopes(new String[]{"user-read-email", "playlist-read-private", "playlist-read-collaborative", "user-library-read"});
            builder.setCampaign("your-campaign-token");
            AuthorizationRequest request = builder.build();

            CustomTabsIntent customTabsIntent =
                    new CustomTabsIntent.Builder()
                            .build();

            customTabsIntent.launchUrl(SingleContext.getMainActivity(), request.toUri());
        } catch (Exception e) {
            Log.e(TAG, "fail to getting spofity authorization token");
        }
    }
    /**
     * Returns null when no client id is configured, and callers then skip the login. Otherwise the
     * redirect comes from the string resources, and the scopes match those of the other login
     * builders.
     */
    private AuthorizationRequest getAuthenticationRequest(AuthorizationResponse.Type type) {

        AuthorizationRequest request = null;
        // check spotify key
        if (RemoteConfigHelper.apiSpotifyKey1 == null) {
            return null;
        }

        request = new AuthorizationRequest.Builder(
                RemoteConfigHelper.apiSpotifyKey1,
                type,
                getRedirectUri().toString())
                .setShowDialog(false)
                .setScopes(new String[]{
                        "user-read-email",
                        "playlist-read-private",
                        "playlist-read-collaborative",
                        "user-library-read"
                })
                .setCampaign("your-campaign-token")
                .build();

        return request;
    }


    /**
     * Clears the stored credentials first, then opens a code login in a Custom Tab with the
     * consent dialog forced. launchUrl does not start it for a result, so its reply does not come
     * back through onActivityResult.
     */
    public void startWebLogin() {
        TokenManager.deleteCredentials(SingleContext.context);
        AuthorizationRequest.Builder builder =
                new AuthorizationRequest.Builder(
                        RemoteConfigHelper.apiSpotifyKey1,
                        AuthorizationResponse.Type.CODE,
                        "whistle://auth");
        builder.setShowDialog(true);
        builder.setScopes(new String[]{"user-read-email", "playlist-read-private", "playlist-read-collaborative", "user-library-read"});
        builder.setCampaign("your-campaign-token");
        AuthorizationRequest request = builder.build();

        CustomTabsIntent customTabsIntent =
                new CustomTabsIntent.Builder()
                        .build();

        customTabsIntent.launchUrl(SingleContext.getMainActivity(), request.toUri());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
        // The profile and token requests below run on this (main) thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // The SDK turns the result code and intent into a response, whose error is checked next.
        AuthorizationResponse response = AuthorizationClient.getResponse(resultCode, intent);
        // For request codes other than the two login codes, an error shows the generic message and
        // stops. For the token and code logins it falls through, so the process methods pick the
        // message.
        if (response.getError() != null && !response.getError().isEmpty()) {
            finishedLoading();
            // The token and code logins show the message that matches the error themselves.
            if (requestCode != HomePlaylistsFragment.AUTH_TOKEN_REQUEST_CODE && requestCode != HomePlaylistsFragment.AUTH_CODE_REQUEST_CODE) {
                showAuthenticationError();
                return;
            }
        }
        // AUTH_TOKEN_REQUEST_CODE is the token login, AUTH_CODE_REQUEST_CODE is the code login,
        // and 1 is a separate request. For 1, any result other than OK asks the main activity to
        // check for a mandatory update.
        if (requestCode == HomePlaylistsFragment.AUTH_TOKEN_REQUEST_CODE) { //Webview
            // processProfile reads the token straight from the response, so the profile can be
            // fetched before processTokenRequest stores that token.
            processProfile(response);
            processTokenRequest(response);
        } else if (requestCode == HomePlaylistsFragment.AUTH_CODE_REQUEST_CODE) {
            processCodeRequest(resultCode, response, HomePlaylistsFragment.AUTH_CODE_WEBVIEW);
        } else if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) {
                    SingleContext.getMainActivity().checkUpdateMandatoryGooglePlay();
                }
            }
        }
    }

    /**
     * Fetches and saves the profile only when the response carries a token and the fetch succeeds;
     * otherwise the stored profile is left as it is.
     */
    private void processProfile(AuthorizationResponse response) {

        if (response.getAccessToken() != null) {
            Profile profile = profileInfo(response.getAccessToken());
            if (profile != null) {
                TokenManager.saveProfile(profile, SingleContext.context);
            }

        }

    }

    public void processCodeRequest(int resultCode, AuthorizationResponse response, int accessCodeType) {
        // The code exchange and the profile request run on the calling (main) thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        String authorizationCode = response.getCode();
        // Any non-null code is stored, whatever the result code is.
        if ((authorizationCode != null && resultCode != Activity.RESULT_OK) || authorizationCode != null) {
            TokenManager.saveAccessCode(getContext(), authorizationCode, accessCodeType);
            // loadProfile reads the stored token, so it runs after getTokenClicked. When
            // getTokenClicked only starts a login activity, the new token arrives later, so
            // loadProfile and loadData use whatever token is stored at this point.
            getTokenClicked();
            loadProfile();
            loadData();
        } else if (ObjectUtils.isNotEmpty(response.getError()) &&
                response.getError().toLowerCase().contains("Can't redirect due to mismatch.".toLowerCase()) &&
                response.getError().toLowerCase().contains("ttps://accounts.google".toLowerCase())) {
            showError(getResources().getString(R.string.error_spotify_login_google_account));
        }  else if (ObjectUtils.isNotEmpty(response.getError()) &&
                response.getError().toLowerCase().contains("Can't redirect due to mismatch.".toLowerCase())) {
            showError(getResources().getString(R.string.error_spotify_create_account));
        } else {
            showAuthenticationError();
        }
    }

    public void showAuthenticationError() {
        showError(getResources().getString(R.string.error_spotify_authorizacion));
    }

    public void processTokenRequest(AuthorizationResponse response) {
        String accessToken = response.getAccessToken();
        Calendar now = Calendar.getInstance();
        // getExpiresIn is in seconds: 3600 gives now + 3,600,000 ms. The value is computed before
        // the null check but used only when a token is present.
        Long expiration = now.getTimeInMillis() + response.getExpiresIn()*1000;
        if (accessToken == null) {
            if (ObjectUtils.isNotEmpty(response.getError()) &&
                    response.getError().toLowerCase().contains("Can't redirect due to mismatch.".toLowerCase()) &&
                    response.getError().toLowerCase().contains("ttps://accounts.google".toLowerCase())) {
                showError(getResources().getString(R.string.error_spotify_login_google_account));
            }  else if (ObjectUtils.isNotEmpty(response.getError()) &&
                    response.getError().toLowerCase().contains("Can't redirect due to mismatch.".toLowerCase())) {
                showError(getResources().getString(R.string.error_spotify_create_account));
            } else if (response.getError() != null ) {
                showAuthenticationError();
            }
        } else {
            TokenManager.saveAccessToken(getContext(), accessToken, expiration);
            loadData();
        }
    }


    private Uri getRedirectUri() {
        return new Uri.Builder()
                .scheme(getString(R.string.com_spotify_sdk_redirect_scheme))
                .authority(getString(R.string.com_spotify_sdk_redirect_host))
                .build();
    }

    public void goToLoginLogin() {
        // after a delay, show the Spotify home with its login
        if (SingleContext.getMainActivity() != null) {
                    // The Handler posts to the current thread's looper, and the runnable runs
                    // after 5000 ms. It shows the Spotify home and then asks the home fragment,
                    // when one is found, to show its login.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            SingleContext.getMainActivity().showSpotifyHome();
                            HomePlaylistsFragment header = SingleContext.getMainActivity().findHomeSpotifyFragment();
                            if (header != null) {
                                header.showLogin();
                            }

                        }
                    }, 5000);
        }
    }

    /**
     * Empty here; the token flows call it after saving a token, and subclasses override it to
     * reload their data.
     */
    public void loadData() {}

    /**
     * Joins the entries as key=value pairs separated by &, each part URL-encoded as UTF-8. For
     * grant_type=refresh_token and refresh_token=a b it gives
     * "grant_type=refresh_token&refresh_token=a+b", in the map's iteration order.
     */
    public String getPostDataString(Map<String, String> params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Needs a stored access token; the profile is saved only when the fetch returns one.
     */
    protected void loadProfile() {
        String accessToken = TokenManager.readAccessToken(SingleContext.context);
        if (accessToken != null) {
            Profile profile = profileInfo(accessToken);
            if (profile != null) {
                TokenManager.saveProfile(profile, SingleContext.context);
            }
        }
    }

    /**
     * Returns null on any failure, so callers that check for null keep the stored profile.
     */
    private Profile profileInfo(String accessToken) {
        // Sends a Bearer-authorised GET to the current-user endpoint and copies display_name,
        // email and the first image url into a new Profile, leaving out any field that is absent.
        OkHttpClient client = new OkHttpClient();
            String auth = "Bearer " + accessToken;
            Request request = new Request.Builder()
                    .url("https://api.spotify.com/v1/me")
                    .addHeader("Authorization", auth)
                    .build();
        try {
            Response response = client.newCall(request).execute();
                int responseCode = response.code();
                if (responseCode == 200 && response.body() != null) {
                        String content = response.body().string();
                        Map<String,Object> retorno = new Gson().fromJson(content, Map.class);
                        Profile profile = new Profile();
                        if (retorno.get("display_name" )!= null) {
                            profile.setDisplayName((String) retorno.get("display_name"));
                        }
                        if (retorno.get("email" )!= null) {
                            profile.setEmail((String) retorno.get("email"));
                        }
                        if (retorno.get("images" )!= null) {
                            // Only the first image is used; a missing or empty images list leaves
                            // the image unset.
                            if (((List<Object>) retorno.get("images")).size() > 0) {
                                if (((Map) ((List<Object>) retorno.get("images")).get(0)).get("url") != null) {
                                    profile.setImage((String) ((Map) ((List<Object>) retorno.get("images")).get(0)).get("url"));
                                }
                            }
                        }
                        return profile;
                }
                // A non-200 reply is closed and the method falls through to return null.
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        return null;
    }

    /**
     * Empty hook that subclasses override to hide their loading view; onActivityResult calls it on
     * login errors.
     */
    public void finishedLoading() {}
}
