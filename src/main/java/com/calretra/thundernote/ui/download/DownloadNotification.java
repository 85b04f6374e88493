/*
 * Shows one system notification per playlist download and mirrors each step into a shared status
 * record and the main activity's space fragment. A download moves through startDownload (directly
 * or through the playlist or file wrapper), then updateProgressSearchSources, then
 * updateProgressDownload, then finishDownload. Every step keys the notification on
 * playlistName.hashCode(), so calls for the same name replace one notification instead of adding
 * another. The builder and manager are instance fields that startDownload creates and later steps
 * reuse, so progress updates expect the same instance to have started the download. Each step ends
 * by pushing its numeric stage, 1 to 4, to updateStatusArea and to the static status.
 */
package com.calretra.thundernote.ui.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.ui.MainActivity;

public class DownloadNotification {

    /**
     * Mutable snapshot of the latest download step; setStatus overwrites every field in one go, so
     * readers only ever see the values of the last call.
     */
    public static class Status {

        /**
         * Holds the playlist name's hash, which is also the id the notification was posted under.
         */
        private int downloadNotificationId;
        private int actionStatus;
        private int processSources;
        private int totalSources;
        private String playlistName;

        public Status(int actionStatus) {
            this.actionStatus = actionStatus; // actionStatus: -1 (nothing), 1 (start download), 2 (waiting for resources), 3 (downloading), 4 (finish download)
        }

        public int getDownloadNotificationId() {
            return downloadNotificationId;
        }

        public void setDownloadNotificationId(int downloadNotificationId) {
            this.downloadNotificationId = downloadNotificationId;
        }

        public int getActionStatus() {
            return actionStatus;
        }

        public void setActionStatus(int actionStatus) {
            this.actionStatus = actionStatus;
        }

        public int getProcessSources() {
            return processSources;
        }

        public void setProcessSources(int processSources) {
            this.processSources = processSources;
        }

        public int getTotalSources() {
            return totalSources;
        }

        public void setTotalSources(int totalSources) {
            this.totalSources = totalSources;
        }

        public String getPlaylistName() {
            return playlistName;
        }

        public void setPlaylistName(String playlistName) {
            this.playlistName = playlistName;
        }
    }

    NotificationCompat.Builder notificationBuilder;
    NotificationManagerCompat notificationManagerCompat;

    /**
     * Static, so one record is shared by all instances; built with stage -1 so it reads as nothing
     * until the first step runs.
     */
    public static Status status = new Status(-1);

    /**
     * Starts with content text "0/N", for example "0/12" for 12 sources.
     */
    public void startPlaylistDownload(final int totalSources, String playlistName) {
        startDownload(totalSources,"0/"+totalSources, playlistName);
    }

