// Stand-in for the stream extractor library's stream.VideoStream: one video stream of the stream
// server's "video" list ({"url", "resolution"}, see StreamInfo).
package org.schabi.newpipe.extractor.stream;

public class VideoStream {

    private String url;
    private String resolution;

    public String getUrl() {
        return url;
    }

    public String getResolution() {
        return resolution;
    }
}
