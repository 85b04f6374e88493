// Stand-in for the stream extractor library's stream.StreamInfoItem: one entry of a playlist as
// the stream server lists it ({"name", "uploader", "thumbnail", "url", "duration"}, see StreamInfo).
package org.schabi.newpipe.extractor.stream;

public class StreamInfoItem {

    private String name;
    private String uploader;
    private String thumbnail;
    private String url;
    private long duration;

    public String getName() {
        return name;
    }

    public String getUploaderName() {
        return uploader;
    }

    public String getThumbnailUrl() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Length in seconds.
     */
    public long getDuration() {
        return duration;
    }
}
