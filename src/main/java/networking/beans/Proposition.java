/*
 * Holds a proposition's text, date, link and a color string, and turns that string into a
 * GradientDrawable for a background. The string holds a direction word and one or more #RRGGBB
 * colors; both getBackground forms take the direction from the first matching word and collect the
 * colors in order. A null color on the instance falls back to a fixed three-color default.
 */
package networking.beans;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.io.Serializable;
import java.util.ArrayList;

public class Proposition implements Serializable {

    int id;
    String proposition, dateTime, color;
    String link;
    String shortLink;

    public int getId() {
        return id;
    }

    public String getProposition() {
        return proposition;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getColor() {
        return color;
    }

    /**
     * Direction words are tested as right, left, top, bottom, so a string containing both "left"
     * and "right" gets LEFT_RIGHT, and one with no such word keeps LEFT_RIGHT; e.g. "to top,
     * #112233, #445566" yields BOTTOM_TOP with two colors.
     */
    public GradientDrawable getBackground() {
        if (color == null) return getDefaultBackground();
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        if (color.contains("right")) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (color.contains("left")) {
            orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        } else if (color.contains("top")) {
            orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        } else if (color.contains("bottom")) {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }

        String colorCopy = color;
        ArrayList<Integer> colors = new ArrayList<>();
        // Each # must start six hex digits: substring takes seven characters, so a shorter tail
        // throws StringIndexOutOfBoundsException and non-hex characters make Color.parseColor
        // throw IllegalArgumentException.
        int index = color.indexOf("#");
        while (index >= 0) {
            colors.add(Color.parseColor(color.substring(index, index + 7)));
            // Moving one past the found # before the next search keeps indexOf from returning the
            // same position again and looping forever.
            index++;
            colorCopy = color;
            index = colorCopy.indexOf("#", index);
        }
        int[] colorsArr = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorsArr[i] = colors.get(i);
        }
        return new GradientDrawable(orientation, colorsArr);
    }

    public static GradientDrawable getDefaultBackground() {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        int[] colors = new int[]{Color.parseColor("#2C5364"), Color.parseColor("#203A43"), Color.parseColor("#0F2027")};
        return new GradientDrawable(orientation, colors);
    }

    /**
     * Static twin of the instance parser for a raw string, with no null fallback, so a null
     * argument throws NullPointerException; a string with no # yields an empty color array.
     */
    public static GradientDrawable getBackground(String color) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        if (color.contains("right")) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (color.contains("left")) {
            orientation = GradientDrawable.Orientation.RIGHT_LEFT;
        } else if (color.contains("top")) {
            orientation = GradientDrawable.Orientation.BOTTOM_TOP;
        } else if (color.contains("bottom")) {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }

        ArrayList<Integer> colors = new ArrayList<>();
        int index = color.indexOf("#");
        while (index >= 0) {
            colors.add(Color.parseColor(color.substring(index, index + 7)));
            index++;
            index = color.indexOf("#", index);
        }
        int[] colorsArr = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorsArr[i] = colors.get(i);
        }
        return new GradientDrawable(orientation, colorsArr);
    }

    public String getLink() {
        return link;
    }

    public String getShortLink() {
        // Falls back to the full link when the short one is null or empty, so the result is null
        // only when link itself is null.
        if (shortLink == null || shortLink.isEmpty()) {
            return link;
        }
        return shortLink;
    }
}
