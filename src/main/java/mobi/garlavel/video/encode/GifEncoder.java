/*
 * The constructor writes the header and loop extension at once; each addFrame call draws its input
 * onto a width×height bitmap, then writeImage builds a palette with buildPalette, maps pixels to
 * indices with mapPixels and compresses them with writeLzw through BlockWriter. setColorsCount and
 * setDelay affect only frames added after them, and finish ends the file after the last frame.
 */
package mobi.garlavel.video.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes an endlessly looping GIF89a file of the given size, frame by frame. Each frame gets its
 * own colour table of at most setColorsCount colours (median cut) and the delay last set. quality
 * (1..100) sets how many pixels are sampled to build the table: 100 samples every pixel.
 * finish(false) closes and deletes the file.
 */
public class GifEncoder {

	private final File file;
	private final OutputStream out;
	private final int width;
	private final int height;
	private final int sampleStep;
	private int colorsCount = 256;
	private long delayMs;

	public GifEncoder(String path, int width, int height, int quality) throws IOException {
		this.file = new File(path);
		this.width = width;
		this.height = height;
		// Quality is clamped to 1..100 and turned into a pixel stride: 100 gives 0/10+1 = 1, 50
		// gives 6, and 1 or less gives 10.
		this.sampleStep = Math.max(1, (100 - Math.max(1, Math.min(100, quality))) / 10 + 1);
		this.out = new BufferedOutputStream(new FileOutputStream(file));
		writeHeader();
	}

	public void setColorsCount(int colorsCount) {
		// Clamped to 2..256, so 1 becomes 2 and 300 becomes 256.
		this.colorsCount = Math.max(2, Math.min(256, colorsCount));
	}

	public void setDelay(long delayMs) {
		// Stored in milliseconds but written in hundredths, truncated: 125 ms becomes 12, and
		// anything under 10 ms becomes 0.
		this.delayMs = delayMs;
	}

	public void addFrame(Bitmap frame) {
		// Stretched to the gif's size whatever its aspect, so writeImage reads exactly
		// width×height pixels.
		Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(scaled).drawBitmap(frame, null, new Rect(0, 0, width, height), null);
		writeFrame(scaled);
		scaled.recycle();
	}

	/**
	 * The overlay (a caption) is drawn over the frame, both stretched to the gif's size.
	 */
	public void addFrameWithCaption(Bitmap overlay, Bitmap frame) {
		Bitmap composed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(composed);
		Rect dst = new Rect(0, 0, width, height);
		canvas.drawBitmap(frame, null, dst, null);
		canvas.drawBitmap(overlay, null, dst, null);
		writeFrame(composed);
		composed.recycle();
	}

	public void finish(boolean success) {
		try {
			if (success) {
				// 0x3B is the GIF trailer; a failed close counts as failure, so the file is
				// deleted then too.
				out.write(0x3B);
			}
			out.close();
		} catch (IOException ignored) {
			success = false;
		}
		if (!success) {
			//noinspection ResultOfMethodCallIgnored
			file.delete();
		}
	}

	private void writeHeader() throws IOException {
		out.write("GIF89a".getBytes("US-ASCII"));
		writeShort(width);
		writeShort(height);
		out.write(0); // no global colour table
		out.write(0);
		out.write(0);
		// NETSCAPE2.0 application extension: loop forever
		out.write(0x21);
		out.write(0xFF);
		out.write(11);
		out.write("NETSCAPE2.0".getBytes("US-ASCII"));
		out.write(3);
		out.write(1);
		writeShort(0);
		out.write(0);
	}

