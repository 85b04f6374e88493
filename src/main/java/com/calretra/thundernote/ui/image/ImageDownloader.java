/*
 * Looks up a track or artist image URL through the ImageUtils service and hands it to the
 * request's listener, all on whatever thread calls run. The StrictMode policy is relaxed first so
 * that the lookup may do network or disk work on that thread.
 */
package com.calretra.thundernote.ui.image;

import android.content.Context;
import android.os.StrictMode;

public class ImageDownloader implements Runnable {

    Image mImage;
    Context mContext;



    public ImageDownloader(Context context, Image image){
        this.mContext = context;
        this.mImage = image;
    }

    @Override
    public void run() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        String resultImage;

        // Look up the image URL, falling back to the alternative cover
        if(mImage.getTrack() != null){
            resultImage = ImageUtils.getService().findTrackImage(mImage.getArtist(), mImage.getTrack(), mImage.getResolution());
            // An empty result is treated like null, so a track with no image found falls back to
            // the alternative cover.
            if(resultImage == null || "".equals(resultImage)){
                resultImage = mImage.getAlternativeCover();
            }
        } else {
            resultImage = ImageUtils.getService().findArtistImage(mImage.getArtist(), mImage.getResolution());
            if(resultImage == null || "".equals(resultImage)) {
                resultImage = mImage.getAlternativeCover();
            }
        }
        this.mImage.setUrl(resultImage);

        setImage(this.mImage);
    }

    private void setImage(Image image) {

        if(image == null) {
            return;
        }

        // Track requests reach the listener only when an ImageView is set, while artist requests
        // call it even with a null ImageView.
        if(image.getTrack() != null) {

            if(image.getImageView() != null && image.listener != null) {
                image.listener.onLoadedImageView(image.getUrl(), image.getImageView());
            }

        } else {
            if(image.listener != null) {
                image.listener.onLoadedImageView(image.getUrl(), image.getImageView());
            }
        }
    }
}
