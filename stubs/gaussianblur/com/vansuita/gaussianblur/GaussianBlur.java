/*
 * Stand-in for the vansuita GaussianBlur library, written from the app's calls: no registry here
 * serves it. Blurs a bitmap in plain Java (three box-blur passes, which approximate a Gaussian
 * whose sigma is half the radius) and puts the result into an ImageView.
 */
package com.vansuita.gaussianblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class GaussianBlur {
    private static final int PASSES = 3;

    private int radius = 25;

    private GaussianBlur() {
    }

    public static GaussianBlur with(Context context) {
        return new GaussianBlur();
    }

    public GaussianBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    public void put(Bitmap source, ImageView imageView) {
        imageView.setImageBitmap(render(source));
    }

    private Bitmap render(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        if (radius > 0 && width > 0 && height > 0) {
            int[] a = new int[pixels.length], r = new int[pixels.length], g = new int[pixels.length], b = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                a[i] = p >>> 24;
                r[i] = (p >> 16) & 0xff;
                g[i] = (p >> 8) & 0xff;
                b[i] = p & 0xff;
            }
            int[] sizes = boxSizes(radius / 2.0, PASSES);
            int[] tmp = new int[pixels.length];
            for (int[] channel : new int[][]{a, r, g, b}) {
                for (int size : sizes) {
                    int half = (size - 1) / 2;
                    boxHorizontal(channel, tmp, width, height, half);
                    boxVertical(tmp, channel, width, height, half);
                }
            }
            for (int i = 0; i < pixels.length; i++)
                pixels[i] = (a[i] << 24) | (r[i] << 16) | (g[i] << 8) | b[i];
        }

        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * Widths of n successive box filters whose combination has about the given standard deviation.
     */
    private static int[] boxSizes(double sigma, int n) {
        int lower = (int) Math.floor(Math.sqrt(12 * sigma * sigma / n + 1));
        if (lower % 2 == 0)
            lower--;
        int upper = lower + 2;
        int m = (int) Math.round((12 * sigma * sigma - n * lower * lower - 4 * n * lower - 3 * n) / (-4.0 * lower - 4));
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++)
            sizes[i] = i < m ? lower : upper;
        return sizes;
    }

    /**
     * Mean over [x - half, x + half] along each row; samples past an edge repeat the edge pixel.
     */
    private static void boxHorizontal(int[] src, int[] dst, int width, int height, int half) {
        int span = 2 * half + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            long sum = 0;
            for (int k = -half; k <= half; k++)
                sum += src[row + clamp(k, width)];
            for (int x = 0; x < width; x++) {
                dst[row + x] = (int) ((sum + span / 2) / span);
                sum += src[row + clamp(x + half + 1, width)] - src[row + clamp(x - half, width)];
            }
        }
    }

    private static void boxVertical(int[] src, int[] dst, int width, int height, int half) {
        int span = 2 * half + 1;
        for (int x = 0; x < width; x++) {
            long sum = 0;
            for (int k = -half; k <= half; k++)
                sum += src[clamp(k, height) * width + x];
            for (int y = 0; y < height; y++) {
                dst[y * width + x] = (int) ((sum + span / 2) / span);
                sum += src[clamp(y + half + 1, height) * width + x] - src[clamp(y - half, height) * width + x];
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }
}
