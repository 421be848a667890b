package com.syvafen.information.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {
    @Test
    public void parseColorReadsAlphaLastAndShortForms() {
        assertEquals(0x80123456, ColorUtils.parseColor("#12345680"));
        assertEquals(0x8811AAFF, ColorUtils.parseColor("#1AF8"));
        assertEquals(0xFF123456, ColorUtils.parseColor("#123456"));
    }
}
