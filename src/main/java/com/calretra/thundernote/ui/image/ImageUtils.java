/*
 * Resolves and displays cover images for artists and tracks. It also decodes covers into bitmaps
 * and derives darker colours. A URL is resolved in a fixed order: the caller's URL first, then an
 * IImageService lookup, then the Image object's alternative cover, then a bundled drawable. Every
 * ImageView display goes through the five-argument setImage, which posts the Glide request to the
 * main looper and picks cache and placeholder options from connectivity and resolution. The
 * getBitmap overloads fetch synchronously over HttpURLConnection after relaxing StrictMode and
 * return null on any failure. The shared Glide listener reports some failed cover URLs to a
 * second, separately created image service.
 */
package com.calretra.thundernote.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.service.IImageService;
import com.calretra.thundernote.service.ImageService;
import com.calretra.thundernote.ui.utils.GlideApp;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageUtils {

    /**
     * Log tag used by every log call in this class.
     */
    private static String TAG = ImageUtils.class.getName();
    /**
     * Connect timeout in milliseconds for the getBitmap downloads; it bounds only the connect
     * phase, not reading the body.
     */
    public static final int CONNECT_TIMEOUT = 400;
    /**
     * Resolution codes compared by value in setImage and passed to the service lookups; they are
     * not final, so reassigning them changes those comparisons.
     */
    public static int RESOLUTION_LOW = 1;
    public static int RESOLUTION_MEDIUM = 2;
    public static int RESOLUTION_HIGHT = 3;
    /**
     * Timeout in milliseconds given to every Glide display and preload request here, so about six
     * seconds.
     */
    public static int IMAGE_TIMEOUT = 6000;
    /**
     * Lazily filled by getService; because it is public, an instance assigned here before first
     * use is the one getService returns.
     */
    public static IImageService mService = null;
    /**
     * Separate lazily created service used only by the Glide failure listener, independent of
     * mService.
     */
    private static IImageService mImageService = null;
    
    /**
     * Shared by all Glide requests in this class; it only observes failures and never consumes the
     * result.
     */
    private static RequestListener<Drawable> listener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(
                GlideException e,
                Object model,
                Target<Drawable> target,
                boolean isFirstResource) {
            // instanceof is already false for null, so the explicit null test only adds clarity;
            // non-String models such as drawable resource ids are ignored.
            if (model != null && model instanceof String) {
                String url = (String) model;
                // Only URLs with this cover-host prefix are reported, so the image service can
                // drop that stored cover URL after it fails to load.
                if (url.contains("https://lastfm.freetls.fastly.net/i/u/300x300/")) {
                    getImageService().deleteLastfmCoverUrl(url, SingleContext.context);
                }
            }
            // Returning false lets Glide carry on with its normal failure handling for the target.
            return false;
        }
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    /**
     * Fades an image in the first time a given URI finishes loading, and shows later loads of that
     * URI without the animation.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Shared across all instances and synchronized, so URIs recorded from any thread are
         * remembered for the life of the process; the list is never trimmed.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                if (!displayedImages.contains(imageUri)) {
                    // Fade-in runs over 500 milliseconds.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Only static helpers; instances are never created.
     */
    private ImageUtils() {

    }

    /**
     * Builds an Image with no track name and hands it to ImageDownloader, whose run method is
     * called directly rather than scheduled here.
     */
    public static void setArtistImage(final String artistName, final String url, final ImageView imageView, final int resolution, final Context context, OnImageLoadedListener listener) {
        Image image = new Image(artistName, null, url, resolution, context,null, imageView, listener);
        new ImageDownloader(context, image).run();
    }

    public static void setTrackImage(final String artistName, final String trackName, final String url, final ImageView imageView, final int resolution, Context context, OnImageLoadedListener listener) {

        // The index is computed before the null check, and a null track name then forces index 4
        // for the database lookup.
        int trackIndex = ImageService.generateIndex(trackName);

        if (trackName == null) {
            trackIndex = 4;
        }

        // A non-empty URL is shown directly unless it contains the last.fm web host; such URLs,
        // like empty or null ones, go through the database lookup instead.
        if (url != null && !url.equals("") && !url.contains("www.last.fm")){
            setImage(url, imageView, resolution, context);
        } else {
            String resultImage = getService().findImageBD(artistName, trackIndex, resolution);

            if (resultImage != null) {
                setImage(resultImage, imageView, resolution, context);
            } else {
                // Here listener is the method parameter, not the static Glide listener, so the
                // caller's callback reaches the downloader.
                Image image = new Image(artistName, trackName, url, resolution, context,null, imageView, listener);
                ImageDownloader task = new ImageDownloader(context, image);
                task.run();
            }

        }

    }

/**
 * Seta a imagem usando a url informada ou, se ela estiver vazia, a imagem encontrada no banco de dados
 */
    public static void setTrackImageSync(final String artistName, final String trackName, final String url, final ImageView imageView, final int resolution, Context context, OnImageLoadedListener listener) {
        // Same as the overload below with no offline drawable name.
        setTrackImageSync(artistName, trackName, url, null, imageView, resolution, context, listener);
    }
    public static void setTrackImageSync(String artistName, String trackName, String url, String urlOffline, ImageView imageView, int resolution, Context context, OnImageLoadedListener listener) {

        String image = url;
        Image objectImage = new Image(artistName, trackName, url, resolution, context, null, imageView, listener);

        // Resolution chain: caller URL, then the service's track lookup, then the Image's
        // alternative cover; each step runs only if the previous one yielded null or empty.
        if (image == null || "".equals(image)) {
            image = getService().findTrackImage(objectImage.getArtist(), objectImage.getTrack(), objectImage.getResolution());
            if (image == null || "".equals(image)) {
                image = objectImage.getAlternativeCover();
            }
        }

        // set image to setImage
        if (image != null && !"".equals(image)) {
            setImage(image, imageView, resolution, context);
        } else if (urlOffline != null) {
            // Reached only when image is null or empty, so setImage shows the named offline
            // drawable only while offline; online it falls back to its own placeholder.
            setImage(image, urlOffline, imageView, resolution, context);
        }

    }

    /**
     * Downloads and decodes the image at the given URL on the calling thread; a null or empty URL,
     * a non-200 response or any exception yields null.
     */
    public static Bitmap getBitmap(String url) {
        // Permitting everything lets the network call run even on the main thread without a
        // StrictMode penalty; the relaxed policy stays on this thread after return.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bitmap decodedBitmap = null;
        HttpURLConnection urlConnection = null;
        java.io.InputStream in = null;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Reuses a 16 KB scratch buffer for decoding.
        bmOptions.inTempStorage = new byte[16 * 1024];
        bmOptions.inPurgeable = true;
        bmOptions.inJustDecodeBounds = false;
        // The decoder rounds a sample size of 3 down to the power of two 2, so a 300x300 cover
        // decodes to 150x150.
        bmOptions.inSampleSize = 3;

        try {
            if (url != null && !"".equals(url)) {

                URL uri = new URL(url);
                urlConnection = (HttpURLConnection) uri.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    decodedBitmap = BitmapFactory.decodeStream(in, null, bmOptions);
                }
            }
        } catch (InterruptedIOException e) {
            AppUtils.dLog(TAG, "error to retrieve cover, timeout");
        } catch (Exception e) {
            AppUtils.dLog(TAG, "error to retrieve cover");
        } finally {
            // Runs on every path, including the empty-URL one, where both arguments are still
            // null.
            closeQuietly(urlConnection, in);
        }

        return decodedBitmap;
    }

    /**
     * Same download as getBitmap(String), but the URL comes from the service's artist lookup, and
     * exceptions thrown by that lookup are caught as well.
     */
    public static Bitmap getBitmap(String artist, int resolution) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bitmap decodedBitmap = null;
        HttpURLConnection urlConnection = null;
        java.io.InputStream in = null;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inTempStorage = new byte[16 * 1024];
        bmOptions.inPurgeable = true;
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = 3;

        try {
            String url = getService().findArtistImage(artist, resolution);

            if (url != null && !"".equals(url)) {

                URL uri = new URL(url);
                urlConnection = (HttpURLConnection) uri.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    decodedBitmap = BitmapFactory.decodeStream(in, null, bmOptions);
                }
            }
        } catch (InterruptedIOException e) {
            AppUtils.dLog(TAG, "error to retrieve cover, timeout");
        } catch (Exception e) {
            AppUtils.dLog(TAG, "error to retrieve cover");
        } finally {
            closeQuietly(urlConnection, in);
        }

        return decodedBitmap;
    }

    /**
     * Track variant: a found URL is downloaded, with its own catch so a failed download returns
     * null; no URL yields the bundled player icon instead.
     */
    public static Bitmap getBitmap(String artist, String name, int resolution) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bitmap decodedBitmap = null;
        HttpURLConnection urlConnection = null;
        java.io.InputStream in = null;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inTempStorage = new byte[16 * 1024];
        bmOptions.inPurgeable = true;
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = 3;

        try {
            String url = getService().findTrackImage(artist, name, resolution);
            if (url != null && !"".equals(url)) {
                try {
                    URL uri = new URL(url);
                    urlConnection = (HttpURLConnection) uri.openConnection();
                    urlConnection.setDoInput(true);
                    urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
                    urlConnection.connect();
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        in = urlConnection.getInputStream();
                        decodedBitmap = BitmapFactory.decodeStream(in, null, bmOptions);
                    }
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "get image error");
                } finally {
                    closeQuietly(urlConnection, in);
                }
            } else {
                // The cast assumes the resource decodes to a BitmapDrawable; if it does not, the
                // outer catch logs and null is returned.
                Drawable d = SingleContext.context.getResources().getDrawable(R.drawable.ic_player);
                decodedBitmap = ((BitmapDrawable) d).getBitmap();
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, "error to retrieve cover");
        }
        return decodedBitmap;
    }

    /**
     * Relaxes the thread policy before the artist lookup, just as the getBitmap overloads do, and
     * returns the lookup result unchanged, which may be null.
     */
    public static String getImageUrl(final String artist, final int resolutionBuscada) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String url = getService().findArtistImage(artist, resolutionBuscada);
        return url;
    }

    /**
     * Same as the five-argument setImage with no offline drawable name.
     */
    public static void setImage(final String notNormalized, final ImageView imageView, int resolution, final Context context) {
        setImage(notNormalized, null, imageView, resolution, context);
    }

    /**
     * Returns a low-resolution track cover as a Bitmap, falling back to the bundled 96dp player
     * icon only when no URL is found or Glide yields null.
     */
    public static Bitmap getNoImage(Context context, String artist, String trackName) {
        Bitmap result = null;

        try {
            Image image = new Image(artist, trackName, null, RESOLUTION_LOW, context,null, null, null);
            String url = getService().findTrackImage(image.getArtist(), image.getTrack(), image.getResolution());

            if (url == null || "".equals(url)) {
                url = image.getAlternativeCover();
            }

            if (url == null || "".equals(url)) {
                result = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_player_96dp);
            } else {

                    // submit().get() blocks until Glide finishes or its 200 ms timeout fails the
                    // load; Glide rejects this call on the main thread, and such a failure is
                    // caught and returns null rather than the icon.
                    result = Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .apply(RequestOptions.timeoutOf(200))
                            .submit().get();
                    if (result == null) {
                        result = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_player_96dp);
                    }

            }
        } catch (Exception e) {
            Log.e(TAG, "fail to load resouce no image");
        }

        return result;
    }

    public static void setImage(final String notNormalized, String offlineNotNormalized, final ImageView imageView,  final int resolution, final Context context) {
        final String url = notNormalized;
        // create handler to perform runnable
        final Handler handlerOne = new Handler(Looper.getMainLooper());

        handlerOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offline path: loads the URL, or, when the URL is empty, the drawable whose name
                // was passed as offline argument; getIdentifier returns 0 if no drawable has that
                // name.
                if (!AppUtils.isOnline()) {
                        try {
                            // The offline argument is a drawable name (e.g. "ic_player"), used when
                            // there is no URL.
                            Object model = url;
                            if ((url == null || "".equals(url)) && offlineNotNormalized != null) {
                                model = context.getResources().getIdentifier(offlineNotNormalized, "drawable", context.getPackageName());
                            }
                            Glide.with(context)
                                    .load(model).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                                    .listener(listener)
                                    .skipMemoryCache(true)
                                    .thumbnail(0.1f)
                                    .into(imageView);
                            // Ends the runnable after a successful request; the online branch
                            // below is never tried as a fallback.
                            return;
                        } catch (Exception e){
                            Log.e(TAG, "fail to load resouce no image");
                    }
                } else {
                    try {
                            // Low resolution keeps the raw source data on disk, bypasses the
                            // memory cache and shows a 10% thumbnail first; with no URL it shows
                            // the 96dp player icon.
                            if (RESOLUTION_LOW == resolution) {

                            if (url != null && !url.equals("")) {
                                Glide.with(context)
                                        .load(url).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                                        .listener(listener)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .skipMemoryCache(true)
                                        .thumbnail(0.1f)
                                        .into(imageView);
                            } else {
                                Glide.with(context)
                                        .load(context.getResources().getIdentifier("ic_player_96dp", "drawable", context.getPackageName())).centerInside()
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                                        .listener(listener)
                                        .into(imageView);
                            }
                        } else {
                            // For any other resolution, an empty URL shows the large player icon
                            // for high resolution and the white 96dp icon for medium or any other
                            // value.
                            if (url == null || "".equals(url)) {
                                if (RESOLUTION_HIGHT == resolution) {
                                    Glide.with(context)
                                            .load(context.getResources().getIdentifier("ic_player", "drawable", context.getPackageName())).centerInside()
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                                            .listener(listener)
                                            .into(imageView);
                                } else {
                                    Glide.with(context)
                                            .load(context.getResources().getIdentifier("ic_player_white_96dp", "drawable", context.getPackageName())).centerInside()
                                            .apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                                            .listener(listener)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .into(imageView);
                                }
                            } else {
                                // A real URL at medium or high resolution is cached as the
                                // transformed, centre-inside resource rather than raw data.
                                GlideApp.with(context).load(url).centerInside()
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                                            .listener(listener)
                                            .into(imageView);
                            }

                        }

                    } catch (Exception e1) {
                        // On failure the ImageView keeps whatever it showed before.
                        AppUtils.dLog(TAG, "error to retrieve cover");
                    }
                }

            }
        },0);

    }

    /**
     * Lazy creation without synchronization; concurrent first calls may each create an instance,
     * and the last one assigned stays.
     */
    public static IImageService getService() {
        if (mService == null) {
            mService = new ImageService();
        }
        return mService;
    }

    /**
     * Scales each RGB channel by factor and keeps alpha; for example 0xFF804020 with factor 0.5
     * gives channels 64, 32, 16, and factor 2 gives 255, 128, 64 after clamping at 255.
     */
    public static int darkerColor(int c, float factor){

        int alpha = Color.alpha(c);
        int newR = Math.round(Color.red(c) * factor);
        int newG = Math.round(Color.green(c) * factor);
        int newB = Math.round(Color.blue(c) * factor);

        return Color.argb(alpha, Math.min(newR,255), Math.min(newG,255), Math.min(newB,255));
    }

    /**
     * When online, asks the service for the track's low, medium and high cover URLs and preloads
     * each through Glide, bypassing the memory cache, so later displays can use Glide's other
     * caches.
     */
    public static void cacheImage(String artist, String track){
        try {
            if (AppUtils.isOnline()) {

                String urlLow = getService().findTrackImage(artist, track, ImageUtils.RESOLUTION_LOW);
                // preload needs no ImageView, so this can run from any context that has the
                // application-wide SingleContext.context.
                Glide.with(SingleContext.context).load(urlLow).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                        .listener(listener)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .preload();

                String urlMedium = getService().findTrackImage(artist, track, ImageUtils.RESOLUTION_MEDIUM);
                Glide.with(SingleContext.context).load(urlMedium).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                        .listener(listener)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .preload();
                
                urlMedium = getService().findTrackImage(artist, track, ImageUtils.RESOLUTION_MEDIUM);
                Glide.with(SingleContext.context).load(urlMedium).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                        .listener(listener)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .preload();

                urlLow = getService().findTrackImage(artist, track, ImageUtils.RESOLUTION_LOW);
                Glide.with(SingleContext.context).load(urlLow).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                        .listener(listener)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .preload();
                
                urlMedium = getService().findTrackImage(artist, track, ImageUtils.RESOLUTION_MEDIUM);
                Glide.with(SingleContext.context).load(urlMedium).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                        .listener(listener)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .preload();

                String urlHight = getService().findTrackImage(artist, track, ImageUtils.RESOLUTION_HIGHT);
                Glide.with(SingleContext.context).load(urlHight).apply(RequestOptions.timeoutOf(IMAGE_TIMEOUT))
                        .listener(listener)
                        .skipMemoryCache(true)
                        .thumbnail(0.1f)
                        .preload();
            }
        } catch (Exception e){}
    }

    /**
     * Lazily creates the service used only by the Glide failure listener, kept apart from
     * getService's instance.
     */
    private static IImageService getImageService() {
        if (mImageService == null) {
            mImageService = new ImageService();
        }
        return mImageService;
    }

    /**
     * Closes the stream first, then disconnects; a close failure is logged and disconnect still
     * runs; either argument may be null.
     */
    private static void closeQuietly(HttpURLConnection urlConnection, java.io.InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, "error to close cover stream");
        }
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

}
