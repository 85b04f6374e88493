/*
 * Runs the app's start screen: a continue button launches Google sign-in, and the returned account
 * is checked against a permission record read through DataBaseTools. That record's status decides
 * whether the user enters the app, must request a wildcard, waits for one, or sees a banned
 * message. Screens are swapped by toggling visibility of the container, processing,
 * requestWildcard and infoEventContainer views on one binding object. That binding is assigned in
 * onCreateView and read by every listener and panel method, so none of them may run before the
 * view is inflated. Four legal links open TermsActivity with a TypeTarget extra.
 */
package com.calretra.thundernote.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.calretra.thundernote.R;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.databinding.StartAppFragmentBinding;
import com.calretra.thundernote.firebasedb.DataBaseTools;
import com.calretra.thundernote.firebasedb.TaskListener;
import com.calretra.thundernote.playlist.SynchronizePlayList;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.ui.LoginActivity;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.terms.TermsActivity;
import com.calretra.thundernote.ui.terms.TypeTarget;

/**
 * Must be hosted by LoginActivity, because initSession casts getActivity() to that class and would
 * throw ClassCastException under any other host.
 */
public class StartFragment extends Fragment {



    private static final String TAG = StartFragment.class.getName();
    /**
     * Request code that tags the sign-in launch so onActivityResult can pick out its result;
     * results with any other code are ignored here.
     */
    private static int RC_SIGN_IN = 1234;
    /**
     * Null until onCreateView runs.
     */
    StartAppFragmentBinding startFragmentBiding;

    public static StartFragment newInstance() {
        return new StartFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        startFragmentBiding = DataBindingUtil.inflate(inflater, R.layout.start_app_fragment, container, false);
        // Html.fromHtml turns the markup kept in the string resource into styled text for the
        // TextView.
        startFragmentBiding.loginPresentation.setText(Html.fromHtml(getString(R.string.login_presentation)));
        startFragmentBiding.presentationApp.appIcon.setText(Html.fromHtml(getString(R.string.logo_lema)));

        // Listeners are wired here, after the binding exists, since each one reads the binding
        // field.
        bindingInitSessionBtn();
        bindingLegalTerms();
        bindingPrivacityTerms();
        bindingCopyRightTerms();
        bindingWebsiteTerms();


        return startFragmentBiding.getRoot();
    }