	/** A write failure is thrown as UncheckedIOException. */
	private void writeFrame(Bitmap bitmap) {
		try {
			writeImage(bitmap);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void writeImage(Bitmap bitmap) throws IOException {
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] palette = buildPalette(pixels);
		// Smallest exponent, at least 1, whose table holds the palette: 2 colours give 1, 5 give
		// 3, 256 give 8.
		int bits = 1;
		while ((1 << bits) < palette.length) {
			bits++;
		}
		byte[] indices = mapPixels(pixels, palette);

		// graphic control extension
		out.write(0x21);
		out.write(0xF9);
		out.write(4);
		out.write(0);
		writeShort((int) Math.min(0xFFFF, delayMs / 10));
		out.write(0);
		out.write(0);
		// image descriptor with a local colour table
		out.write(0x2C);
		writeShort(0);
		writeShort(0);
		writeShort(width);
		writeShort(height);
		// 0x80 flags a local colour table and the low bits hold bits - 1, so 5 colours give 0x82
		// and 8 entries, padded with black.
		out.write(0x80 | (bits - 1));
		for (int i = 0; i < (1 << bits); i++) {
			int color = i < palette.length ? palette[i] : 0;
			out.write((color >> 16) & 0xFF);
			out.write((color >> 8) & 0xFF);
			out.write(color & 0xFF);
		}
		// GIF needs a minimum code size of at least 2, even for a 1-bit table.
		writeLzw(indices, Math.max(2, bits));
	}

	private int[] buildPalette(int[] pixels) {
		// Alpha is dropped and only every sampleStep-th pixel is counted; colours that are never
		// sampled are later mapped to their nearest entry.
		Map<Integer, Integer> counts = new HashMap<>();
		for (int i = 0; i < pixels.length; i += sampleStep) {
			counts.merge(pixels[i] & 0xFFFFFF, 1, Integer::sum);
		}
		if (counts.size() <= colorsCount) {
			// Few enough colours to use as they are; a one-colour frame still gets a second slot,
			// black.
			int[] palette = new int[Math.max(2, counts.size())];
			int i = 0;
			for (int color : counts.keySet()) {
				palette[i++] = color;
			}
			return palette;
		}
		// Median cut over {rgb, count} pairs: each pass splits the box with the widest channel
		// range. Since colours are distinct, only single-colour boxes have no range, so the loop
		// stops early only when every box is one colour.
		List<int[][]> boxes = new ArrayList<>();
		int[][] all = new int[counts.size()][];
		int n = 0;
		for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
			all[n++] = new int[]{entry.getKey(), entry.getValue()};
		}
		boxes.add(all);
		while (boxes.size() < colorsCount) {
			int widest = -1;
			int widestRange = 0;
			int widestChannel = 0;
			for (int b = 0; b < boxes.size(); b++) {
				int[][] box = boxes.get(b);
				if (box.length < 2) {
					continue;
				}
				for (int channel = 0; channel < 3; channel++) {
					int shift = 16 - channel * 8;
					int min = 255;
					int max = 0;
					for (int[] c : box) {
						int v = (c[0] >> shift) & 0xFF;
						min = Math.min(min, v);
						max = Math.max(max, v);
					}
					if (max - min > widestRange) {
						widestRange = max - min;
						widest = b;
						widestChannel = channel;
					}
				}
			}
			if (widest < 0) {
				break;
			}
			int[][] box = boxes.remove(widest);
			final int shift = 16 - widestChannel * 8;
			// Cut at the count-weighted median along that channel, with split kept in 1..length-1
			// so neither half is empty: counts 6,1,1 split as [6],[1,1]; counts 1,1,6 as
			// [1,1],[6].
			Arrays.sort(box, Comparator.comparingInt(c -> (c[0] >> shift) & 0xFF));
			long total = 0;
			for (int[] c : box) {
				total += c[1];
			}
			long seen = 0;
			int split = 1;
			for (int i = 0; i < box.length - 1; i++) {
				seen += box[i][1];
				split = i + 1;
				if (seen * 2 >= total) {
					break;
				}
			}
			boxes.add(Arrays.copyOfRange(box, 0, split));
			boxes.add(Arrays.copyOfRange(box, split, box.length));
		}
		int[] palette = new int[boxes.size()];
		for (int b = 0; b < boxes.size(); b++) {
			long r = 0;
			long g = 0;
			long bl = 0;
			long weight = 0;
			for (int[] c : boxes.get(b)) {
				r += (long) ((c[0] >> 16) & 0xFF) * c[1];
				g += (long) ((c[0] >> 8) & 0xFF) * c[1];
				bl += (long) (c[0] & 0xFF) * c[1];
				weight += c[1];
			}
			// Count-weighted mean of the box, truncated; weight is never 0 because every box holds
			// a colour.
			palette[b] = (int) ((r / weight) << 16 | (g / weight) << 8 | (bl / weight));
		}
		return palette;
	}

