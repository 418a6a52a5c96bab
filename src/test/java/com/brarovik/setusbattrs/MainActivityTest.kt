/*
 * Robolectric tests checking that MainActivity shows and writes two system properties: a port flag
 * and a connection mode. Each test sets or reads them through SystemProperties, which Robolectric
 * backs with its shadow, then builds a fresh activity so its views are filled from the values
 * present at creation. The checkbox is expected to control whether the spinner and line views
 * show, and the set button to write both values and show a hint toast. A custom shadow makes every
 * write throw, to check that no hint appears when the write fails.
 */
package com.brarovik.setusbattrs

import android.os.SystemProperties
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.ToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val port = "persist.wp.usbchannel"
    private val mode = "persist.wp.usb.connection.mode"

    /**
     * setup() drives the activity through create, start and resume, so the screen has read the
     * properties before any assertion runs.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun screenShowsStoredPropertiesAndCheckboxTogglesSpinner() {
        SystemProperties.set(port, "1")
        SystemProperties.set(mode, "slave")
        var activity = start()
        assertTrue(activity.findViewById<ToggleButton>(R.id.openOrClose).isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.checkbox).isChecked)
        assertTrue(activity.shown(R.id.spinner))
        assertTrue(activity.shown(R.id.line))
        // The stored mode "slave" is expected to select spinner position 1.
        assertEquals(1, activity.findViewById<Spinner>(R.id.spinner).selectedItemPosition)

        // The literal text "null" as the mode is expected to leave the checkbox unchecked, while
        // the port stays "1" from above.
        SystemProperties.set(mode, "null")
        activity = start()
        val checkBox = activity.findViewById<CheckBox>(R.id.checkbox)
        assertFalse(checkBox.isChecked)
        assertFalse(activity.shown(R.id.spinner))
        checkBox.isChecked = true
        assertTrue(activity.shown(R.id.spinner))
        assertTrue(activity.shown(R.id.line))
        checkBox.isChecked = false
        assertFalse(activity.shown(R.id.spinner))
        assertFalse(activity.shown(R.id.line))
    }

    @Test
    fun setButtonWritesPortAndModeAndShowsHint() {
        val activity = start()
        val toggle = activity.findViewById<ToggleButton>(R.id.openOrClose)
        val checkBox = activity.findViewById<CheckBox>(R.id.checkbox)
        val set = activity.findViewById<Button>(R.id.init)
        toggle.isChecked = true
        checkBox.isChecked = true
        activity.findViewById<Spinner>(R.id.spinner).setSelection(1)
        set.performClick()
        assertEquals("1", SystemProperties.get(port))
        assertEquals("slave", SystemProperties.get(mode))
        assertEquals(activity.getString(R.string.set_hint), ShadowToast.getTextOfLatestToast())

        toggle.isChecked = false
        checkBox.isChecked = false
        set.performClick()
        assertEquals("0", SystemProperties.get(port))
        // With the checkbox cleared, the mode is expected to keep its earlier value and only the
        // port is rewritten, to "0".
        assertEquals("slave", SystemProperties.get(mode))
    }

    @Test
    @Config(shadows = [DeniedSystemProperties::class])
    fun setButtonShowsNoHintWhenWriteIsDenied() {
        val activity = start()
        activity.findViewById<Button>(R.id.init).performClick()
        // The denied write throws, so the click is expected to record no toast text.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}

/** Refuses every property write, as the system does for an app without the right to set them. */
@Implements(SystemProperties::class)
class DeniedSystemProperties : ShadowSystemProperties() {
    companion object {
        /**
         * Declared static in the companion so Robolectric can intercept the static
         * SystemProperties.set. The exception carries the key.
         */
        @JvmStatic
        @Implementation
        fun set(key: String, value: String?): Unit = throw SecurityException(key)
    }
}
