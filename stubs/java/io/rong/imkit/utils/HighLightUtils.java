// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the kit's emoji images and
// keyword marks are not here, so both steps hand the text on unchanged.
package io.rong.imkit.utils;

public class HighLightUtils {

    public static String replaceEmoji(String text) {
        return text;
    }

    public static String loadHighLight(String text) {
        return text;
    }
}