	private static byte[] mapPixels(int[] pixels, int[] palette) {
		byte[] indices = new byte[pixels.length];
		Map<Integer, Integer> nearest = new HashMap<>();
		// Each distinct colour is matched once by squared RGB distance, the first entry winning
		// ties, and the result is cached.
		for (int i = 0; i < pixels.length; i++) {
			int color = pixels[i] & 0xFFFFFF;
			Integer index = nearest.get(color);
			if (index == null) {
				int best = 0;
				int bestDistance = Integer.MAX_VALUE;
				for (int p = 0; p < palette.length; p++) {
					int dr = ((color >> 16) & 0xFF) - ((palette[p] >> 16) & 0xFF);
					int dg = ((color >> 8) & 0xFF) - ((palette[p] >> 8) & 0xFF);
					int db = (color & 0xFF) - (palette[p] & 0xFF);
					int distance = dr * dr + dg * dg + db * db;
					if (distance < bestDistance) {
						bestDistance = distance;
						best = p;
					}
				}
				index = best;
				nearest.put(color, index);
			}
			indices[i] = (byte) (int) index;
		}
		return indices;
	}

	private void writeLzw(byte[] indices, int minCodeSize) throws IOException {
		out.write(minCodeSize);
		BlockWriter writer = new BlockWriter(out);
		int clearCode = 1 << minCodeSize;
		int endCode = clearCode + 1;
		int codeSize = minCodeSize + 1;
		int next = endCode + 1;
		Map<Integer, Integer> dictionary = new HashMap<>();
		writer.write(clearCode, codeSize);
		// The first pixel starts the first string, so a frame needs at least one pixel; keys pack
		// a prefix code above an 8-bit symbol.
		int prefix = indices[0] & 0xFF;
		for (int i = 1; i < indices.length; i++) {
			int symbol = indices[i] & 0xFF;
			int key = (prefix << 8) | symbol;
			Integer code = dictionary.get(key);
			if (code != null) {
				prefix = code;
				continue;
			}
			writer.write(prefix, codeSize);
			// Width grows to at most 12 bits: with minCodeSize 2, codes start at 3 bits and widen
			// to 4 once next reaches 8.
			if (next > (1 << codeSize) - 1 && codeSize < 12) {
				codeSize++;
			}
			if (next < 4096) {
				dictionary.put(key, next++);
			} else {
				// At 4096 codes the table is full, so a clear code resets the dictionary and
				// width.
				writer.write(clearCode, codeSize);
				dictionary.clear();
				codeSize = minCodeSize + 1;
				next = endCode + 1;
			}
			prefix = symbol;
		}
		// Pending string, end code, last sub-block, then a zero-length sub-block ending the image
		// data.
		writer.write(prefix, codeSize);
		writer.write(endCode, codeSize);
		writer.flush();
		out.write(0);
	}

	private void writeShort(int value) throws IOException {
		out.write(value & 0xFF);
		out.write((value >> 8) & 0xFF);
	}

	/** Packs codes least significant bit first into sub-blocks of up to 255 bytes. */
	private static final class BlockWriter {
		private final OutputStream out;
		private final byte[] block = new byte[255];
		private int blockSize;
		private int bitBuffer;
		private int bitCount;

		BlockWriter(OutputStream out) {
			this.out = out;
		}

		void write(int code, int size) throws IOException {
			// New bits go above the pending ones; fewer than 8 stay pending after each call, so a
			// 12-bit code fits.
			bitBuffer |= code << bitCount;
			bitCount += size;
			while (bitCount >= 8) {
				writeByte(bitBuffer & 0xFF);
				bitBuffer >>>= 8;
				bitCount -= 8;
			}
		}

		void flush() throws IOException {
			// The last partial byte is padded with zero bits.
			if (bitCount > 0) {
				writeByte(bitBuffer & 0xFF);
				bitBuffer = 0;
				bitCount = 0;
			}
			if (blockSize > 0) {
				out.write(blockSize);
				out.write(block, 0, blockSize);
				blockSize = 0;
			}
		}

		private void writeByte(int value) throws IOException {
			block[blockSize++] = (byte) value;
			if (blockSize == 255) {
				out.write(255);
				out.write(block, 0, 255);
				blockSize = 0;
			}
		}
	}
}
