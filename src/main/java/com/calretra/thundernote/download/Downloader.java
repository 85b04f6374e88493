/*
 * Starts fetching one track. It builds a system download request for the URL, caches the track's
 * artwork on a background thread, and hands the real transfer to DownloaderFile, which writes into
 * the extractor's cache directory. The extractor passed in is kept in a field and passed on, so
 * progress and completion reach it.
 */
package com.calretra.thundernote.download;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.ui.image.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class Downloader {

    private static final String TAG = android.app.DownloadManager.class.getName();
    private static String pathTemp = Environment.getExternalStorageDirectory().getPath() + "/whistle/";
    private static android.app.DownloadManager downloadManager = null;
    private boolean mIsReceiverRegistered = false;
    private Extractor mExtractor;

    public void download(final String url, final String youtubeid, final String track, String author, final int position, Extractor extractor ) {
        mExtractor = extractor;
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));

        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_HIDDEN);
        }

        downloadImage(track,author);
        DownloaderFile differentLocationDownload = new DownloaderFile();
        // This call runs the whole multi-part transfer and returns only once it has finished or
        // failed, so download blocks its calling thread for that long.
        differentLocationDownload.download(Extractor.getCachePath(),youtubeid,url,track,author, position,mExtractor);

    }

    private void downloadImage(String track,String artist){
        CompositeDisposable d = new CompositeDisposable();
        // Image caching runs on an io thread. The emitted false is only a placeholder, and the
        // subscriber does nothing with it.
        d.add(Observable.fromCallable(() -> {
            ImageUtils.cacheImage(artist,track);
            return false;
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Boolean done) -> {

            }));
    }

    private File buildFile() {
        File path = new File(pathTemp);
        if (!path.exists()) {
            path.mkdirs();
        }
        path.toString();
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

}
