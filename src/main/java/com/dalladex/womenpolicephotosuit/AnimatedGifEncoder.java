/*
 * Encodes a series of bitmaps into one GIF89a stream. start writes the signature. Each addFrame
 * then reduces its bitmap to an indexed frame: a 15-bit colour histogram feeds palette, and index
 * maps each pixel to its nearest entry. The frame's control block, descriptor, local colour table
 * and LZW data follow. The first addFrame also writes the screen descriptor, so frames must come
 * between start and finish.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes an animated GIF (GIF89a): start, then addFrame for each picture, then finish. Every frame
 * gets its own palette of at most 256 colours (median cut on 5-bit channels), and its pixels are
 * compressed with LZWEncoder. All frames take the size of the first; transparency is not kept.
 */
public class AnimatedGifEncoder {

    private OutputStream out;
    private int width;
    private int height;
    private int delay;
    private int repeat = -1;
    private boolean started;
    private boolean firstFrame = true;

    /**
     * The delay after each frame, in milliseconds (GIF keeps hundredths of a second).
     */
    public void setDelay(int ms) {
        // Rounded to hundredths: 250 ms is stored as 25, and 4 ms as 0.
        delay = Math.round(ms / 10f);
    }

    /**
     * How many times the animation plays again: 0 loops for ever, -1 (the default) plays it once.
     */
    public void setRepeat(int iterations) {
        repeat = iterations;
    }

