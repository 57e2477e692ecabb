// Media bytes for the local stand-in servers (the files the Facebook and Twitter CDN hosts serve):
// an MP4 of a given size (ftyp box, then an mdat box of filler) and a small JPEG picture.
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class Media {

    private Media() {
    }

    /** An MP4 file of exactly {@code size} bytes (at least 32). */
    public static byte[] mp4(int size) {
        ByteBuffer out = ByteBuffer.allocate(Math.max(size, 32));
        out.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        out.putInt(out.capacity() - 24).put("mdat".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; out.hasRemaining(); i++) {
            out.put((byte) (i * 31));
        }
        return out.array();
    }

    /** A 16x16 JPEG in a colour taken from {@code seed}. */
    public static byte[] jpeg(int seed) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                image.setRGB(x, y, (seed & 0xFFFFFF) ^ (x * y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
