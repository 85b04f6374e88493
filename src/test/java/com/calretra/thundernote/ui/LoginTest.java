/*
 * Drives LoginActivity with no stored user against a stub server, whose sign-in account is chosen
 * through the stub.signin.id system property. signIn clicks continue, runs the sign-in activity
 * the login screen requests, hands its result back, and returns the next non-sign-in activity
 * started, or null. login builds the activity, changes a remote config flag after creation and
 * before start, and returns the message shown. tearDown undoes the property and the RxJava
 * scheduler hook so they do not reach later tests.
 */
package com.calretra.thundernote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The start for a user without a stored account: sign-in, the access check, and the config's gates. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        System.clearProperty("stub.signin.id");
        RxJavaPlugins.reset();
    }

    @Test
    public void newUserSignsInAndIsLetIn() {
        Intent main = signIn("g-new");
        assertNotNull("no main screen after sign-in", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The account id chosen for the stub sign-in becomes the static user's id.
        assertEquals("g-new", MainActivity.user.getId());
    }

    @Test
    public void bannedUserIsStopped() {
        User banned = new User();
        // A user stored with status 3 under users_perm at the account id gets no next screen and
        // sees the banned message.
        banned.setStatus(3);
        stubserver.StubServer.start();
        FirebaseDatabase.getInstance().getReference().child("users_perm").child("g-banned").setValue(banned);
        assertNull(signIn("g-banned"));
        assertEquals(login.getString(R.string.user_banned), ((TextView) login.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void killSwitchAndMinimumVersionStopTheApp() {
        // Each call sets one gate: a disabled app shows out_service, a minimum version of 100000
        // shows update_version.
        assertEquals(login(() -> RemoteConfigHelper.enabledApp = false), login.getString(R.string.out_service));
        assertEquals(login(() -> RemoteConfigHelper.minVersion = 100000), login.getString(R.string.update_version));
    }

    /**
     * The last login activity built, kept so tests can read its message view after the helpers
     * return.
     */
    private Activity login;

    /** Starts the launcher activity with no stored user, and signs in with the given account. */
    private Intent signIn(String accountId) {
        System.setProperty("stub.signin.id", accountId);
        stubserver.StubServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View continueBtn = Launch.waitFor(() -> login.findViewById(R.id.continue_btn), 10000);
        continueBtn.performClick();
        ShadowActivity.IntentForResult request = Launch.waitFor(() -> shadowOf(login).getNextStartedActivityForResult(), 10000);
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, request.intent).setup().get();
        // The sign-in activity's result code and intent are fed back to the login activity as the
        // answer to its request.
        shadowOf(login).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        return Launch.waitFor(() -> {
            // Started activities are drained in order, skipping any SignInActivity; the banned
            // test relies on a null result when nothing else starts within 5000 ms.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (!next.getComponent().getClassName().equals(SignInActivity.class.getName())) return next;
            }
            return null;
        }, 5000);
    }

    /** Starts the launcher activity with the config answered as given, and returns the message it shows. */
    private String login(Runnable config) {
        // A trampoline io scheduler runs io work on the calling thread at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).create();
        config.run(); // the config has been read; its answer waits on the main looper
        login = controller.start().resume().get();
        Launch.idle(200);
        // A gate must leave the user on the login screen with no activity started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return ((TextView) login.findViewById(R.id.message)).getText().toString();
    }
}
