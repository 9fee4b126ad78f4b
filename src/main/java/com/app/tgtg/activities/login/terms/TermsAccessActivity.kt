/*
 * Builds the country picker and terms box, keeping Continue enabled only while the box is checked
 * and a country is chosen. The country list arrives through countriesLiveData, and spinner
 * positions index into that same list. Pressing Continue runs signUpWithEmail in the view model's
 * scope, and its outcome returns through navigationEvent, loginResult or errors.
 */
package com.app.tgtg.activities.login.terms

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.badges.ComponentInjectingActivity
import app.login2.loadCountries
import app.login2.signUpWithEmail
import app.navigation3.ActivityRoute
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.Country
import kotlinx.coroutines.launch

/**
 * A new account for "email": the user picks a country and accepts its terms, then the account is
 * created (the code screen follows when the address must be confirmed first).
 */
class TermsAccessActivity : ComponentInjectingActivity(16) {

    val viewModel: LoginViewModel by viewModels()

    /**
     * Mirrors the spinner's items: the adapter is built from this list, so spinner position n is
     * countries[n]. It stays empty until countriesLiveData first emits.
     */
    private var countries: List<Country> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_access)
        viewModel.email = intent.getStringExtra("email")

        val countrySpinner = findViewById<Spinner>(R.id.countrySpinner)
        val termsCheck = findViewById<CheckBox>(R.id.termsCheck)
        val btnContinue = findViewById<Button>(R.id.btnContinue)
        val loading = findViewById<View>(R.id.loadingView)

        // Each of the three listeners below recomputes this state. For example, checking the box
        // before any country is picked still leaves Continue disabled.
        btnContinue.isEnabled = false
        termsCheck.setOnCheckedChangeListener { _, checked -> btnContinue.isEnabled = checked && viewModel.country != null }
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull gives null for a position outside the list, which keeps Continue
                // disabled.
                viewModel.country = countries.getOrNull(position)
                btnContinue.isEnabled = termsCheck.isChecked && viewModel.country != null
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                viewModel.country = null
                btnContinue.isEnabled = false
            }
        }
        btnContinue.setOnClickListener {
            // Disabled at once so a second tap cannot start another sign-up while the first is
            // running.
            btnContinue.isEnabled = false
            loading.visibility = View.VISIBLE
            // viewModelScope keeps the sign-up going if the activity is recreated meanwhile.
            viewModel.viewModelScope.launch { viewModel.signUpWithEmail() }
        }
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        viewModel.countriesLiveData.observe(this, Observer { list ->
            countries = list
            // A country without a displayName is listed by its iso code.
            countrySpinner.adapter = ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item, list.map { it.displayName ?: it.iso },
            )
        })
        viewModel.errors.observe(this, Observer {
            Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
        })
        viewModel.navigationEvent.observe(this, Observer { route ->
            loading.visibility = View.GONE
            if (route is ActivityRoute) {
                startActivity(route.createIntent(this))
                overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        })
        viewModel.loginResult.observe(this, Observer { result ->
            loading.visibility = View.GONE
            // After a result the form is usable again: the loading view goes and Continue follows
            // the terms box.
            btnContinue.isEnabled = termsCheck.isChecked
            if (result.status == LoginViewModel.STATUS_ERROR) {
                Toast.makeText(this, result.messageRes ?: R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }
        })
        // Started after every observer is registered; the loaded list reaches the spinner only
        // through countriesLiveData.
        viewModel.viewModelScope.launch { viewModel.loadCountries() }
    }
}
