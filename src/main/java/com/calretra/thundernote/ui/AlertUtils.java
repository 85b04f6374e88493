/*
 * Static helpers that build and show the app's dialogs and toasts, plus two string helpers that
 * clean up artist names. Most dialog builders inflate a layout, wire its buttons and call show(),
 * and several of them cast the given context (or SingleContext.context) to MainActivity, so they
 * must be called with the main activity. The captcha path runs in order: requiredReCaptcha shows
 * an explanation sheet, its positive button opens browserReCaptcha, and a matching cookie URL
 * there ends in handlerCookieSuccess, which resumes playback. Update helpers either download an
 * APK, open the store page or start an in-app update through the Play Core AppUpdateManager.
 */
package com.calretra.thundernote.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ShareCompat;
import androidx.webkit.WebViewClientCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.installer.ApkInstaller;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.youtube.CookieManager;

/**
 * All members are static; the class holds no state of its own beyond the log tag.
 */
public class AlertUtils {

    private static final String TAG = AlertUtils.class.getName();


    /**
     * Keeps only the first credited artist by cutting the string at the first comma, slash,
     * standalone "FT" or "ft", ampersand or semicolon, in that order, then trims it. For example
     * "Alpha & Beta; Gamma" passes the first four splits unchanged, is cut at "&" to "Alpha " and
     * returns "Alpha".
     */
    public static String normalizeArtist(String artistRaw) {

        String artistName = "";

        // Null or empty input skips the splitting and yields an empty string, never null.
        if (artistRaw != null && artistRaw.length() > 0) {
            // The \b word boundaries stop "ft" from matching inside words such as "Left"; the
            // match is case-sensitive, so "Ft" is not a separator.
            artistName = artistRaw.split(",")[0].split("/")[0].split("\\bFT\\b")[0].split("\\bft\\b")[0].split("&")[0].split(";")[0].replace("&", "AND");
        }

        return artistName.trim();
    }

    /**
     * Rewrites one known truncated artist name to its full form anywhere in the string; any other
     * input is returned unchanged.
     */
    public static String replaceArtistName(String artistName) {
        artistName = artistName.replace("Taylor Swi", "Taylor Swift");
        return artistName;
    }

