/*
 * Produces a blurred copy of a bitmap with RenderScript's intrinsic Gaussian blur, leaving the
 * source bitmap unchanged.
 */
package com.ms.square.android.etsyblur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/**
 * Helper class for RenderScript blur.
 */
public class Blur {

  private static final int DEFAULT_BLUR_RADIUS = 10;

  /**
   * Blur the icon.
   */
  public static Bitmap apply(Context context, Bitmap icon) {
    return apply(context, icon, DEFAULT_BLUR_RADIUS);
  }

  /**
   * Reads pixels from icon and writes the blurred result into a mutable copy with the same config.
   * Radius must lie in (0, 25], the range ScriptIntrinsicBlur.setRadius accepts.
   */
  public static Bitmap apply(Context context, Bitmap icon, int radius) {
    // Copy the bitmap
    Bitmap copy = icon.copy(icon.getConfig(), true);

    // RenderScript
    RenderScript rs = RenderScript.create(context);

    Allocation input = Allocation.createFromBitmap(
        rs,
        icon,
        Allocation.MipmapControl.MIPMAP_NONE,
        Allocation.USAGE_SCRIPT);
    Allocation output = Allocation.createTyped(rs, input.getType());

    // U8_4 expects four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
    ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

    // Blur
    script.setRadius(radius);
    script.setInput(input);
    script.forEach(output);
    // Overwrites the copy's pixels with the blurred output, before the RenderScript objects are
    // freed.
    output.copyTo(copy);

    // Destroy
    rs.destroy();
    input.destroy();
    output.destroy();
    script.destroy();

    return copy;
  }
}
