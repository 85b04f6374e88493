// Stand-in for the Cast SDK's MediaInfo (see framework/CastContext): the stream (and, for video,
// the second stream) of an item to cast.
package com.google.android.gms.cast;

public class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private final String entity;
    private int streamType;
    private String contentType;
    private MediaMetadata metadata;

    private MediaInfo(String contentId, String entity) {
        this.contentId = contentId;
        this.entity = entity;
    }

    public static class Builder {

        private final MediaInfo info;

        public Builder(String contentId) {
            this(contentId, null);
        }

        public Builder(String contentId, String entity) {
            info = new MediaInfo(contentId, entity);
        }

        /**
         * Any int is kept here; the Cast SDK's builder throws IllegalArgumentException for a value
         * that is not one of its stream-type constants.
         */
        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