    /**
     * Shows a long toast at the bottom of the screen, stretched to the full width.
     */
    public static void showAlertDownMessenger(final Context context, final String message, int time) {
        // Posting to the main looper lets callers on any thread show the toast; the delay is fixed
        // at 10 ms.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                final Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                View view = toast.getView();

                // getView() returns null for plain text toasts on newer Android versions, so the
                // custom colours are applied only when a view exists and the default style is used
                // otherwise.
                if (view != null) {
                    if (view.findViewById(android.R.id.message) != null) {

                        TextView text = view.findViewById(android.R.id.message);
                        text.setTextColor(Color.BLACK);

                        view.setBackgroundResource(R.color.gray_text);

                    }
                }
                toast.show();
            }
        }, 10);
    }


    private static String fixArtist(String nameArtist) {
        String nombre = nameArtist;

        if (nombre != null) {
            if ("Taylor Swi".equals(nombre)) {
                nombre = "Taylor Swift";
            }
        }

        return nombre;
    }

    /**
     * Asks the user to update and, on confirm, installs the APK found at
     * RemoteConfigHelper.lastVersionURL through ApkInstaller. The context must be a MainActivity
     * because of the cast used to inflate the layout.
     */
    public static void updateVersion(final Context context, final String versionCode, boolean isLast) {
        AlertDialog.Builder d = new AlertDialog.Builder(context);
        final View viewDialog = ((MainActivity) context).getLayoutInflater().inflate(R.layout.alert_optional_update, null);
        d.setView(viewDialog);
        final AlertDialog alertDialog = d.create();

        // When isLast is true the update is mandatory: the dialog cannot be cancelled by back or
        // an outside touch.
        if (isLast) {
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }

        // A mandatory update also hides the negative button, so the only way out of the dialog is
        // the install button.
        if (isLast) {
            ((TextView) viewDialog.findViewById(R.id.tvSummary)).setText(context.getResources().getString(R.string.update_version));
            viewDialog.findViewById(R.id.btNegative).setVisibility(View.GONE);
        } else {
            ((TextView) viewDialog.findViewById(R.id.tvSummary)).setText(context.getResources().getString(R.string.updateSummaryOptional));
            viewDialog.findViewById(R.id.btNegative).setVisibility(View.VISIBLE);
        }

        viewDialog.findViewById(R.id.btNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
        viewDialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The install runs as a posted task on the main looper with zero delay, so it
                // starts after the click handling has returned.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String lastVersionURL = RemoteConfigHelper.lastVersionURL;
                        ApkInstaller.installApplication(context, lastVersionURL);
                    }
                }, 00L);
            }
        });
        alertDialog.show();
    }

    /**
     * Same dialog and mandatory/optional rules as updateVersion, but the positive button sends the
     * user to the store page instead of installing an APK.
     */
    public static void updateVersionGooglePlay(final Context context, final String versionCode, boolean isLast) {
        AlertDialog.Builder d = new AlertDialog.Builder(context);
        final View viewDialog = ((MainActivity) context).getLayoutInflater().inflate(R.layout.alert_optional_update, null);
        d.setView(viewDialog);
        final AlertDialog alertDialog = d.create();

        if (isLast) {
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }

        if (isLast) {
            ((TextView) viewDialog.findViewById(R.id.tvSummary)).setText(context.getResources().getString(R.string.update_version));
            viewDialog.findViewById(R.id.btNegative).setVisibility(View.GONE);
        } else {
            ((TextView) viewDialog.findViewById(R.id.tvSummary)).setText(context.getResources().getString(R.string.updateSummaryOptional));
            viewDialog.findViewById(R.id.btNegative).setVisibility(View.VISIBLE);
        }

        viewDialog.findViewById(R.id.btNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
        viewDialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.calretra.thundernote"));
                        SingleContext.context.startActivity(viewIntent);
                    }
                }, 00L);
            }
        });
        alertDialog.show();
    }

    /**
     * Starts an immediate (full-screen, blocking) in-app update. Only a success listener is
     * attached, so if the update info cannot be fetched nothing is shown.
     */
    private static void inmediateGooglePlayUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(SingleContext.context);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(final AppUpdateInfo appUpdateInfo) {

                // The update flow is launched on the main looper because it opens an activity on
                // top of the main activity.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {

                        // Request code 1 marks this as the immediate flow when the activity result
                        // comes back.
                        appUpdateManager.startUpdateFlowForResult(
                                // Pass the info that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                SingleContext.getMainActivity(),
                                // Request code to later monitor this update request.
                                1);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                });

            }
        });
    }

    /**
     * Starts a flexible in-app update that downloads in the background while the app stays usable,
     * with request code 2 to tell it apart from the immediate flow.
     */
    public static void flexibleGooglePlayUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(SingleContext.context);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(final AppUpdateInfo appUpdateInfo) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    try {

                        appUpdateManager.startUpdateFlowForResult(
                                // Pass the info that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                // The current activity making the update request.
                                SingleContext.getMainActivity(),
                                // Request code to later monitor this update request.
                                2);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                });

            }
        });
    }

    /**
     * Offers to share the app; on confirm it opens the system share chooser with
     * RemoteConfigHelper.appURL as plain text. The context must be a MainActivity.
     */
    public static void sharedVersion(final Context context) {
        AlertDialog.Builder d = new AlertDialog.Builder(context);
        final View viewDialog = ((MainActivity) context).getLayoutInflater().inflate(R.layout.alert_shared_app, null);
        d.setView(viewDialog);
        final AlertDialog alertDialog = d.create();

        viewDialog.findViewById(R.id.btNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

        viewDialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String appURL = RemoteConfigHelper.appURL;
                        ShareCompat.IntentBuilder.from(((MainActivity) context))
                                .setType("text/plain")
                                .setChooserTitle("link to whisle app")
                                .setText(appURL)
                                .startChooser();
                    }
                }, 00L);
            }
        });
        alertDialog.show();
    }

    /**
     * Shows a bottom sheet explaining that a captcha is needed and hands off to browserReCaptcha
     * when the user agrees. Always returns true, whatever the user later does.
     */
    public static boolean requiredReCaptcha(final Context context, String urlCaptcha) {

        final Dialog d = new BottomSheetDialog(SingleContext.context);
        // alerta modal a pantalla completa
        final View viewDialog = SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.alert_dialog_captcha, null);
        d.setContentView(viewDialog);
        d.setCancelable(true);
        // The full physical screen height in pixels is used both as the sheet's peek height and as
        // the popup's height, so the sheet opens fully expanded instead of half-way.
        final Long ALTURA_POPUP = Long.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels);
        // The inflated view's parent is the bottom sheet container created by BottomSheetDialog,
        // which is what BottomSheetBehavior.from needs.
        BottomSheetBehavior.from((View) viewDialog.getParent()).setPeekHeight(ALTURA_POPUP.intValue());
        // End alerta modal a pantalla completa

        LinearLayout popup = viewDialog.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, ALTURA_POPUP.intValue());
        popup.setLayoutParams(params);

        d.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        TextView textDescription = (TextView) d.findViewById(R.id.tvDescription);

        // The captcha title string is parsed as HTML, so its resource may contain markup.
        textDescription.setText(Html.fromHtml(SingleContext.context.getString(R.string.captcha_title)));

        d.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explanation sheet is closed before the browser sheet opens so that only one
                // sheet is on screen.
                d.cancel();
                browserReCaptcha(context, urlCaptcha);
            }
        });
        d.show();

        return true;
    }

    /**
     * Loads the captcha page in a full-height WebView inside a bottom sheet and watches every URL
     * it navigates to. As soon as CookieManager.handleCookiesFromUrl accepts a URL, the sheet
     * closes and playback is resumed. Always returns true.
     */
    public static boolean browserReCaptcha(final Context context, final String urlCaptcha) {

        // alerta modal a pantalla completa
        final Dialog alertDialog = new BottomSheetDialog(SingleContext.context);
        final View viewDialog = SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.alert_captcha, null);
        alertDialog.setContentView(viewDialog);


        alertDialog.setCancelable(true);
        final Long ALTURA_POPUP = Long.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels);
        BottomSheetBehavior.from((View) viewDialog.getParent()).setPeekHeight(ALTURA_POPUP.intValue());
        // End alerta modal a pantalla completa


        LinearLayout popup = viewDialog.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, ALTURA_POPUP.intValue());
        popup.setLayoutParams(params);

        WebView webView = viewDialog.findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // JavaScript is enabled because the captcha page needs it to run.
        webSettings.setJavaScriptEnabled(true);


        // URLs are checked in two places: shouldOverrideUrlLoading catches redirects and
        // onPageFinished catches pages that load without one.
        webView.setWebViewClient(new WebViewClientCompat() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                AppUtils.dLog(TAG, "shouldOverrideUrlLoading: url=" + url);

                if (CookieManager.handleCookiesFromUrl(url)) {
                    alertDialog.dismiss();
                    handlerCookieSuccess();
                }

                // Returning false lets the WebView keep loading the URL itself instead of handing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);

                if (CookieManager.handleCookiesFromUrl(url)) {
                    alertDialog.dismiss();

                    handlerCookieSuccess();
                }
            }

        });

        // Cache, history and all WebView cookies are wiped before loading so that the captcha
        // starts from a fresh session rather than reusing an earlier one.
        webView.clearCache(true);
        webView.clearHistory();

        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        // removeAllCookies with a callback exists from Lollipop on; older devices use the
        // synchronous removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(value -> {

            });
        } else {
            cookieManager.removeAllCookie();
        }

        // Loading starts before the sheet is shown, so the page is already fetching while the
        // sheet animates in.
        webView.loadUrl(urlCaptcha);

        alertDialog.show();

        return true;
    }

    /**
     * Shows a confirmation dialog with the given title, description and positive-button label.
     * Returns null without showing anything when the context is not an Activity, since the layout
     * is inflated from the activity.
     */
    public static AlertDialog alertClearOfflineContent(final String title, final String text, String text2, final Context context) {

        AlertDialog.Builder d = new AlertDialog.Builder(context);
        if (!(context instanceof Activity)) {
            return null;
        }

        final View viewDialog = ((Activity) context).getLayoutInflater().inflate(R.layout.alert_clear_offline_content_dialog, null);
        d.setView(viewDialog);
        final AlertDialog d2 = d.create();

        TextView textTitle = (TextView) viewDialog.findViewById(R.id.tvSummary);
        textTitle.setText(title);

        TextView textDescription = (TextView) viewDialog.findViewById(R.id.tvDescription);
        textDescription.setText(text);

        Button textPositionButton = (Button) viewDialog.findViewById(R.id.btPositive);
        textPositionButton.setText(text2);

        viewDialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d2.dismiss();
            }
        });


        viewDialog.findViewById(R.id.btNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d2.dismiss();
            }
        });

        // Not cancelable, so back and outside touches do nothing; both buttons only dismiss, and
        // the caller gets the dialog back to keep or dismiss it.
        d2.setCancelable(false);
        d2.show();

        return d2;

    }

    /**
     * Same structure and rules as alertClearOfflineContent, with the info layout: null for a
     * non-Activity context, not cancelable, both buttons dismiss.
     */
    public static AlertDialog alertDialogInfo(final String title, final String text, String text2, final Context context) {

        AlertDialog.Builder d = new AlertDialog.Builder(context);
        if (!(context instanceof Activity)) {
            return null;
        }

        final View viewDialog = ((Activity) context).getLayoutInflater().inflate(R.layout.alert_info_dialog, null);
        d.setView(viewDialog);
        final AlertDialog d2 = d.create();

        TextView textTitle = (TextView) viewDialog.findViewById(R.id.tvSummary);
        textTitle.setText(title);

        TextView textDescription = (TextView) viewDialog.findViewById(R.id.tvDescription);
        textDescription.setText(text);

        Button textPositionButton = (Button) viewDialog.findViewById(R.id.btPositive);
        textPositionButton.setText(text2);

        viewDialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d2.dismiss();
            }
        });

        viewDialog.findViewById(R.id.btNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d2.dismiss();
            }
        });

        d2.setCancelable(false);
        d2.show();

        return d2;

    }

    /**
     * Shows a warning dialog on SingleContext.context, which must be a MainActivity. Unlike the
     * info dialogs it can be cancelled with back or an outside touch.
     */
    public static AlertDialog alertDialogWarning(final String title, final String text, String text2) {

        AlertDialog.Builder d = new AlertDialog.Builder(SingleContext.context);
        final View viewDialog = ((MainActivity) SingleContext.context).getLayoutInflater().inflate(R.layout.alert_warning_dialog, null);
        d.setView(viewDialog);
        final AlertDialog d2 = d.create();

        TextView textTitle = (TextView) viewDialog.findViewById(R.id.tvSummary);
        // An exclamation mark is always appended to the title, so callers pass it without one.
        textTitle.setText(title + "!");

        TextView textDescription = (TextView) viewDialog.findViewById(R.id.tvDescription);
        // The description is parsed as HTML, so callers can pass markup such as bold text or line
        // breaks.
        textDescription.setText(Html.fromHtml(text));

        Button textPositionButton = (Button) viewDialog.findViewById(R.id.btPositive);
        textPositionButton.setText(text2);

        viewDialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d2.dismiss();
            }
        });

        d2.setCancelable(true);
        d2.show();

        return d2;

    }

    /**
     * Shows the playlist type selector, where the two checkboxes act as a pair: clicking one
     * unchecks the other. Since a click also toggles the box itself, clicking a checked box leaves
     * both unchecked. The returned dialog lets the caller read the chosen box.
     */
    public static AlertDialog selectorPlaylistGeneratorDialog() {

        AlertDialog.Builder d = new AlertDialog.Builder(SingleContext.context);
        final View viewDialog = ((MainActivity) SingleContext.context).getLayoutInflater().inflate(R.layout.alert_playlist_type_generator, null);
        d.setView(viewDialog);
        final AlertDialog d2 = d.create();

        viewDialog.findViewById(R.id.check_created_in_artist_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The other checkbox is looked up through the dialog, which works because the
                // dialog is shown, and so has its content view, before any click can happen.
                AppCompatCheckBox check_based_in_artist_content = d2.findViewById(R.id.check_based_in_artist_content);
                check_based_in_artist_content.setChecked(false);

            }
        });

        viewDialog.findViewById(R.id.check_based_in_artist_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppCompatCheckBox check_created_in_artist_content = d2.findViewById(R.id.check_created_in_artist_content);
                check_created_in_artist_content.setChecked(false);

            }
        });


        d2.setCancelable(true);
        d2.show();

        return d2;

    }


    /**
     * Shows a progress dialog while a playlist is built. It cannot be cancelled, so the caller
     * must keep the returned dialog and dismiss it when the work ends.
     */
    public static AlertDialog generatePlaylistDialog() {

        AlertDialog.Builder d = new AlertDialog.Builder(SingleContext.context);
        final View viewDialog = ((MainActivity) SingleContext.context).getLayoutInflater().inflate(R.layout.alert_building_playlist, null);
        d.setView(viewDialog);
        final AlertDialog d2 = d.create();


        d2.setCancelable(false);
        d2.show();

        return d2;

    }

    /**
     * Shows the expired stream session dialog. No buttons are wired here and it cannot be
     * cancelled, so only the caller, through the returned dialog, can close it. The context must
     * be a MainActivity.
     */
    public static AlertDialog resetSession(final Context context) {

        AlertDialog.Builder d = new AlertDialog.Builder(context);
        final View viewDialog = ((MainActivity) context).getLayoutInflater().inflate(R.layout.alert_stream_info_expired, null);
        d.setView(viewDialog);
        final AlertDialog d2 = d.create();

        d2.setCanceledOnTouchOutside(false);
        d2.setCancelable(false);
        d2.show();

        return d2;

    }

    /**
     * Called from the captcha WebView once cookies were accepted; it resumes playback through the
     * player service's media session callback, which needs the service to be running.
     */
    private static void handlerCookieSuccess() {
        Log.d(TAG, "found cookies");
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(true);
    }
}