    /**
     * Returns false for a null stream or a failed header write. On success it resets firstFrame,
     * so the encoder can be started again on another stream.
     */
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        try {
            writeString("GIF89a");
        } catch (IOException e) {
            return false;
        }
        started = true;
        firstFrame = true;
        return true;
    }

    public boolean addFrame(Bitmap frame) {
        if (frame == null || !started) {
            return false;
        }
        try {
            if (firstFrame) {
                width = frame.getWidth();
                height = frame.getHeight();
            } else if (frame.getWidth() != width || frame.getHeight() != height) {
                // A later frame of another size is scaled to the first frame's size, so pixels
                // always holds width * height entries.
                frame = Bitmap.createScaledBitmap(frame, width, height, true);
            }
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] palette = palette(pixels);
            byte[] indexed = index(pixels, palette);
            if (firstFrame) {
                writeLogicalScreen();
                // The loop block exists only when repeat is 0 or more, and it must sit right after
                // the screen descriptor, so both are written once, ahead of the first frame.
                if (repeat >= 0) {
                    writeLoop();
                }
            }
            writeGraphicControl();
            writeImageDescriptor();
            for (int color : palette) {
                out.write((color >> 16) & 0xFF);
                out.write((color >> 8) & 0xFF);
                out.write(color & 0xFF);
            }
            // The descriptor always declares 256 entries, so a shorter palette is padded with
            // black to the declared length.
            for (int i = palette.length; i < 256; i++) {
                out.write(0);
                out.write(0);
                out.write(0);
            }
            new LZWEncoder(width, indexed, height, 8).encode(out);
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean finish() {
        if (!started) {
            return false;
        }
        // started is cleared first, so a second finish returns false without writing another
        // trailer; the stream is flushed but left open.
        started = false;
        try {
            out.write(0x3B);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Median cut: the boxes of colours are split at the median of their widest channel, the box
     * with the most pixels first, until there are 256 or none can be split; each box gives its
     * pixel-weighted mean colour.
     */
    static int[] palette(int[] pixels) {
        // One slot per 15-bit key (32 levels per channel), counting the pixels that fall on each.
        int[] histogram = new int[32768];
        for (int pixel : pixels) {
            histogram[key(pixel)]++;
        }
        List<int[]> boxes = new ArrayList<>();
        // The first box holds every key that occurs. With no pixels the box is empty, nothing
        // splits, and the palette is one black entry.
        boxes.add(java.util.stream.IntStream.range(0, histogram.length).filter(k -> histogram[k] > 0).toArray());
        while (boxes.size() < 256) {
            int best = -1;
            long bestCount = 0;
            for (int b = 0; b < boxes.size(); b++) {
                long count = 0;
                for (int k : boxes.get(b)) {
                    count += histogram[k];
                }
                // Only boxes with two or more distinct keys can split; the one covering most
                // pixels wins, the earlier box on ties.
                if (boxes.get(b).length > 1 && count > bestCount) {
                    best = b;
                    bestCount = count;
                }
            }
            if (best < 0) {
                break;
            }
            int[] box = boxes.remove(best);
            int shift = widestChannel(box);
            Integer[] sorted = new Integer[box.length];
            for (int i = 0; i < box.length; i++) {
                sorted[i] = box[i];
            }
            Arrays.sort(sorted, (a, b) -> ((a >> shift) & 31) - ((b >> shift) & 31));
            long half = bestCount / 2;
            long seen = 0;
            int cut = 1;
            // The cut falls after the key that brings the running count to half, but the loop
            // stops one short, so both halves are non-empty. Example: counts 5,1,1,1 give half 4;
            // the first key reaches it, so the halves hold 1 and 3 keys.
            for (int i = 0; i < sorted.length - 1; i++) {
                seen += histogram[sorted[i]];
                cut = i + 1;
                if (seen >= half) {
                    break;
                }
            }
            int[] low = new int[cut];
            int[] high = new int[sorted.length - cut];
            for (int i = 0; i < sorted.length; i++) {
                if (i < cut) {
                    low[i] = sorted[i];
                } else {
                    high[i - cut] = sorted[i];
                }
            }
            boxes.add(low);
            boxes.add(high);
        }
        int[] palette = new int[boxes.size()];
        for (int b = 0; b < boxes.size(); b++) {
            long r = 0, g = 0, bl = 0, n = 0;
            for (int k : boxes.get(b)) {
                int count = histogram[k];
                // Each 5-bit level is stretched to 0..255 by *255/31 (31 gives 255, 16 gives 131)
                // and weighted by its pixel count.
                r += (long) (((k >> 10) & 31) * 255 / 31) * count;
                g += (long) (((k >> 5) & 31) * 255 / 31) * count;
                bl += (long) ((k & 31) * 255 / 31) * count;
                n += count;
            }
            palette[b] = n == 0 ? 0 : (int) ((r / n) << 16 | (g / n) << 8 | (bl / n));
        }
        return palette;
    }

    private static int widestChannel(int[] box) {
        int bestShift = 10;
        int bestRange = -1;
        // Shift 0 is blue, 5 green, 10 red. The strict comparison keeps the earlier channel on a
        // tie, so a box of one colour picks blue.
        for (int shift = 0; shift <= 10; shift += 5) {
            int min = 31, max = 0;
            for (int k : box) {
                int v = (k >> shift) & 31;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            if (max - min > bestRange) {
                bestRange = max - min;
                bestShift = shift;
            }
        }
        return bestShift;
    }

    private static int key(int pixel) {
        // Keeps the top 5 bits of each channel: 0xFF8040 gives red 31, green 16, blue 8, so the
        // key is 31<<10 | 16<<5 | 8 = 32264.
        return ((pixel >> 19) & 31) << 10 | ((pixel >> 11) & 31) << 5 | ((pixel >> 3) & 31);
    }

    /**
     * Each pixel's nearest palette colour.
     */
    static byte[] index(int[] pixels, int[] palette) {
        // Caches the chosen palette index per key, -1 until first needed, so each distinct key
        // searches the palette once.
        int[] nearest = new int[32768];
        Arrays.fill(nearest, -1);
        byte[] indexed = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int k = key(pixels[i]);
            if (nearest[k] < 0) {
                int r = ((k >> 10) & 31) * 255 / 31, g = ((k >> 5) & 31) * 255 / 31, b = (k & 31) * 255 / 31;
                int best = 0;
                int bestDistance = Integer.MAX_VALUE;
                for (int p = 0; p < palette.length; p++) {
                    int dr = r - ((palette[p] >> 16) & 0xFF), dg = g - ((palette[p] >> 8) & 0xFF), db = b - (palette[p] & 0xFF);
                    // Squared RGB distance from the key's stretched colour; on equal distances the
                    // lower palette index is kept.
                    int distance = dr * dr + dg * dg + db * db;
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = p;
                    }
                }
                nearest[k] = best;
            }
            indexed[i] = (byte) nearest[k];
        }
        return indexed;
    }

    private void writeLogicalScreen() throws IOException {
        writeShort(width);
        writeShort(height);
        // no global colour table: every frame carries its own
        out.write(0x70);
        out.write(0);
        out.write(0);
    }

    private void writeLoop() throws IOException {
        out.write(0x21);
        out.write(0xFF);
        out.write(11);
        // Application extension for looping, then a 3-byte sub-block (id 1 and the repeat count),
        // then a terminator.
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    private void writeGraphicControl() throws IOException {
        out.write(0x21);
        out.write(0xF9);
        // Four data bytes: flags without the transparency bit, the delay, an unused transparent
        // index, then the terminator.
        out.write(4);
        // disposal 1: the next frame is drawn over this one
        out.write(0x04);
        writeShort(delay);
        out.write(0);
        out.write(0);
    }

    /**
     * Image separator, then the frame at the origin with the canvas size, then 0x87. That byte is
     * the local-table flag 0x80 plus size field 7, declaring 2^(7+1) = 256 entries, with no
     * interlace.
     */
    private void writeImageDescriptor() throws IOException {
        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        // a local colour table of 256 entries follows
        out.write(0x87);
    }

    private void writeShort(int value) throws IOException {
        // Little-endian: 300 is written as 0x2C, then 0x01.
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }
}
