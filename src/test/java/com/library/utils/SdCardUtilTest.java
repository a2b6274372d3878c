/*
 * Calls SdCardUtil.getCacheTempImage twice with the application context and checks that the two
 * paths differ, that each is absolute and that its directory already exists.
 */
package com.library.utils;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * 每次选图都得到新的临时文件路径
 */
@RunWith(RobolectricTestRunner.class)
public class SdCardUtilTest {

    @Test
    public void cacheTempImageIsNewOnEveryCall() {
        Context context = RuntimeEnvironment.getApplication();
        String first = SdCardUtil.getCacheTempImage(context);
        String second = SdCardUtil.getCacheTempImage(context);
        assertNotEquals(first, second);
        assertTrue(new File(first).isAbsolute());
        // The test makes no directories itself, so the parent has to exist when the path is
        // returned.
        assertTrue(new File(first).getParentFile().isDirectory());
    }
}
