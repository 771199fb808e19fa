/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable), whose .aar holds a native
 * decoder that cannot load on the JVM. It decodes the first frame with BitmapFactory, counts the
 * frames from the file and draws the first frame; it does not animate. Only the members the image
 * library calls: the File and InputStream constructors, stop() (show the first frame), recycle(),
 * getNumberOfFrames(), and what a Drawable needs.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap firstFrame;
    private final int frames;

    public GifDrawable(File file) throws IOException {
        this(open(file));
    }

    public GifDrawable(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("no stream");
        }
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF");
        }
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (firstFrame == null) {
            throw new IOException("cannot decode");
        }
        frames = countFrames(data);
    }

    private static InputStream open(File file) throws IOException {
        return new FileInputStream(file);
    }

    /** Counts the image descriptors, skipping colour tables, extensions and data sub-blocks. */
    private static int countFrames(byte[] b) {
        int count = 0;
        int i = 13;
        if ((b[10] & 0x80) != 0) {
            i += 3 << ((b[10] & 7) + 1);
        }
        while (i < b.length) {
            int block = b[i] & 0xff;
            if (block == 0x21) {
                i += 2;
            } else if (block == 0x2C) {
                count++;
                int flags = i + 9 < b.length ? b[i + 9] : 0;
                i += 10;
                if ((flags & 0x80) != 0) {
                    i += 3 << ((flags & 7) + 1);
                }
                i++;
            } else {
                break;
            }
            while (i < b.length && b[i] != 0) {
                i += (b[i] & 0xff) + 1;
            }
            i++;
        }
        return Math.max(count, 1);
    }

    /** Stops on the first frame; this stand-in never leaves it. */
    public void stop() {
        invalidateSelf();
    }

    /** Frees the frame; later draws draw nothing. */
    public void recycle() {
        if (firstFrame != null) {
            firstFrame.recycle();
            firstFrame = null;
        }
    }

    /** The number of frames in the GIF. */
    public int getNumberOfFrames() {
        return frames;
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame == null ? -1 : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame == null ? -1 : firstFrame.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null && !firstFrame.isRecycled()) {
            // Always draws the first frame, scaled to the bounds, unlike the library, which draws
            // the current frame of a running animation.
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
