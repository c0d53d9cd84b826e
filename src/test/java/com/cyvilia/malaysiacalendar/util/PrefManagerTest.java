/*
 * Checks that PrefManager's lunar flag outlives the instance that wrote it and is not kept in the
 * default preferences, where MainActivity reads its settings.
 */
package com.cyvilia.malaysiacalendar.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {
    @Test
    public void keepsTheLunarFlagInItsOwnFile() {
        new PrefManager(RuntimeEnvironment.getApplication()).setLunar(true);
        // A fresh instance reads the flag back.
        assertTrue(new PrefManager(RuntimeEnvironment.getApplication()).isLunar());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("isLunar"));
    }
}
