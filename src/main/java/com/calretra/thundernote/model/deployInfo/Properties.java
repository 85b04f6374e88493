package com.calretra.thundernote.model.deployInfo;

/**
 * Model object of deploy information proccessor
 *
 */
public class Properties {
}
