package com.calretra.thundernote.player;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

/**
 * A device's equalizer: Robolectric's answers only the band and preset counts, and for any other
 * value it writes an int where the framework reads a short (a band level), which fails. Here the
 * five bands have the usual centre frequencies, a -15..+15 dB range and start flat.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {

    private static final int[] CENTRES_MILLIHERTZ = {60000, 230000, 910000, 3600000, 14000000};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
        ByteBuffer k = key.duplicate().order(ByteOrder.nativeOrder());
        ByteBuffer value;
        switch (k.getInt(0)) {
            case Equalizer.PARAM_LEVEL_RANGE:
                value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort((short) -1500).putShort((short) 1500);
                break;
            case Equalizer.PARAM_BAND_LEVEL:
                value = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort((short) 0);
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(CENTRES_MILLIHERTZ[k.getInt(4)]);
                break;
            default:
                return super.getDefaultParameter(key);
        }
        value.rewind();
        return Optional.of(value);
    }
}
