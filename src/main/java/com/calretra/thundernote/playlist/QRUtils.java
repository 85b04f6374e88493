/*
 * Turns a stored playlist into a QR code image and reads codes back from images. generateQR builds
 * a JSON map of the playlist's name, cover, a fixed type marker and its tracks, encrypts it with
 * EncryptDecryptStringWithDES, and has ZXing render it into a black-and-white bitmap.
 * decodeQRImage loads an image URI downsampled to about 600 pixels and uses the Play Services
 * barcode detector to return the raw text of a QR or Data Matrix code. Each public method catches
 * and logs its errors instead of throwing them.
 */
package com.calretra.thundernote.playlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.utils.EncryptDecryptStringWithDES;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QRUtils {

    private static final String TAG = QRUtils.class.getName();

    public static Bitmap generateQR(Integer playlistId, Context context) {
        String jsonData = generatePlaylistJson(playlistId, context);
        return buildQR(jsonData);
    }

    /*
    * Raw playlist data, encrypted before it is returned
    * {
    *   'name': 'playlist name', 'cover': 'xx.jpg',
    *   'type':'whistle_playlist_content',
    *   'tracks':[
    *      {'title': 'track name #1', 'artist': 'artist #1', 'youtube_id': 'idhfsdafkjsahdfljh', 'cover': 'a.jpg', 'large_cover': 'b.jpg'},
    *      {'title': 'track name #2', 'artist': 'artist #2'}
    *    ]
    * }
    * */
    public static String generatePlaylistJson(Integer playlistId, Context context) {
        // This stays null if building the JSON fails, for example when findPlaylistById returns
        // null and getName() throws.
        String playlistJsonString = null;
        try {
            Map<String, Object> playlistDataMap = new HashMap<String, Object>();
            List<Map<String, String>> playlistMapList = new ArrayList<Map<String, String>>();

            PlaylistService playlistService = (PlaylistService) PlaylistService.getPlaylistService();
            Playlist playlist = playlistService.findPlaylistById(playlistId, context);
            playlistDataMap.put("name", playlist.getName());
            playlistDataMap.put("cover", playlist.getCover());
            playlistDataMap.put("type", "whistle_playlist_content");
            List<Track> trackList = playlistService.findTracks(playlistId, context);
            for (Track track : trackList) {
                Map<String, String> trackMap = new HashMap<String, String>();
                trackMap.put("title", track.getTitle());
                trackMap.put("artist", track.getArtist());

                // Title and artist are always put in the map, while YouTube id and covers are
                // added only when present.
                if (track.getYoutubeId() != null)
                    trackMap.put("youtube_id", track.getYoutubeId());
                if (track.getCover() != null)
                    trackMap.put("cover", track.getCover());
                if (track.getLargeCover() != null)
                    trackMap.put("large_cover", track.getLargeCover());

                playlistMapList.add(trackMap);
            }
            playlistDataMap.put("tracks", playlistMapList);
            Gson gson = new Gson();
            playlistJsonString = gson.toJson(playlistDataMap);
        } catch (Exception e) {
            AppUtils.dLog(TAG, "Fail to generate playlist json");
        }
        // Encryption is attempted whatever the first block produced. If it throws, the plain JSON,
        // or null, is returned unchanged.
        try{
            playlistJsonString = new EncryptDecryptStringWithDES().encrypt(playlistJsonString);
        }catch (Exception e){
            e.printStackTrace();
        }
        return playlistJsonString;
    }

    public static Bitmap buildQR(String playlistString) {
        QRCodeWriter qrCodeWriter = null;
        Bitmap bitmap = null;

        try {
            qrCodeWriter = new QRCodeWriter();

            try {
                Map<EncodeHintType, Object> hintsMap = new HashMap<EncodeHintType, Object>();
                // A margin of 0 drops the quiet border. Level L is ZXing's lowest error correction
                // and leaves the most room for the encrypted payload.
                hintsMap.put(EncodeHintType.MARGIN, 0);
                hintsMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                // ZXing scales the QR modules to fill the requested 1200 by 1200 size, so the
                // matrix and bitmap are that large unless the code itself needs more.
                BitMatrix bitMatrix = multiFormatWriter.encode(playlistString, BarcodeFormat.QR_CODE, 1200, 1200, hintsMap);

                //width and height of the resultant Image
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                // RGB_565 uses 2 bytes per pixel and has no alpha, so a 1200 by 1200 image takes
                // about 2.88 MB.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

                int white = Color.WHITE;
                int black = Color.BLACK;


                // Every matrix cell becomes one pixel, set black when the module is on; at 1200 by
                // 1200 that is 1,440,000 setPixel calls.
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        bitmap.setPixel(i, j, bitMatrix.get(i, j) ? black : white);
                    }
                }

            } catch (WriterException e) {
                // ZXing throws WriterException when the content cannot be encoded, for instance
                // when it is too long for a QR code. In that case the bitmap stays null.
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, "error generate QR IMAGE");
        }
        return bitmap;
    }

    /**
     * Check for a QR Code in the Image
     * @param imageUri
     * @return the raw value of the last detected code, or null
     */
    public static String decodeQRImage(Uri imageUri, Context context){
        String result = null;
        BarcodeDetector detector = null;
        try {

            // Create a new Barcode Detector
            detector = new BarcodeDetector.Builder(context.getApplicationContext())
                    .setBarcodeFormats(Barcode.DATA_MATRIX | Barcode.QR_CODE)
                    .build();

            // A detector that is not operational is only logged, and detection is still attempted
            // below.
            if(!detector.isOperational()){
                AppUtils.dLog(TAG, "Could not set up the detector!");
            }

            // Covert the URI back to a Bitmap
            Bitmap bitmap = decodeBitmapUri(imageUri, context);

            // A null bitmap, which BitmapFactory returns for an undecodable image, leads to the
            // else branch.
            if (detector != null && bitmap != null) {

                // Covert the Bitmap to a Frame then detect the QR Code
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                SparseArray<Barcode> barcodes = detector.detect(frame);


                // Each detected code overwrites result, so with several codes the one at the
                // highest SparseArray index is returned. With none, the result stays null.
                for (int index = 0; index < barcodes.size(); index++) {
                    Barcode code = barcodes.valueAt(index);
                    result = code.rawValue;

                }

            } else {
                AppUtils.dLog(TAG, "Could not set up the detector!");
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, "Failed to load Image");
        } finally {
            // Release frees the detector's native resources. Because it sits in finally, this also
            // happens after an exception.
            if (detector != null) {
                detector.release();
            }
        }

        return result;
    }

    /**
     * Converts the URI back into a Bitmap
     * @param selectedFileUri
     * @return Bitmap of the image taken
     * @throws FileNotFoundException
     */
    private static Bitmap decodeBitmapUri(Uri selectedFileUri, Context ctx) throws FileNotFoundException {
        int targetW = 600;
        int targetH = 600;
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
        // allocating pixels.
        bmpFactoryOptions.inJustDecodeBounds = true;
        // First pass only reads the image dimensions
        InputStream boundsStream = ctx.getContentResolver().openInputStream(selectedFileUri);
        try {
            BitmapFactory.decodeStream(boundsStream, null, bmpFactoryOptions);
        } finally {
            closeQuietly(boundsStream);
        }

        bmpFactoryOptions.inJustDecodeBounds = false;
        // Integer division of each side by 600, taking the smaller ratio. For a 3000 by 2000 image
        // that is min(5, 3) = 3, which BitmapFactory rounds down to a power of two, 2, giving 1500
        // by 1000. Images smaller than 600 produce 0, which is treated like 1, so there is no
        // scaling.
        bmpFactoryOptions.inSampleSize = Math.min(
                bmpFactoryOptions.outWidth / targetW,
                bmpFactoryOptions.outHeight / targetH);

        // A second stream is opened because the bounds pass consumed the first.
        InputStream imageStream = ctx.getContentResolver().openInputStream(selectedFileUri);
        try {
            return BitmapFactory.decodeStream(imageStream, null, bmpFactoryOptions);
        } finally {
            closeQuietly(imageStream);
        }
    }

    /**
     * Accepts null, since openInputStream may return it, and only logs a failed close.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            AppUtils.dLog(TAG, "Failed to close image stream");
        }
    }

}
