// Stand-in for the stream extractor library's ServiceList: the one video service the app uses.
package org.schabi.newpipe.extractor;

public final class ServiceList {

    public static final StreamingService YouTube = new StreamingService(0, "https://www.youtube.com");

    private ServiceList() {
    }
}
