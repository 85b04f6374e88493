// Stand-in for the stream extractor library's stream.AudioStream: one audio stream of the stream
// server's "audio" list ({"url", "bitrate", "format"}, see StreamInfo).
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class AudioStream {

    private String url;
    private int bitrate;
    private String format;

    public String getUrl() {
        return url;
    }

    public int getAverageBitrate() {
        return bitrate;
    }

    public MediaFormat getFormat() {
        return new MediaFormat(format);
    }
}
