package com.calretra.thundernote.youtube;

/**
 * One playable stream of a video, as kept in the stream maps keyed by the Utils TRACK_* codes.
 * Video entries carry only the url.
 */
public class AudioStream {
    String url;
    String codec;
    int bitRate;
    int sampleRate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
