/*
 * Same lookup as ImageDownloader, but as an AsyncTask: doInBackground resolves the URL off the
 * main thread, and onPostExecute passes it to the listener on the main thread. Only the first
 * Image given to execute is used.
 */
package com.calretra.thundernote.ui.image;

import android.os.AsyncTask;
import android.os.StrictMode;

public class ImageUploader extends AsyncTask<Image, Void, Image> {

    private static String TAG = ImageUploader.class.getName();

    public ImageUploader(){
    }

    @Override
    protected Image doInBackground(Image... params) {
        // Called with no Image, the task returns null, and onPostExecute then does nothing.
        if(params == null || params.length == 0) {
            return null;
        }
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Image image = params[0];
        String resultImage;

        // Look up the image URL, falling back to the alternative cover
        if(image.getTrack() != null){
            resultImage = ImageUtils.getService().findTrackImage(image.getArtist(), image.getTrack(), image.getResolution());
            if(resultImage == null || "".equals(resultImage)){
                resultImage = image.getAlternativeCover();
            }
        } else {
            resultImage = ImageUtils.getService().findArtistImage(image.getArtist(), image.getResolution());
            if(resultImage == null || "".equals(resultImage)) {
                resultImage = image.getAlternativeCover();
            }
        }

        image.setUrl(resultImage);

        return image;
    }

    @Override
    protected void onPostExecute(Image image) {

        if(image == null) {
            return;
        }
        // Track results are delivered only when an ImageView is set; artist results are always
        // delivered.
        if(image.getTrack() != null) {

            if(image.getImageView() != null) {
                image.listener.onLoadedImageView(image.getUrl(), image.getImageView());
            }

        } else {
            image.listener.onLoadedImageView(image.getUrl(), image.getImageView());
        }
    }

}
