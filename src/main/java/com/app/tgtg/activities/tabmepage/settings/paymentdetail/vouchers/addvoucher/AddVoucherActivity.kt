package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util.ValueHolder
import app.ui.binding.MultiLayoutBinding
import ui.listeners.FormTextWatcher
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import kotlinx.coroutines.launch
import ui.listeners.addVoucherCoroutine
import util.ViewUtils
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * Redeems a voucher code; the code and IS_ONBOARDING come in the intent.
 */
class AddVoucherActivity : InjectableActivity(13) {
    val viewModel: AddVoucherViewModel by viewModels()

    /** The form: the code (secondView), its error (fifthView) and the add button (firstView). */
    lateinit var binding: MultiLayoutBinding

    private val backPressedCallback = NavigationBackCallback(14, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.add_voucher_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val content = layoutInflater.inflate(R.layout.add_voucher_content, findViewById<ViewGroup>(R.id.screenContent), false) as FrameLayout
        findViewById<ViewGroup>(R.id.screenContent).addView(content)
        val code = findViewById<EditText>(R.id.etVoucherCode)
        val error = findViewById<TextView>(R.id.tvVoucherError)
        binding = MultiLayoutBinding(content, code, findViewById<Button>(R.id.btnAddVoucher),
            findViewById(R.id.llVoucherForm), findViewById(R.id.toolbarTitle), error, 6)
        // Each edit hides the error and enables the button while the code is not blank.
        code.addTextChangedListener(FormTextWatcher(this, 0, binding))
        // A campaign link hands the code in.
        intent.getStringExtra("code")?.let { code.setText(it) }
        findViewById<Button>(R.id.btnAddVoucher).setOnClickListener {
            error.visibility = View.GONE
            val entered = code.text.toString().trim()
            if (entered.isNotEmpty()) lifecycleScope.launch { addVoucherCoroutine(viewModel, entered) }
        }
        // Each answer is handled once: an added voucher closes the screen, a refused code says why,
        // a failed request shows its error.
        viewModel.addVoucherResult.observe(this) { holder: ValueHolder ->
            if (holder.dirty) return@observe
            holder.dirty = true
            val response = holder.payload as? AddVoucherResponse ?: return@observe ViewUtils.showError(this, holder.payload as Throwable)
            when (response.state) {
                AddVoucherState.SUCCESS -> {
                    setResult(RESULT_OK)
                    finish()
                }
                AddVoucherState.ALREADY_ADDED -> {
                    error.setText(R.string.add_voucher_error_already_added)
                    error.visibility = View.VISIBLE
                }
                else -> {
                    error.setText(R.string.add_voucher_error_not_valid)
                    error.visibility = View.VISIBLE
                }
            }
        }
    }
}
