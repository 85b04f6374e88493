/*
 * Shows a title-less dialog, 95% of the screen wide, that switches between a question panel and a
 * progress panel. showOptionCopyDownload builds it and calls show(), so onCreate inflates the
 * layout and stores the dialog in d. It then selects the question panel and installs the click
 * callback. A yes click switches to the progress panel, then, on a later main-looper pass,
 * dismisses the dialog and starts the view model's copy process; a no click only dismisses.
 */
package com.calretra.thundernote.ui.spotify;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;

public class SpotifyDownloadDialog extends Dialog {

    /**
     * Receives the button clicks; it must be set before the user taps, because both click
     * listeners call it without a null check.
     */
    public OnclickDialog mOnclickDialog;
    /**
     * Set to this in onCreate; showDialog and showCreatingPlaylist find their views through it, so
     * they only work after show() has run onCreate.
     */
    public Dialog d;

    public interface OnclickDialog {
        void clickYes();
        void clickNo();
    }

    public SpotifyDownloadDialog(Context context) {
        super(context);
    }

    public void setInterfaceOnclick(OnclickDialog onclickDialog) {
        mOnclickDialog = onclickDialog;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.album_download_options);
        // Integer division truncates first: a 1080-pixel screen gives 1080 / 100 * 95 = 950, not
        // 1026.
        this.getWindow().setLayout(getWidth(getContext()) / 100 * 95, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.d = this;

        TextView summaryText = this.findViewById(R.id.summary_text);
        summaryText.setText(getContext().getResources().getString(R.string.summary_copy_playlist));

        bindingYes();
        bindingNo();
    }

    private void bindingYes() {
        Button bntYes = findViewById(R.id.btn_yes);
        bntYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclickDialog.clickYes();
            }
        });
    }

    private void bindingNo() {
        Button bntNo = findViewById(R.id.btn_no);
        bntNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclickDialog.clickNo();
            }
        });
    }

    public void showCreatingPlaylist() {
        d.findViewById(R.id.progress_content).setVisibility(View.VISIBLE);
        d.findViewById(R.id.dialog_content).setVisibility(View.GONE);
    }

    public void showDialog() {
        d.findViewById(R.id.progress_content).setVisibility(View.GONE);
        d.findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
    }

    /**
     * Reads the full display width in pixels from the metrics of the default display.
     */
    public static int getWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }


    public static void showOptionCopyDownload(final Context context, final PlayListViewModel viewModel) {
        final SpotifyDownloadDialog dialog = new SpotifyDownloadDialog(context);
        // The first show() runs onCreate synchronously, so d and the content views exist before
        // showDialog touches them.
        dialog.show();
        dialog.showDialog();
        dialog.setInterfaceOnclick(new SpotifyDownloadDialog.OnclickDialog() {
            @Override
            public void clickYes() {
                dialog.showCreatingPlaylist();
                // Even with a zero delay, the dismiss and copy run as a separate message on the
                // main looper, after this click handler returns.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        viewModel.getPlaylistController().onCopyProcess(null);
                    }
                }, 0l);

            }

            @Override
            public void clickNo() {
                dialog.dismiss();
            }
        });
    }

}
