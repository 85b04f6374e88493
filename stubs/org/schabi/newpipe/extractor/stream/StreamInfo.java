/*
 * Stand-in for the stream extractor library's org.schabi.newpipe.extractor.stream.StreamInfo (not
 * served by any registry). Instead of reading the video site, the extractor asks a stream server
 * for a JSON description, through the Downloader the app gave to NewPipe.init (so the app's
 * cookies and headers are sent too; also "Accept: application/json" and "Accept-Language").
 *
 * Contract for the stream server (GET, answer 200 with a JSON body):
 *
 *   https://www.youtube.com/stream-info?v=<id>
 *       <id> is the "v" parameter of the watch URL the app passes (http://youtube.com/watch?v=<id>).
 *       {"title": "...", "uploader": "...", "duration": <seconds>,
 *        "audio": [{"url": "<audio stream URL>", "bitrate": <average kbps, e.g. 160>, "format": "opus"}],
 *        "video": [{"url": "<video stream URL, no sound>", "resolution": "720p"}]}
 *       The app keeps only audio of bitrate 50, 70, 96, 128, 160, 192 or 256 and video of
 *       resolution 360p, 480p, 720p or 1080p; "video" may be empty.
 *
 *   https://www.youtube.com/playlist-info?list=<id>
 *       <id> is the "list" parameter of the playlist URL.
 *       {"name": "...", "thumbnail": "<image URL>",
 *        "items": [{"name": "...", "uploader": "...", "thumbnail": "<image URL>",
 *                   "url": "https://www.youtube.com/watch?v=<id>", "duration": <seconds>}]}
 *
 *   404: the video or playlist does not exist -> ContentNotAvailableException.
 *   429: a captcha is required -> ReCaptchaException whose getUrl() is the Location header
 *        (the captcha page), else the URL requested.
 *   Any other status -> ExtractionException.
 *
 * Called members only: title, uploader and duration are not read by the app.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class StreamInfo {

    private List<AudioStream> audio;
    private List<VideoStream> video;

    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        String videoId = NewPipe.getQueryParameter(url, "v");
        if (videoId == null) {
            throw new ExtractionException("Not a video URL: " + url);
        }
        return NewPipe.fetchJson(service.getBaseUrl() + "/stream-info?v=" + videoId, StreamInfo.class);
    }

    public List<AudioStream> getAudioStreams() {
        return audio != null ? audio : Collections.<AudioStream>emptyList();
    }

    /**
     * The server lists video without sound, to be merged with an audio stream; the app reads both
     * lists, so both give that one list.
     */
    public List<VideoStream> getVideoStreams() {
        return getVideoOnlyStreams();
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return video != null ? video : Collections.<VideoStream>emptyList();
    }
}
