/*
 * String keys for equalizer settings: an on/off status key for the equalizer and each of three
 * effects, a progress-level key for each of those three effects, and a position key.
 */
package com.calretra.thundernote.player;

public class EqualizerConstants {

    public static final String EQUALIZER_STATUS = "equalizer_status";
    public static final String BASS_BOOST_STATUS = "baasBoost_status";
    public static final String VIRTUALIZER_STATUS = "virtualizer_status";
    public static final String LOUDNESSENHANCER_STATUS = "loudness_enhancer_status";

    public static final String BASS_BOOST_PROGRESS = "baas_boots_progress";
    public static final String VIRTUALIZER_PROGRESS = "virtualizer_progress";
    public static final String LOUDNESSENHANCER_PROGRESS = "loudness_enhancer_progress";
    public static final String POSITION = "position_eq";

}
