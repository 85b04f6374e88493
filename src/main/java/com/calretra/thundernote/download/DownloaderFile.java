/*
 * Downloads one URL by splitting it into a fixed number of byte ranges. Each range is fetched on
 * its own pool thread into a temporary file named id_partIndex, and those files are then joined
 * into one file named id. The calling thread first asks the server for the content length, then
 * submits the parts, and polls the shared status map until no part is still working. It merges
 * only when no part failed. Progress goes to the static DownloadManager registry under the id, and
 * the Extractor is told about the start, each finished part and the finished file.
 */
package com.calretra.thundernote.download;

import android.util.SparseArray;
import android.widget.ImageView;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.ui.download.DownloadNotification;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloaderFile {

    private static final String TAG = DownloaderFile.class.getName();
    /**
     * Number of ranges per download, and so the number of worker threads and temp files.
     */
    private static int MAX_NUMBER_OF_PARTS = 3;
    private Extractor mExtractor;

    /**
     * Maps each part index to WORKING, END or FAILED. Worker threads write it and isWorking polls
     * it; a failed part ends the wait and fails the whole download.
     */
    SparseArray<Integer> status = new SparseArray<>();
    /**
     * Values stored in status. isWorking treats a part with no entry the same as WORKING.
     */
    private static int WORKING = 0;
    private static int END = 1;
    private static int FAILED = 2;
    /**
     * Latest byte offset seen for each part. Only the synchronized calculateProgress writes it.
     */
    Map<Integer,Long> partOffsets = new HashMap<>();

    private int mStatus;

    public void download(final String path, final String id, String url, final String track, String artist, final int position, Extractor extractor) {
        // A failed length lookup gives 0 and a missing header gives -1. Both reach the catch at
        // the end: -1 through the explicit check, and 0 through the long division by sizeOfFile in
        // sendProgressData.
        final int sizeOfFile = calculateSizeOfFile(url);
        final int sizeOfChunk = calculateSizeOfChunk(sizeOfFile);
        // Integer division leaves the remainder to the last part. For example, 1000 bytes over 3
        // parts gives chunks of 333 and rest 1, so the parts read 333, 333 and 334 bytes.
        final int rest = sizeOfFile - (MAX_NUMBER_OF_PARTS * sizeOfChunk);
        mExtractor = extractor;

        try {
            if (sizeOfFile < 0) {
                throw new IOException("Unknown content length");
            }
            // No bytes have arrived yet, so 0% is shown. The speed comes out as 0, and the ETA
            // division by zero is caught, so both show as dashes.
            mExtractor.setDownloadNotification(sendProgressData(new SparseArray<>(),track,artist,sizeOfFile,0,id,position));
            ExecutorService executorService = Executors.newCachedThreadPool();
            SparseArray<Integer> downloadedBytes = new SparseArray<>();
            final URL finalUrl = new URL(url);
            DownloadImages(track,artist);
            // each part is fetched in parallel with an HTTP range request into its own temp file
            for (int part = 0; part < MAX_NUMBER_OF_PARTS; part++) {
                downloadedBytes.put(part, 0);
                final int numOfThePart = part;
                executorService.execute(new Runnable() {

                    @Override
                    public void run() {
                        synchronized (status) { status.put(numOfThePart,WORKING); }
                        InputStream inputStream;
                        try {
                            // Each part writes its own file, so the threads never share an output
                            // stream. mergeFiles later reads these names back in part order.
                            File file = new File(path + "/" + id + "_" + numOfThePart);
                            HttpURLConnection connection = (HttpURLConnection) finalUrl.openConnection();
                            // With a chunk of 333, part 0 asks for bytes 0-332 and part 1 for
                            // bytes 333-665.
                            int startRange = numOfThePart * sizeOfChunk;
                            int endRange = numOfThePart * sizeOfChunk + sizeOfChunk - 1;
                            int actualSizeChunk = sizeOfChunk;
                            // The last part expects chunk plus rest bytes, and its range end is
                            // set to sizeOfFile. The read loop below still stops at
                            // actualSizeChunk.
                            if (numOfThePart + 1 == MAX_NUMBER_OF_PARTS) {
                                endRange = sizeOfFile;
                                actualSizeChunk +=  rest;
                            }
                            connection.setRequestProperty("Range", "bytes=" + startRange + "-" + endRange);
                            inputStream = connection.getInputStream();
                            // Only 206 Partial Content is accepted; a 200 full-body response
                            // throws, and this part is marked failed.
                            if (connection.getResponseCode() == 206) {
                                InputStream is = new BufferedInputStream(inputStream);
                                FileOutputStream fos = new FileOutputStream(file);
                                byte[] data = new byte[8192];
                                int offset = 0;
                                try {
                                    // Each read is capped at the bytes this part still needs, so
                                    // extra bytes from the server never reach the file. If the
                                    // stream ends early, offset stays short and the part fails
                                    // below.
                                    while (offset < actualSizeChunk) {
                                        int bytesRead = is.read(data, 0, Math.min(data.length, actualSizeChunk - offset));
                                        if (bytesRead == -1)
                                            break;
                                        fos.write(data, 0, bytesRead);
                                        offset += bytesRead;
                                        // Progress is pushed only when the running offset is an
                                        // exact multiple of 50 bytes.
                                        if (offset % 50 == 0) {
                                            int percentage = calculateProgress(numOfThePart, offset, sizeOfFile);
                                            DownloadManager.setProgress(id, percentage);
                                        }
                                        downloadedBytes.put(numOfThePart, offset);
                                    }
                                    fos.flush();
                                } finally {
                                    fos.close();
                                    is.close();
                                }
                                // A short part deletes its file and throws, and the catch then
                                // marks this part FAILED.
                                if (offset != actualSizeChunk) {
                                    file.delete();
                                    throw new IOException("Only read " + offset + " bytes; Expected " + actualSizeChunk + " bytes");
                                }
                                synchronized (status) { status.put(numOfThePart,END); }
                                // The extractor hears this once for each finished part, not once
                                // for the whole file.
                                sendDownloadedTrack(id);
                            } else {
                                int code = connection.getResponseCode();
                                inputStream.close();
                                connection.disconnect();
                                throw new Exception("Server returned status Code: " + code);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any exception ends up here, including the bad-status one above. The
                            // thread then returns, and the polling loop sees FAILED.
                            synchronized (status) { status.put(numOfThePart,FAILED); }
                        }
                    }
                });
            }
            // Polls every 400 ms until every part reports END or FAILED.
            while (isWorking(status)){
                Thread.sleep(400);
            }
            // A single FAILED part stops the download before merging, so no final file is written.
            // Temp files of parts that did finish stay on disk.
            if (status.indexOfValue(FAILED) >= 0) {
                throw new IOException("a part of the download failed");
            }
            // This runs only after every part is END, so each temp file is complete when it is
            // appended.
            mergeFiles(path,id,sizeOfFile);
            DownloadManager.setProgress(id,100);
            mExtractor.downloadFile(id,track,artist);
        }catch (Exception ex){
            AppUtils.dLog(TAG,"error to finish download");
        }
    }

    /**
     * Loads the low-resolution track image into a new ImageView built from the shared context. The
     * view is not kept.
     */
    private void DownloadImages(String track, String artist){
        ImageUtils.setTrackImage(artist, track, null, new ImageView(SingleContext.context),
                ImageUtils.RESOLUTION_LOW, SingleContext.context, null);
    }

    /**
     * Every worker thread calls this, so it is synchronized. It records this part's offset, then
     * takes the offset of the highest-indexed part recorded so far and scales it by the part
     * count. For example, offset 100 in a 1000-byte file split into 3 parts gives 100*100*3/1000 =
     * 30.
     */
    private synchronized int calculateProgress(int numberOfThePart,int offset,int sizeFile){
        partOffsets.put(numberOfThePart,new Long(offset));
        long total = 0;
        for (int i = 0; i < MAX_NUMBER_OF_PARTS; i++) {
            if(partOffsets.get(i) != null) {
                total = partOffsets.get(i);
            }
        }
        return (int) (total * 100 * MAX_NUMBER_OF_PARTS / sizeFile);
    }

    /**
     * Builds the notification text. Speeds under 1024 kB/s are shown in kb/s with one decimal, and
     * larger ones in Mb/s, so 2048 shows as 2.0Mb/s. The ETA is shown in whole seconds only when
     * both the ETA and the speed are non-zero.
     */
    private DownloadNotification sendProgressData(SparseArray<Integer> bytesPerPart,String title,String artist,int sizeOfFile,long time,String id, int position) {
            long downloadedBytes = getSizeOfPartialBytes(bytesPerPart);
            double speed = calculateSpeed(time, downloadedBytes, System.currentTimeMillis());
            double eta = calculateEta(time, downloadedBytes,sizeOfFile);
            long percentage = (downloadedBytes * 100) / sizeOfFile;
            String s_speed;
            if (speed != 0){
                if(speed < 1024){
                    s_speed = String.format("%.1f",speed)+"kb/s";
                }else{
                    s_speed = String.format("%.1f",speed/1024)+"Mb/s";
                }
            }else{
                s_speed = "-- kbs";
            }
            String s_eta;
            if(eta != 0 && speed != 0){
                s_eta = String.valueOf(new Double(Math.abs(eta)).intValue())+"s";
            }else{
                s_eta = "--";
            }
            return mExtractor.updateProgress(title, artist,new Double(percentage).longValue(),s_speed+" "+s_eta, id, position);
    }

    /**
     * Adds up the byte counts of parts 0 to MAX_NUMBER_OF_PARTS-1, skipping any part with no
     * entry.
     */
    private long getSizeOfPartialBytes(SparseArray<Integer> bytesPerPart){
        long total = 0;
        for (int i = 0; i < MAX_NUMBER_OF_PARTS; i++) {
            if(bytesPerPart.get(i) != null) {
                total += bytesPerPart.get(i);
            }
        }
        return total;
    }

    /**
     * Creates or overwrites the final file and appends each part file in index order, deleting
     * each part once it is copied. A part file that is empty or missing has length 0, so it is
     * skipped.
     */
    private void mergeFiles(String path,String id,int contentLenght) throws IOException {
        File finalFile = new File(path + "/" + id);
        FileOutputStream fos = new FileOutputStream(finalFile);
        try {
            byte[] buffer = new byte[8192];
            for (int i = 0; i < MAX_NUMBER_OF_PARTS; i++) {
                File file = new File(path + "/" + id + "_" + i);
                if (file.length() != 0) {
                    InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
                    try {
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, read);
                        }
                    } finally {
                        inputStream.close();
                    }
                    file.delete();
                }
            }
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Returns true while any part has no status yet or is WORKING. Counting parts that have not
     * started as working means a freshly submitted batch cannot look finished before its threads
     * run.
     */
    private boolean isWorking(SparseArray<Integer> status){
        boolean ended = true;
        synchronized (status) {
            for (int i = 0; i < MAX_NUMBER_OF_PARTS; i++) {
                if(status.get(i) == null || status.get(i) == WORKING){
                    ended = false;
                }
            }
        }
        return !ended;
    }

    private void sendDownloadedTrack(String id){
        mExtractor.sendDownloadedTrack(id);
    }

    /**
     * Opens a connection only to read the Content-Length header. It returns -1 when the server
     * sends no length and 0 when the lookup throws.
     */
    public int calculateSizeOfFile(String url) {
        int sizeOfFile = 0;
        URLConnection urlConnection = null;
        try {
            URL myURL = new URL(url);
            urlConnection = myURL.openConnection();
            sizeOfFile = urlConnection.getContentLength();
        } catch (Exception e) {
            AppUtils.dLog(TAG, "fail to get content length");
        } finally {
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        }
        return sizeOfFile;
    }

    /**
     * Uses integer division. download hands the remainder to the last part.
     */
    public int calculateSizeOfChunk(int sizeOfFile) {
        return sizeOfFile / MAX_NUMBER_OF_PARTS;
    }

    /**
     * Estimates remaining seconds as elapsed*total/bytes minus elapsed. For example, 10 s for 250
     * of 1000 bytes gives 40 - 10 = 30. With zero bytes the long division throws, and the method
     * returns 0.
     */
    private double calculateEta(long time, long bytes, long total) {
        try {
            long elapsedTime = (System.currentTimeMillis() - time) / 1000;
            long estimatedTimeForEntireFile = (elapsedTime * total) / bytes;
            long remainingTime = estimatedTimeForEntireFile - elapsedTime;
            return remainingTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Elapsed time is counted in whole seconds with long arithmetic. Under one second the divisor
     * is 0, the division throws, and the method returns 0.
     */
    private double calculateSpeed(long time, long bytes, long elapsedTime) {
        try {
            double bytesPerSecond = bytes / ((System.currentTimeMillis() - time) / 1000);
            double kilobytesPerSecond = bytesPerSecond / 1024;
            return kilobytesPerSecond;
        } catch (Exception e) {
            return 0;
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }
}
