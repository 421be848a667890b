/*
 * Converts between color strings and ints and builds color resources. parseColor moves a trailing
 * alpha to the front, giving the #AARRGGBB form that Color.parseColor reads.
 * rgbColorIntToHaxString formats an int back as eight hex digits. parserColorState loads a
 * ColorStateList from an XML resource, and createCornerDrawable makes a rounded GradientDrawable
 * filled with one color.
 */
package com.syvafen.information.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.rentalor.util.DimenUtlis;

public class ColorUtils {

    public static int parseColor(String colorString) {
        // moves the alpha part from the end to the front
        char[] array = colorString.toCharArray();
        char[] colors = new char[array.length];
        // Example: "#FF000080" becomes "#80FF0000", red at about half alpha.
        if(array.length == 9){   //#RRGGBBAA -> #AARRGGBB
            colors[0] = array[0];
            colors[1] = array[7];
            colors[2] = array[8];

            colors[3] = array[1];
            colors[4] = array[2];
            colors[5] = array[3];
            colors[6] = array[4];
            colors[7] = array[5];
            colors[8] = array[6];
        }
        else if(array.length == 5) { //#RGBA -> #AARRGGBB, each digit doubled
            // Example: "#F008" becomes "#88FF0000", with each digit written twice.
            colors = new char[]{array[0], array[4], array[4], array[1], array[1], array[2], array[2], array[3], array[3]};
        }
        else{
            // Other lengths, such as #RRGGBB or color names, pass through unchanged;
            // Color.parseColor throws IllegalArgumentException on input it cannot read.
            colors = array;
        }
        return Color.parseColor(new String(colors));
    }


    /**
     * get rgb color hex string
     */
    public static String rgbColorIntToHaxString(int rgbColor) {
        // %08x keeps leading zeros and the alpha byte in lowercase, so 0xFF00FF00 gives
        // "#ff00ff00" and 0x0000FF gives "#000000ff".
        String rgbColorStr = String.format("%08x", rgbColor);

        return "#" + rgbColorStr;
    }

    /**
     * 解析XML资源文件配置的颜色
     */
    public static ColorStateList parserColorState(Context context, int resId) {
        ColorStateList mColorState = null;
        XmlResourceParser xrp = null;
        try {
            xrp = context.getResources().getXml(resId);
            mColorState = ColorStateList.createFromXml(context.getResources(),
                    xrp);
        } catch (Exception e) {
            // Any failure, such as a missing resource or malformed XML, is printed here and the
            // method returns null, so callers must handle null.
            e.printStackTrace();
        } finally {
            if (xrp != null) {
                // The parser is closed in finally whether or not parsing succeeded.
                xrp.close();
            }
        }
        return mColorState;
    }

    /**
     * 根据颜色和半径生成shap drawable
     *
     * @param radius  单位dp
     */
    @SuppressWarnings("deprecation")
    public static Drawable createCornerDrawable(Context context, int color, int radius) {
        // The radius is documented in dp and is passed through DimenUtlis.dp2px before
        // setCornerRadius uses it.
        int cornersRadius = DimenUtlis.dp2px(context, radius);
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(cornersRadius);
        gd.setColor(color);
        return gd;
    }
}
