/*
 * Shows a yes/no prompt for downloading an album, sized to 95% of the screen width.
 * showOptionAlbumDownload creates and shows the dialog, then sets an OnclickDialog. On yes, that
 * callback swaps the buttons for a progress view and, on a later main-thread pass, dismisses the
 * dialog and starts the download through the view model's album controller. On no, it only
 * dismisses. The buttons forward to whichever OnclickDialog was set last.
 */
package com.calretra.thundernote.ui.album;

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

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.album.BaseAlbumViewModel;

public class AlbumDownloadDialog extends Dialog {



    /**
     * Points at this dialog itself and is set in onCreate; showDialog and showCreatingPlaylist
     * read it, so they work only after show() has run onCreate.
     */
    public Dialog dialog;

    public OnclickDialog mOnclickDialog;


    public void setInterfaceOnclick(OnclickDialog onclickDialog){
        mOnclickDialog = onclickDialog;
    }
    public interface OnclickDialog{
        void clickYes();
        void clickNo();

    }

    public AlbumDownloadDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.album_download_options);
        // Integer division happens first: a 1080-pixel-wide display gives 1080/100 = 10, times 95
        // = 950 pixels.
        getWindow().setLayout(getWidth(getContext())/100*95, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog = this;
        bindingYes();
        bindingNo();
    }

    private void bindingYes() {
        ((Button)this.findViewById(R.id.btn_yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclickDialog.clickYes();
            }
        });
    }

    private void bindingNo() {
        ((Button)this.findViewById(R.id.btn_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclickDialog.clickNo();
            }
        });
    }
    public void showCreatingPlaylist(){
        dialog.findViewById(R.id.progress_content).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.dialog_content).setVisibility(View.GONE);
    }

    public void showDialog(){
        dialog.findViewById(R.id.progress_content).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
    }
    /**
     * Reads the pixel width of the default display from the window manager's metrics.
     */
    public static int getWidth(Context mContext){
        int width=0;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        width = dm.widthPixels;

        return width;
    }


    public static void showOptionAlbumDownload(Context context, BaseAlbumViewModel viewModel){
        final AlbumDownloadDialog dialog = new AlbumDownloadDialog(context);
        // show() runs onCreate, which sets the dialog field, so showDialog has to come after it.
        dialog.show();
        dialog.showDialog();
        dialog.setInterfaceOnclick(new OnclickDialog() {
            @Override
            public void clickYes() {
                dialog.showCreatingPlaylist();

                final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
                // Even with a zero delay, the runnable runs in a later main-looper message, so the
                // progress view set above is applied before the dialog closes and the download
                // starts.
                mMainThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The download is named from the title and artist joined by " - ", e.g.
                        // "Title - Artist".
                        viewModel.getAlbumController().startAlbumDownload(viewModel.getTitle() + " - " + viewModel.getArtist(), viewModel.getTracks(), context);
                    }
                }, 0);
            }

            @Override
            public void clickNo() {
                dialog.dismiss();
            }
        });
    }
}
