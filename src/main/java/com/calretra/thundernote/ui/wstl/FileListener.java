/*
 * Callback receiving the File chosen wherever a selection happens.
 */
package com.calretra.thundernote.ui.wstl;

import java.io.File;

public interface FileListener {

    void selectedFile(File file);
}
