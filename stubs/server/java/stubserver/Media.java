/*
 * Media of the local web-service stand-in (stubs/server): audio streams as PCM WAV files (16-bit
 * mono, a few seconds of a tune computed from the stream's name), video streams as MP4 files (one
 * colour computed from the stream's name, H.264 encoded by jcodec) and images as PNG files (two
 * colours computed from the image's URL), so the player and the image loader get real content.
 * Not a stand-in for an app class.
 */
package stubserver;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {

    static final int SAMPLE_RATE = 22050;

    private static final Map<String, byte[]> CACHE = new LinkedHashMap<String, byte[]>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
            return size() > 48;
        }
    };

    private Media() {
    }

    static synchronized byte[] cached(String key) {
        return CACHE.get(key);
    }

    static synchronized void keep(String key, byte[] data) {
        CACHE.put(key, data);
    }

    /**
     * A tune of seconds length: notes of a pentatonic scale, a quarter second each, picked by the
     * bytes of the SHA-1 of seed, with a short fade in and out of each note.
     */
    static byte[] wav(String seed, int seconds, int sampleRate) {
        String key = "wav|" + seed + "|" + seconds + "|" + sampleRate;
        byte[] done = cached(key);
        if (done != null) {
            return done;
        }
        byte[] hash = Catalogue.sha1(seed);
        double[] scale = {220.0, 246.94, 277.18, 329.63, 369.99, 440.0, 493.88, 554.37};
        int samples = seconds * sampleRate;
        int noteLength = sampleRate / 4;
        ByteBuffer data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        double phase = 0;
        for (int i = 0; i < samples; i++) {
            int note = i / noteLength, inNote = i % noteLength;
            double freq = scale[(hash[note % hash.length] & 0xff) % scale.length];
            double envelope = Math.min(1.0, Math.min(inNote, noteLength - inNote) / (sampleRate * 0.02));
            phase += 2 * Math.PI * freq / sampleRate;
            data.putShort((short) (Math.sin(phase) * envelope * 9000));
        }
        byte[] wav = data.array();
        keep(key, wav);
        return wav;
    }

    /**
     * A video without sound, seconds long at one frame a second: width x height of one colour
     * taken from the SHA-1 of seed, H.264 in an MP4 file.
     */
    static byte[] mp4(String seed, int width, int height, int seconds) {
        String key = "mp4|" + seed + "|" + width + "x" + height + "|" + seconds;
        byte[] done = cached(key);
        if (done != null) {
            return done;
        }
        byte[] h = Catalogue.sha1(seed);
        Picture frame = Picture.create(width, height, ColorSpace.RGB);
        byte[] rgb = frame.getPlaneData(0);
        for (int i = 0; i < rgb.length; i++) {
            // jcodec keeps each sample as its value less 128: 64 to 191 here
            rgb[i] = (byte) ((h[i % 3] & 0x7f) - 64);
        }
        try {
            ByteBufferSeekableByteChannel out = ByteBufferSeekableByteChannel.writeToByteBuffer(
                    ByteBuffer.allocate(width * height / 4 * seconds + 65536));
            SequenceEncoder encoder = SequenceEncoder.createWithFps(out, new Rational(1, 1));
            for (int i = 0; i < seconds; i++) {
                encoder.encodeNativeFrame(frame);
            }
            encoder.finish();
            ByteBuffer contents = out.getContents();
            byte[] video = new byte[contents.remaining()];
            contents.get(video);
            keep(key, video);
            return video;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A size x size PNG split on the diagonal into two colours taken from the SHA-1 of seed.
     */
    static byte[] png(String seed, int size) {
        String key = "png|" + seed + "|" + size;
        byte[] done = cached(key);
        if (done != null) {
            return done;
        }
        byte[] h = Catalogue.sha1(seed);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int o = x + y < size ? 0 : 3;
                raw.write(64 + (h[o] & 0x7f));
                raw.write(64 + (h[o + 1] & 0x7f));
                raw.write(64 + (h[o + 2] & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        byte[] image = png.toByteArray();
        keep(key, image);
        return image;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /**
     * The image of any path on an image host; its size is the first "NNs" or "NNxNN" in the path
     * (e.g. last.fm's 64s, Deezer's 250x250), 300 otherwise, at most 640.
     */
    static void image(Call c) throws java.io.IOException {
        if (c.path.equals("/")) {
            c.notFound();
            return;
        }
        int size = 300;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(\\d{2,4})(?:s|x\\d{2,4})[/-]").matcher(c.path + "/");
        if (m.find()) {
            size = Integer.parseInt(m.group(1));
        }
        size = Math.max(8, Math.min(640, size));
        c.media("image/png", png(c.host + c.path, size));
    }
}
