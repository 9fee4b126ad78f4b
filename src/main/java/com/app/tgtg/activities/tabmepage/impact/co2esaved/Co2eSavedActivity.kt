/*
 * Shows the user's CO2e equivalents from Co2eSavedViewModel. onCreate wires observers on
 * isLoading, failed and equivalents before it starts a load, so those LiveData values alone decide
 * what shows: the progress bar, then either the error text or the content, and the two figures.
 * Tapping the error text loads again, and that load clears failed first.
 */
package com.app.tgtg.activities.tabmepage.impact.co2esaved

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.z_2
import app.badges.ComponentInjectingActivity
import com.app.tgtg.R
import kotlin.math.roundToInt

/**
 * The CO2e avoided screen of the Me page: the user's equivalents (minutes of hot shower, cups of
 * coffee), loaded on open, with a retry on failure.
 */
class Co2eSavedActivity : ComponentInjectingActivity(28) {

    val viewModel by viewModels<Co2eSavedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_co2e_saved)
        setupContentInsets()
        onBackPressedDispatcher.addCallback(this, z_2(29, this))
        findViewById<View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val progress = findViewById<ProgressBar>(R.id.co2eProgress)
        val content = findViewById<View>(R.id.co2eContent)
        val error = findViewById<TextView>(R.id.co2eError)
        val shower = findViewById<TextView>(R.id.co2eShowerValue)
        val coffee = findViewById<TextView>(R.id.co2eCoffeeValue)
        error.setOnClickListener { viewModel.load() }

        viewModel.isLoading.observe(this) { loading ->
            progress.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.failed.observe(this) { failed ->
            error.visibility = if (failed) View.VISIBLE else View.GONE
            content.visibility = if (failed) View.GONE else View.VISIBLE
        }
        viewModel.equivalents.observe(this) { response ->
            shower.text = getString(R.string.co2e_saved_shower_minutes, (response.hotShowerMinutes ?: 0.0).roundToInt())
            coffee.text = getString(R.string.co2e_saved_cups_of_coffee, (response.cupsOfCoffee ?: 0.0).roundToInt())
        }
        // After recreation, LiveData hands a held answer to the new observer, so a request goes
        // out only on a fresh start or when no answer has arrived yet.
        if (savedInstanceState == null || viewModel.equivalents.value == null) viewModel.load()
    }
}