    private void bindingLegalTerms() {
        startFragmentBiding.termsLegals.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent termsIntent = new Intent(getContext(), TermsActivity.class);
                // The four terms listeners differ only in the TypeTarget value put under
                // "TYPE_KEY"; that value is what tells the launched TermsActivity which document
                // was chosen.
                termsIntent.putExtra("TYPE_KEY", TypeTarget.TERMS);
                getContext().startActivity(termsIntent);
            }
        });
    }

    private void bindingPrivacityTerms() {
        startFragmentBiding.privacity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent termsIntent = new Intent(getContext(), TermsActivity.class);
                termsIntent.putExtra("TYPE_KEY", TypeTarget.PRIVACITY);
                getContext().startActivity(termsIntent);
            }
        });
    }

    private void bindingCopyRightTerms() {
        startFragmentBiding.copyright.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent termsIntent = new Intent(getContext(), TermsActivity.class);
                termsIntent.putExtra("TYPE_KEY", TypeTarget.COPYRIGHT);
                getContext().startActivity(termsIntent);
            }
        });
    }

    private void bindingWebsiteTerms() {
        startFragmentBiding.website.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent termsIntent = new Intent(getContext(), TermsActivity.class);
                termsIntent.putExtra("TYPE_KEY", TypeTarget.WEBSITE);
                getContext().startActivity(termsIntent);
            }
        });
    }


    private void bindingInitSessionBtn() {
        startFragmentBiding.continueBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hide every panel and show the processing view while sign-in runs.
                startFragmentBiding.container.setVisibility(View.GONE);
                startFragmentBiding.requestWildcard.setVisibility(View.GONE);
                startFragmentBiding.infoEventContainer.setVisibility(View.GONE);
                startFragmentBiding.processing.setVisibility(View.VISIBLE);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while building the client or launching sign-in is caught
                        // and only printed.
                        try {
                            // Asks for the email on top of the default sign-in so
                            // account.getEmail() can fill the User record.
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestEmail()
                                    .build();
                            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);
                            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                            // The chosen account comes back through onActivityResult with
                            // RC_SIGN_IN.
                            startActivityForResult(signInIntent, RC_SIGN_IN);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == RC_SIGN_IN) {

            // Wraps the returned intent in a Task; the outcome is read in handleSignInResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in was cancelled or failed, which jumps to
            // the catch block.
            final GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // The callback gets null when no permission record exists for this Google id,
            // otherwise a User whose status selects the route below.
            DataBaseTools.readUserPermission(account.getId(), new TaskListener() {
                @Override
                public void onFinish(Object object) {
                    if (object == null) {
                        // With authentication enabled, a first-time user is sent to the wildcard
                        // request panel; otherwise they are registered at once with status 2 and
                        // signed in.
                        if (RemoteConfigHelper.enabledAuthentication) {
                            User userTemp = new User(account.getId(), account.getEmail(), account.getDisplayName(), 0, 1, 0.0);
                            requestWildcard(userTemp);
                        } else {
                            User userTemp = new User(account.getId(), account.getEmail(), account.getDisplayName(), 0, 1, 2.0);

                            // populateUser sets status 2, so on the next sign-in this user takes
                            // the status 2 branch directly.
                            User user = populateUser(account);
                            DataBaseTools.saveUserInfo(user);
                            DataBaseTools.saveUserPermission(user);
                            initSession(user);
                        }


                    }else{

                        User user = ((User)object);
                        // Status routing: 2 signs in with a profile rebuilt from the account,
                        // without any write; 1 is rewritten as 2, saved and signed in; 3 shows the
                        // banned panel; any other value, such as the 0 stored by a wildcard
                        // request, shows the waiting panel.
                        if(  user.getStatus() == 2){

                            User userInfo = populateUser(account);
                            initSession(userInfo);

                        }
                        else if(user.getStatus() == 1){

                            // saveUserInFirebase returns the user with status 2, after writing
                            // both info and permission.
                            User userInfo = saveUserInFirebase(account);
                            initSession(userInfo);

                        }
                        else if(user.getStatus() == 3){

                            Log.w(TAG, "the user "+user.getEmail()+"is banned");
                            showBannedUser();

                        }
                        else{
                            Log.w(TAG, "the user "+user.getEmail()+"no has wildcard");

                            waitingWildCard(user);

                        }



                    }
                }
            });


        } catch (ApiException e) {

            // Return to the start panel so the user can press continue again.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            startFragmentBiding.processing.setVisibility(View.GONE);
            startFragmentBiding.container.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Returns true only when the Google account id equals the stored user's id; a null account id
     * would throw NullPointerException.
     */
    private Boolean isValidUser(GoogleSignInAccount account, User user) {

        if (account.getId().equals(user.getId()))
            return true;
        else
            return false;
    }



    /**
     * Publishes the user in the static MainActivity field, has the host activity store it,
     * requests the playlist sync, updates the sync status and finally starts the app.
     */
    private void initSession(User user) {


        MainActivity.user = user;
        ((LoginActivity) getActivity()).saveUserShared(user, getContext());
        retrieveUserPlaylist(user, getContext());
        ((LoginActivity) getActivity()).updateSyncStatus();

        ((LoginActivity) getActivity()).startApp(user);
    }


    private User saveUserInFirebase(GoogleSignInAccount account) {
        User user = populateUser(account);

        DataBaseTools.saveUserInfo(user);
        DataBaseTools.saveUserPermission(user);
        return user;
    }

    /**
     * Builds a User from the Google account's id, name and email, always with status 2, the value
     * that lets a later sign-in enter directly.
     */
    private User populateUser(GoogleSignInAccount account) {
        User user = new User();
        user.setId(account.getId());
        user.setName(account.getDisplayName());
        user.setEmail(account.getEmail());
        user.setStatus(2);
        return user;
    }


    private void retrieveUserPlaylist(User user, Context context) {
        SynchronizePlayList.retrieveUserPlaylist(user, context);
    }

    /**
     * Shows only the request panel and binds its button to this pending user.
     */
    private void requestWildcard(User user) {
        startFragmentBiding.container.setVisibility(View.GONE);
        startFragmentBiding.processing.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.GONE);

        startFragmentBiding.requestWildcard.setVisibility(View.VISIBLE);
        bindingInitRequestWildcartBtn(user);
    }

    private void bindingInitRequestWildcartBtn(final User user) {
        startFragmentBiding.requestWildcardBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startFragmentBiding.container.setVisibility(View.GONE);
                startFragmentBiding.infoEventContainer.setVisibility(View.GONE);
                startFragmentBiding.processing.setVisibility(View.VISIBLE);
                startFragmentBiding.requestWildcard.setVisibility(View.GONE);
                // Status 0 marks a pending request; at the next sign-in it falls to the final else
                // branch and shows the waiting panel.
                user.setStatus(0);

                DataBaseTools.saveUserInfo(user);
                DataBaseTools.saveUserPermission(user);
                // The success message is shown right after the save calls are issued, without
                // waiting for any result from them.
                successRequestWildCard();
            }
        });
    }

    /**
     * Each panel method first hides all four panels and then shows infoEventContainer; they differ
     * only in the message string.
     */
    public void successRequestWildCard() {
        startFragmentBiding.container.setVisibility(View.GONE);
        startFragmentBiding.processing.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.GONE);
        startFragmentBiding.requestWildcard.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.VISIBLE);
        startFragmentBiding.message.setText(R.string.request_wildcart_success);
    }

    public void showBannedUser() {
        startFragmentBiding.container.setVisibility(View.GONE);
        startFragmentBiding.processing.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.GONE);
        startFragmentBiding.requestWildcard.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.VISIBLE);
        startFragmentBiding.message.setText(R.string.user_banned);
    }

    public void noAllowUser() {
        startFragmentBiding.container.setVisibility(View.GONE);
        startFragmentBiding.processing.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.GONE);
        startFragmentBiding.requestWildcard.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.VISIBLE);
        startFragmentBiding.message.setText(R.string.user_no_allow);
    }

    /**
     * Besides the message, the waiting panel loads the donate page and wires the donate and exit
     * buttons.
     */
    public void waitingWildCard(final User user) {
        startFragmentBiding.container.setVisibility(View.GONE);
        startFragmentBiding.processing.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.GONE);
        startFragmentBiding.requestWildcard.setVisibility(View.GONE);
        startFragmentBiding.infoEventContainer.setVisibility(View.VISIBLE);
        startFragmentBiding.message.setText(R.string.waiting_wildcard);
        loadWebView();
        bindingDonateWaitingWildCard();
        bindingExit();
    }

    private void bindingExit() {
        startFragmentBiding.exitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ends the whole app process, not only this screen.
                System.exit(0);

            }
        });
    }

    private void bindingDonateWaitingWildCard() {
        startFragmentBiding.donateBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swaps the message panel and the logo section for the donate container that holds
                // the web view.
                startFragmentBiding.donateContainer.setVisibility(View.VISIBLE);
                startFragmentBiding.infoEventContainer.setVisibility(View.GONE);
                startFragmentBiding.presentationApp.logoSection.setVisibility(View.GONE);
            }
        });
    }

    private void loadWebView() {
        WebSettings settings = startFragmentBiding.webView.getSettings();
        settings.setBuiltInZoomControls(true);
        // JavaScript is turned on for the donate page; setting a plain WebViewClient keeps link
        // navigation inside the WebView instead of handing it to a browser.
        settings.setJavaScriptEnabled(true);
        startFragmentBiding.webView.setWebViewClient(new WebViewClient());
        startFragmentBiding.webView.loadUrl("file:///android_asset/donate.html");

    }
}
