/*
 * Shared constants for YouTube stream handling: int format tags whose values match the numbers in
 * their names, plus string labels for video codecs, audio codecs, bitrates and sample rates,
 * grouped in nested classes.
 */
package com.calretra.thundernote.youtube;

public class Constants {

    /**
     * A negative value, distinct from every positive tag value below.
     */
    public static final int NO_SERVICE_ID = -1;


    /**
     * Music (Vevo official, mixed and deprecated dash) formats ITAG list.
     */

    public static final int YOUTUBE_ITAG_36     = 36;
    public static final int YOUTUBE_ITAG_43     = 43;    // WebM VP8+VORBIS 640x360
    public static final int YOUTUBE_ITAG_17     = 17;
    public static final int YOUTUBE_ITAG_22     = 22;    // MPEG-4        1280x720
    public static final int YOUTUBE_ITAG_18     = 18;    // MPEG-4        ?x?       360p
    public static final int YOUTUBE_ITAG_244    = 244;
    public static final int YOUTUBE_ITAG_243    = 243;
    public static final int YOUTUBE_ITAG_247    = 247;
    public static final int YOUTUBE_ITAG_248    = 248;

    public static final int YOUTUBE_ITAG_134    = 134;
    public static final int YOUTUBE_ITAG_135    = 135;
    public static final int YOUTUBE_ITAG_136    = 136;
    public static final int YOUTUBE_ITAG_137    = 137;

    public static final int YOUTUBE_ITAG_140    = 140;
    public static final int YOUTUBE_ITAG_141    = 141;
    public static final int YOUTUBE_ITAG_171    = 171;

    public static final int YOUTUBE_ITAG_250    = 250; // webm opus Vbr 70 kbps
    public static final int YOUTUBE_ITAG_249    = 249; // webm opus Vbr 50 kbps aLow
    public static final int YOUTUBE_ITAG_251    = 251;

    public static final int YOUTUBE_ITAG_369    = 369;
    public static final int YOUTUBE_ITAG_399    = 399;
    public static final int YOUTUBE_ITAG_398    = 398;
    public static final int YOUTUBE_ITAG_397    = 397;





    // Video Codecs
    public class VCodec {

        /**
         * The nested classes are inner, not static, but compile-time String constants are still
         * read without an instance, as Constants.VCodec.H264.
         */
        public static final String NONE    = "NONE";
        public static final String MPEG4   = "MPEG4";
        public static final String H264    = "H264";
        public static final String VP8    = "VP8";
        public static final String VP9    = "VP9";
        public static final String pH263    = "pH263";
    }


    // Audio Codecs
    public class ACodec {

        public static final String NONE = "NONE";
        public static final String AAC = "AAC";
        public static final String VORBIS = "VORBIS";
        public static final String MP3 = "MP3";
        public static final String OPUS = "OPUS";
    }


    public class Bitrate {

        /**
         * Values are bare numbers as strings, with no unit, and are not in ascending order;
         * compare them as strings or parse them first.
         */
        public static final String Kbps96 = "96";
        public static final String Kbps24 = "24";
        public static final String Kbps48 = "48";
        public static final String Kbps64 = "64";
        public static final String Kbps128 = "128";
        public static final String Kbps160 = "160";
        public static final String Kbps192 = "192";
        public static final String Kbps256 = "256";


    }

    public class KHz {
        /**
         * Unlike Bitrate, these values carry their unit in the text, so they suit display rather
         * than parsing.
         */
        public static final String HHz44_1 = "44.1 KHz";
        public static final String HHz48 = "48 KHz";


    }
}