    /**
     * Cancels every notification this app has posted, not only download ones, and does nothing
     * unless the shared context is a MainActivity.
     */
    public static void deleteNotification(){
        if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
            NotificationManagerCompat.from(SingleContext.context).cancelAll();
        }
    }
    public void startFileDownload(int totalSources, String playlistName){
        startDownload(totalSources,"downloading file", playlistName);
    }
    /**
     * Returns before touching the notification or status when the name is null. The title argument
     * becomes the content text, while the content title is the start_download string followed by
     * the playlist name.
     */
    public void startDownload(final int totalSources, String title, String playlistName) {
        if(playlistName == null){
            return;
        }
        // The same name always gives the same id, so starting again replaces the existing
        // notification.
        int notificationId = playlistName.hashCode();

        notificationManagerCompat = NotificationManagerCompat.from(SingleContext.context);

        String contentTitle = SingleContext.context.getResources().getString(R.string.start_download) + " " + playlistName;

        Intent downloadIntent = new Intent();
        // The request code is the notification id, so each playlist gets its own pending intent.
        PendingIntent downloadPendingIntent = PendingIntent.getActivity(SingleContext.context, notificationId, downloadIntent, PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder = createNotificationBuilder("download_channel");
        notificationBuilder.setContentIntent(downloadPendingIntent);
        notificationBuilder.setTicker("Start downloading from the server");
        // Ongoing keeps the user from swiping it away until finishDownload clears the flag.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        notificationBuilder.setContentTitle(contentTitle);
        notificationBuilder.setContentText(title);
        // Starts a determinate bar at 0 of 100; the later steps share this 0 to 100 scale.
        notificationBuilder.setProgress(100, 0, false);

        notificationManagerCompat.notify(notificationId, notificationBuilder.build());

        // Stage 1 is reported with zero processed sources.
        updateStatusArea(notificationId, 1,0, totalSources, playlistName);
        setStatus(notificationId, 1,0, totalSources, playlistName);
    }

    /**
     * A processed count of 1 rebuilds the notification through startPlaylistDownload, with "0/N"
     * text, instead of updating it; every path still reports stage 2 at the end.
     */
    public void updateProgressSearchSources(int processSources, int totalSources, String playlistName) {

        int notificationId = playlistName.hashCode();
        if (processSources == 1) {
            startPlaylistDownload(totalSources, playlistName);
        }else {
            String title = SingleContext.context.getResources().getString(R.string.waiting);

            // For 5 of 20 the text becomes "5 of 20  (25%)"; with a zero total the content text is
            // left as it was and only the title switches to waiting.
            if (totalSources > 0) {
                title = processSources + " of " + totalSources + "  (" + processSources * 100 / totalSources + "%)";
                notificationBuilder.setContentText(title);
            }
            notificationBuilder.setContentTitle(SingleContext.context.getResources().getString(R.string.waiting));
            // The int percent is truncated first: 3 of 7 gives 0.42, then 0.42 * 20 = 8 on the
            // bar.
            double processSourceDecimal = totalSources > 0 ? (processSources * 100 / totalSources) / 100.0 : 0.0;

            // searching sources fills the first 20% of the progress bar
            int searchProgress = (int) (processSourceDecimal * 20.0);
            notificationBuilder.setProgress(100, searchProgress, false);

            // Fetched lazily when this instance has not run startDownload.
            if (notificationManagerCompat == null) {
                notificationManagerCompat = NotificationManagerCompat.from(SingleContext.context);
            }

            notificationManagerCompat.notify(notificationId, notificationBuilder.build());
        }
        updateStatusArea(notificationId, 2, processSources, totalSources, playlistName);
        setStatus(notificationId, 2, processSources, totalSources, playlistName);
    }
    /**
     * Returns without any change when the name is null or the processed count exceeds the total.
     * The title argument is overwritten when the total is above zero and otherwise not shown;
     * artist and eta are not used.
     */
    public void updateProgressDownload(int processSources, int totalSources, String title, String artist, String eta, String playlistName) {

        if(playlistName == null || processSources > totalSources){
            return;
        }
        int notificationId = playlistName.hashCode();
        String contentTitle = SingleContext.context.getResources().getString(R.string.downloading) + " " + playlistName;

            if (totalSources > 0) {
                title = processSources + " of " + totalSources + "  (" + processSources * 100 / totalSources + "%)";
                notificationBuilder.setContentText(title);
            }
            notificationBuilder.setContentTitle(contentTitle);

            // Traced for 5 of 20: 500 / 20 = 25, so 0.25, times 80 is 20, plus 20 puts the bar at
            // 40; 20 of 20 reaches 100, and a zero total leaves the bar at 20.
            double processSourceDecimal = totalSources > 0 ? (processSources * 100 / totalSources) / 100.0 : 0.0;
            // downloading fills the remaining 80% after the 20% used by the source search
            int downloadProgress = (int) (processSourceDecimal * 80.0);
            int progress = downloadProgress + 20;
            notificationBuilder.setProgress(100, progress, false);

            if (notificationManagerCompat == null) {
                notificationManagerCompat = NotificationManagerCompat.from(SingleContext.context);
            }

            notificationManagerCompat.notify(notificationId, notificationBuilder.build());

        updateStatusArea(notificationId, 3, processSources, totalSources, playlistName);
        setStatus(notificationId, 3, processSources, totalSources, playlistName);
    }
    /**
     * A null name does nothing. The builder from startDownload is reused when present; a fresh one
     * carries only the fields set below.
     */
    public void finishDownload(String playlistName) {
        if(playlistName != null) {
            int notificationId = playlistName.hashCode();
            String contentTitle = SingleContext.context.getResources().getString(R.string.downloaded) + " " + playlistName;

            if (notificationBuilder == null) {
                notificationBuilder = createNotificationBuilder("download_channel");
            }
            if (notificationBuilder != null) {
                notificationBuilder.setContentTitle(contentTitle);
                notificationBuilder.setContentTitle(contentTitle);
                notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                // Turning ongoing off lets the user dismiss the finished notification, and
                // auto-cancel removes it on tap.
                notificationBuilder.setOngoing(false);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentText("Done");
                notificationBuilder.setProgress(100, 100,false);

                if (notificationManagerCompat == null) {
                    notificationManagerCompat = NotificationManagerCompat.from(SingleContext.context);
                }

                notificationManagerCompat.notify(notificationId, notificationBuilder.build());
            }
            // Stage 4 is reported with both counts reset to zero.
            updateStatusArea(notificationId, 4, 0, 0, playlistName);
            setStatus(notificationId, 4, 0, 0, playlistName);
        }
    }

    /**
     * On API 26 and later a notification must belong to a channel, so the channel is registered
     * before the builder is made. Low importance shows it without sound, and private visibility
     * hides its content on a secure lock screen.
     */
    private NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationChannel notificationChannel;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = SingleContext.context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) SingleContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(SingleContext.context, channelId);

        return notificationBuilder;
    }

    public NotificationCompat.Builder getNotificationBuilder() {
        return notificationBuilder;
    }

    /**
     * Forwards only when the main activity and its space fragment both exist; otherwise the step
     * is recorded only in the static status.
     */
    private void updateStatusArea(int downloadNotificationId, int actionStatus, int proccessSources, int totalSources, String playlistName){
        if(SingleContext.getMainActivity() != null && SingleContext.getMainActivity().findMySpaceFragment() != null){
            SingleContext.getMainActivity().findMySpaceFragment().updateDownloadStatus(downloadNotificationId, actionStatus, proccessSources, totalSources, playlistName);
        }
    }
    private void setStatus(int downloadNotificationId, int actionStatus, int proccessSources, int totalSources, String playlistName) {
        status.setDownloadNotificationId(downloadNotificationId);
        status.setActionStatus(actionStatus);
        status.setProcessSources(proccessSources);
        status.setTotalSources(totalSources);
        status.setPlaylistName(playlistName);
    }
}
