/*
 * Keeps process-wide static handles to an Android Context and a Cast CastContext so other classes
 * can reach them without passing them around. setContext stores the first context it is given, and
 * getMainActivity hands that context back only when it is a MainActivity. setCastContext stores
 * the Cast context and registers a state listener that links cast connection changes to the shared
 * player. Losing the connection while the cast player is set to play stops playback, and a new
 * connection during playback restarts it through the PlayerService session callback.
 */
package com.calretra.thundernote;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.calretra.thundernote.player.MediaPlayer;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.ui.MainActivity;

import org.apache.commons.lang3.ObjectUtils;

public class SingleContext {

    private static final String TAG = SingleContext.class.getName();

    /**
     * Public and static, so any class may read or overwrite it directly; through setContext it
     * holds whatever the first call passed.
     */
    public static Context context;
    public static CastContext castContext;

    /**
     * Only a call that finds the field null stores its argument; later calls are ignored even when
     * they pass a different context.
     */
    public static void setContext(Context appContext){
        if(context==null){
            context=appContext;
        }
    }

    public static MainActivity getMainActivity() {
        // For a non-collection object ObjectUtils.isNotEmpty is a null check, so this returns null
        // both when no context is set and when the context is some other kind of Context.
        if (ObjectUtils.isNotEmpty(SingleContext.context) && SingleContext.context instanceof MainActivity) {
             return (MainActivity) SingleContext.context;
        }
        return null;
    }

    public static void setCastContext(CastContext newCastContext) {
        castContext = newCastContext;
        // Each call registers a further listener on the given CastContext; listeners added by
        // earlier calls are not removed here.
        castContext.addCastStateListener(new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {
                if (state == CastState.NO_DEVICES_AVAILABLE) {
                    Log.d(TAG, "no devices availables");
                } else if (state == CastState.NOT_CONNECTED) {
                    if (MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer().isCastSessionAvailable()) {
                        if (MediaPlayer.getCastPlayer().getPlayWhenReady())
                            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                    }
                    Log.d(TAG, "devices availables");
                } else if (state == CastState.CONNECTING) {
                    Log.d(TAG, "connecting");
                } else if (state == CastState.CONNECTED) {
                    // Every link of the session chain is null-checked; if any link is missing the
                    // name is an empty string, which is used only in the log line.
                    String deviceName = castContext != null && castContext.getSessionManager() != null && castContext.getSessionManager().getCurrentCastSession() != null && castContext.getSessionManager().getCurrentCastSession().getCastDevice() != null ? castContext.getSessionManager().getCurrentCastSession().getCastDevice().getFriendlyName() : "";
                    Log.d(TAG, "connected " + deviceName);
                    // When the app status reads PLAYING_STATUS, playback is stopped and then
                    // started again through the session callback.
                    if(PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS ){
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(true);
                    }

                }
            }
        });
    }


}
