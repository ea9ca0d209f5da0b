package com.xiwang.jumper

import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import java.io.File
import li.gkd.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun launcherStartsTheMainScreenWithItsPages() {
        val activity = AppStart.launch()
        assertSame(App.instance, activity.application)
        assertEquals(MainActivity::class.java, activity.javaClass)
        val texts = AppStart.texts(activity.window.decorView)
        assertEquals(listOf("应用", "规则", "设置", "统计", "待处理"), texts.takeLast(5))
        assertEquals("应用", texts.first())
        assertTrue(texts.contains("无障碍服务"))
        assertTrue(texts.contains(App.LOCAL_SUBSCRIPTION_NAME))
    }

    @Test
    fun accessibilityCardTellsOfThisAppsServiceOnly() {
        val app = RuntimeEnvironment.getApplication()
        // Another app's service is on, so Android reports accessibility as enabled.
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.example.other/.Service")
        assertTrue(AppStart.texts(AppStart.launch().window.decorView).contains("未开启，点此去开启"))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/li.gkd.app.service.EventService")
        assertTrue(AppStart.texts(AppStart.launch().window.decorView).contains("已开启"))
    }

    @Test
    fun appStartMakesTheLogFileWithItsHeader() {
        assertTrue(File(App.instance.filesDir, "log").readText().startsWith("Android: "))
    }
}
