/*
 * Single-method callback that receives a Track through change.
 */
package com.calretra.thundernote.player;

import com.calretra.thundernote.youtube.Track;

public interface ChangeCurrentListener
{
    void change(Track track);
}
