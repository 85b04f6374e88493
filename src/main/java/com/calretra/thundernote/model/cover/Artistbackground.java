package com.calretra.thundernote.model.cover;

/**
 * An entry of the "artistbackground" list of the art lookup.
 */
public class Artistbackground {
}
