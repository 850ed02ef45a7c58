/*
 * Static flags and counters for sticker, bold and text editing, shared through static access.
 */
package com.dalladex.womenpolicephotosuit;

public class Booleanclass {

    public static boolean isStickerEnabled = false;
    public static boolean isBoldEnabled = false;
    public static boolean isTextEnabled = false;
    public static int textstickercount = 0;
    public static int selectedStickerIndex;

}
