/*
 * Holds constants shared across screens, plus three mutable static fields that carry a chosen
 * image from one screen to another. Those fields are static and not final, so a value once set
 * stays for the rest of the process until it is set again.
 */
package com.obrorix.torderex.utils;

/**
 * Shared keys, links and ad test-device ids.
 */
public class StringUtils {

    // Intent extra keys.
    public static final String IMAGE_PATH = "image_path";
    public static final String WITHOUT_WATER_MARK = "without_water_mark";

    public static final String APP_LINK = "https://play.google.com/store/apps/details?id=com.obrorix.torderex";
    /**
     * Same string as APP_LINK, so both point to one store page.
     */
    public static final String PLAY_STORE_URL = APP_LINK;
    public static final String SHARE_TEXT = "Made with this photo editor. Get it here:";

    /**
     * Preset images for the auto-cut and portrait screens; null means no preset.
     */
    public static String BG_IMAGE = null;
    /**
     * Like BG_IMAGE, these keep the last value assigned, so a reader sees whatever was set most
     * recently, not a value tied to its own screen.
     */
    public static String BACK_IMAGE = null;
    public static String TOP_IMAGE = null;

    /**
     * Font files under assets/font/.
     */
    public static final String[] FONT_FILES = {
            "DejaVuSans.ttf",
            "DejaVuSans-Bold.ttf",
            "DejaVuSerif.ttf",
            "DejaVuSerif-Italic.ttf",
            "DejaVuSansMono.ttf",
            "DejaVuSansCondensed.ttf"
    };

    // Ad test-device ids.
    public static final String TEST_DEVICE = "TEST_DEVICE_ID_1";
    public static final String REAL_ME_DEVICE = "TEST_DEVICE_ID_2";
    public static final String HIREN_DEVICE = "TEST_DEVICE_ID_3";
    public static final String Bk_DEVICE = "TEST_DEVICE_ID_4";
    public static final String BUNTY_DEVICE = "TEST_DEVICE_ID_5";
    public static final String BHUMI_DEVICE = "TEST_DEVICE_ID_6";
    public static final String DHAVAL_TEST_DEVICE_ID = "TEST_DEVICE_ID_7";
    public static final String REALME_C2_TEST_DEVICE_ID = "TEST_DEVICE_ID_8";
    public static final String MI_TEST_DEVICE_ID = "TEST_DEVICE_ID_9";
    public static final String BUNTY_TEST_DEVICE_ID = "TEST_DEVICE_ID_10";
}
