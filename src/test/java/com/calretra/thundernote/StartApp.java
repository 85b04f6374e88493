/*
 * Boots the app through its launcher intent, as the platform would, and walks through at most four
 * screens, printing each screen's visible texts and saving a PNG of it. For each screen, start
 * calls show, then may click sign-in, and answerForResult runs the activity that click asked for.
 * It then polls nextScreen through Launch.waitFor for the next activity of the app's own package,
 * which it builds and sets up for the next round. The walk ends after screen four, or when no next
 * screen appears in time. The screen number is the file suffix, so a rerun overwrites start-1.png
 * and the files after it.
 */
package com.calretra.thundernote;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app under Robolectric as Android would: resolves the manifest's launcher activity,
 * launches it, follows the activities it starts, and prints each screen's visible texts and saves
 * a screenshot (start-N.png). Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Both run before any activity is built, so the launcher activity starts with them already
        // in place.
        stubserver.StubServer.start();
        Launch.androidHost();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // This is the launcher's query: ACTION_MAIN plus CATEGORY_LAUNCHER, limited to this
        // package so another package's entry cannot match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // When several activities match, only the first one is used.
        String name = found.isEmpty() ? null : found.get(0).activityInfo.name;
        System.out.println("start: launcher activity " + name);
        Class<? extends Activity> cls;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity; only
            // ClassNotFoundException is caught below, and it ends the run with a message instead
            // of a failure.
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("start: " + name + " is not built yet: it waits on missing classes (README, exclusion list)");
            return;
        }
        // Copies the launcher intent and pins its component, so the activity receives the same
        // action and category a device would deliver.
        Intent intent = new Intent(launch).setClassName(app, name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The bound of four keeps a chain of screens that keep opening each other from running on
        // without end.
        for (int screen = 1; screen <= 4 && activity != null; screen++) {
            // Called before each capture so the screen has time to fill before show reads it.
            Launch.idle(2000);
            show(activity, screen);
            // a new user: the sign-in screen's continue button, with the account the sign-in stand-in is given
            View signIn = activity.findViewById(com.calretra.thundernote.R.id.continue_btn);
            // Sign-in happens only when the button is really shown and an account is set in the
            // stub.signin.id property; otherwise the screen is left alone.
            if (signIn != null && signIn.isShown() && System.getProperty("stub.signin.id") != null) {
                System.out.println("start: signing in as " + System.getProperty("stub.signin.id"));
                signIn.performClick();
                // The click is expected to start an activity for a result; its answer must reach
                // the screen before the next screen is looked for.
                answerForResult(activity);
            }
            // the sign-in answer and the checks after it come from background threads, in real time
            Activity current = activity;
            // The wait is 100 ms when no sign-in was possible and 30000 ms otherwise; with
            // stub.signin.id unset, for example, it is 100 ms even when the button exists.
            Intent next = Launch.waitFor(() -> nextScreen(current, app),
                    signIn == null || System.getProperty("stub.signin.id") == null ? 100 : 30000);
            // An intent with no component cannot be turned into a class, so it also ends the walk.
            if (next == null || next.getComponent() == null) break;
            System.out.println("start: " + activity.getClass().getName() + " opened " + next.getComponent().getClassName());
            // The next activity is built from the captured intent itself, so it receives the
            // extras the previous screen put in.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = c.setup().get();
        }
    }

    /** The app's activity the screen (or the app) started, or null. */
    private static Intent nextScreen(Activity activity, android.content.Context app) {
        // The activity's own started intents are checked first, then the application's, because a
        // screen can also be started from the application context; each call takes the intent off
        // that shadow's queue.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) next = Shadows.shadowOf((android.app.Application) app).getNextStartedActivity();
        // An intent whose class name lies outside the package prefix, such as a library's
        // activity, is dropped and is not followed.
        if (next != null && next.getComponent() != null && !next.getComponent().getClassName().startsWith(app.getPackageName())) next = null;
        return next;
    }

    /** Runs the activity the screen started for a result, as Android would, and hands its result back. */
    private static void answerForResult(Activity activity) throws Exception {
        // Polls for up to 10000 ms for the request; if none arrives in that time, nothing is run
        // or returned.
        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                Launch.waitFor(() -> Shadows.shadowOf(activity).getNextStartedActivityForResult(), 10000);
        if (request != null) {
            // The requested activity runs through setup so it can call setResult; its code and
            // data then go back to the caller through receiveResult, which drives the caller's
            // onActivityResult.
            Activity other = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), request.intent).setup().get();
            Shadows.shadowOf(activity).receiveResult(request.intent, Shadows.shadowOf(other).getResultCode(),
                    Shadows.shadowOf(other).getResultIntent());
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("start: screen " + screen + ": " + activity.getClass().getName());
        printTexts(root);
        // A decor view that has not been laid out reports 0; 1080x1920 is used then, so
        // createBitmap never gets a zero size.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in the working directory; PNG is lossless, so
        // the quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("start-" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screenshot start-" + screen + ".png");
    }

    /**
     * Depth-first. Any view that is not VISIBLE ends its whole subtree, and empty texts are
     * skipped; buttons and edit fields are TextViews, so their labels print too.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
