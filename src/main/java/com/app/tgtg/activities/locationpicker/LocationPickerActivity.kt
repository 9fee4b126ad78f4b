/*
 * Hosts the location picker. On creation it sets the layout, colors the status bar, applies
 * content insets and, on a fresh start only, places a LocationPickerFragment in frame_layout.
 * Permission results go straight to the base class.
 */
package com.app.tgtg.activities.locationpicker

import android.os.Bundle
import app.badges.ComponentInjectingActivity
import com.app.tgtg.R
import app.locationpicker.LocationPickerFragment
import util.ViewUtils

class LocationPickerActivity : ComponentInjectingActivity(10) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_picker_activity_new)
        ViewUtils.setStatusBarColor(window, this, R.color.neutral_10, true)
        setupContentInsets()
        // This runs only on the first create; after recreation the restored fragment in
        // frame_layout is kept.
        if (savedInstanceState == null) {
            // replace swaps out anything already in frame_layout, so only one picker fragment is
            // hosted there.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, LocationPickerFragment(), null)
                .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
