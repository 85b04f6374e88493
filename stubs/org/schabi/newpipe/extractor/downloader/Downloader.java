// Stand-in for the stream extractor library's Downloader: the HTTP client the app hands to
// NewPipe.init. Every request of the extractor goes through it, so the app's cookies and headers
// reach the stream server.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

public abstract class Downloader {

    public abstract Response execute(Request request) throws IOException, ReCaptchaException;
}
