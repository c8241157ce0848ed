package com.dorrotra.android.util

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStorageUtilTest {
    @Test
    fun valuesPersistPerTypeAndCanBeCleared() {
        AppStorageUtil.initialize(ApplicationProvider.getApplicationContext())
        AppStorageUtil.setValue("name", "ada")
        AppStorageUtil.setValue("count", 3)
        AppStorageUtil.setValue("since", 5L)
        AppStorageUtil.setValue("on", true)
        assertEquals("ada", AppStorageUtil.getValue("name", "none"))
        assertEquals(3, AppStorageUtil.getValue("count", 0))
        assertEquals(5L, AppStorageUtil.getValue("since", 0L))
        assertEquals(true, AppStorageUtil.getValue("on", false))

        AppStorageUtil.clearValue("name")
        assertEquals("none", AppStorageUtil.getValue("name", "none"))
        AppStorageUtil.clearAllValue()
        assertEquals(0, AppStorageUtil.getValue("count", 0))
    }
}
