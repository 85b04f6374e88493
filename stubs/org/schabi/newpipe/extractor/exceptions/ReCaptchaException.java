// Stand-in for the stream extractor library's ReCaptchaException: the stream server answered 429
// and wants a captcha solved at getUrl() (its Location header, else the requested URL).
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {

    private final String url;

    public ReCaptchaException(String message, String url) {
        super(message);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
