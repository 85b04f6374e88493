// Stand-in for the stream extractor library's MediaFormat: the container/codec name of an audio
// stream as the stream server gives it ("format", e.g. "opus", "m4a").
package org.schabi.newpipe.extractor;

public class MediaFormat {

    private final String name;

    public MediaFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
