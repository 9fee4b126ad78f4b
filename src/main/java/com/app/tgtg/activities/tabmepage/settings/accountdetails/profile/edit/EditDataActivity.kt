/*
 * Edits a single profile field chosen by a ContactType extra. Name, email and phone use the shared
 * text field; phone also uses a second field for the country code. Gender and diet use a radio
 * group built at run time. For phone, gender and diet, the old value is first captured in a
 * PhoneUpdate, GenderUpdate or DietaryUpdate, then the new value is written straight onto the
 * repository's current user, and the captured object is passed to the model's submit. The name
 * goes through saveAndNotify, and the email through EmailEvent values whose outcomes
 * EditDataHandler renders. Each successful save ends in finishSaved, which sets RESULT_SAVED and
 * goes back.
 */
package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.activity.InjectableActivity
import app.checkout.overview.LoadingPopup
import app.editdata.ContactType
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import databinding.EditDataViewBinding
import editdata.DietaryUpdate
import editdata.EditDataHandler
import editdata.GenderUpdate
import editdata.PhoneUpdate
import emailstatus.EmailAction
import emailstatus.EmailEvent
import util.ViewUtils

/**
 * Edits one field of the user's profile, chosen by the ContactType under the "DATA" extra (name
 * when absent). The toolbar's action saves and shows only while the value differs from the stored
 * one; phone, gender and diet can also be removed. An email is changed by asking the backend to
 * verify the new address, so the screen then shows the pending verification.
 */
class EditDataActivity : InjectableActivity(7) {

    companion object {
        /** Result given to the opener when a field was saved. */
        const val RESULT_SAVED = 1004

        /** Asks to change the user's email to [email]; an invalid address only shows an error. */
        fun submitEmail(activity: EditDataActivity, email: String) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                activity.binding.emailField.error = activity.getString(R.string.edit_data_email_invalid)
                return
            }
            // Clearing the error lets a valid retry drop the message left by an earlier invalid
            // try.
            activity.binding.emailField.error = null
            // This path uses SAVE_NEW_CHANGE, while the verify button asks with SHOW_STATUS_POPUP.
            activity.viewModel().updateEmail(email, EmailAction.SAVE_NEW_CHANGE)
        }
    }

    lateinit var binding: EditDataViewBinding
    private val model: EditDataViewModel by viewModels()
    /**
     * Created by the loading observer on the first show and hidden in onDestroy.
     */
    var loadingPopup: LoadingPopup? = null

    /** Registered without a lifecycle owner, so onDestroy removes it. */
    val backCallback = NavigationBackCallback(8, this)

    /**
     * The extra is read once, on first access; a missing extra or one of another type gives NAME.
     * The suppression covers the single-argument getSerializableExtra, which newer Android
     * versions deprecate.
     */
    val contactType: ContactType by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra("DATA") as? ContactType ?: ContactType.NAME
    }

    /** The stored value of a text field, to tell whether the user changed it. */
    private var originalText = ""

    /**
     * Gives the companion's submitEmail, and other code that holds the activity, access to the
     * private model.
     */
    fun viewModel(): EditDataViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditDataViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewUtils.setStatusBarColor(window, this, R.color.neutral_10, true)
        onBackPressedDispatcher.addCallback(backCallback)

        binding.toolbar.backButton.setOnClickListener { navigateBack() }
        binding.toolbar.actionButton.setOnClickListener { submitEdit() }
        // The save action stays hidden until the value differs from the stored one; the text
        // listener below and the radio group listener show it.
        binding.toolbar.actionButton.visibility = View.GONE
        // The listener returns true for every IME action, so all of them are consumed, but only
        // DONE submits.
        binding.emailField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) submitEdit()
            true
        }
        // The check uses the untrimmed text. With "Ann" stored, typing "Ann " shows the save
        // action, even though submitEdit trims the value back to "Ann".
        binding.emailField.doAfterTextChanged { text ->
            binding.toolbar.actionButton.isVisible = text.toString() != originalText
        }
        // The untrimmed field text is sent with SHOW_STATUS_POPUP rather than SAVE_NEW_CHANGE.
        binding.btnVerifyEmail.setOnClickListener {
            model.updateEmail(binding.emailField.text.toString(), EmailAction.SHOW_STATUS_POPUP)
        }
        // The pending change is cancelled by asking for the current email again.
        binding.cancelEmailBtn.setOnClickListener { EditDataHandler(this, 6).invoke(it) }
        binding.btnRemove.setOnClickListener { removeField() }

        setupField()
        observeViewModel()
    }

    override fun onDestroy() {
        backCallback.remove()
        // The popup is hidden here because onDestroy is the only cleanup point for it.
        loadingPopup?.hide()
        super.onDestroy()
    }

    private fun setupField() {
        // The user is read once, so the fields show its values as of this moment.
        val user = model.userRepository.currentUser()
        when (contactType) {
            ContactType.NAME -> {
                showTextField(R.string.edit_data_name_title, user.name, InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                // emailField is the shared text view for every text-based type, the name included.
                binding.emailField.hint = getString(R.string.profile_edit_name_optional)
            }
            ContactType.EMAIL -> {
                // Passing null leaves originalText as "" until prefillEmail sets the stored
                // address.
                showTextField(R.string.edit_data_email_title, null, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                prefillEmail(user.email.orEmpty())
                // An unverified address shows the verification block at once, before the status
                // event is answered.
                if (!user.isUserEmailVerified()) showVerifyEmailState()
                model.handleEvent(EmailEvent.ON_CREATE_ACTIVITY)
            }
            ContactType.PHONE -> {
                showTextField(R.string.edit_data_phone_title, user.phoneNumber, InputType.TYPE_CLASS_PHONE)
                binding.secondaryField.isVisible = true
                // The country code is not part of the originalText comparison, so changing only
                // the code does not show the save action.
                binding.secondaryField.setText(user.phoneCountryCode)
                // Remove is offered only when a number is stored; both null and "" hide it.
                binding.btnRemove.isVisible = !user.phoneNumber.isNullOrEmpty()
            }
            ContactType.GENDER -> showChoices(
                R.string.edit_data_gender_title,
                listOf(
                    UserGender.FEMALE to R.string.edit_data_gender_female,
                    UserGender.MALE to R.string.edit_data_gender_male,
                    UserGender.OTHER to R.string.edit_data_gender_other,
                ),
                user.gender,
            )
            ContactType.DIETARY -> showChoices(
                R.string.edit_data_dietary_title,
                listOf(
                    DietaryPreferences.NONE to R.string.edit_data_dietary_none,
                    DietaryPreferences.VEGETARIAN to R.string.generic_preference_vegetarian,
                    DietaryPreferences.VEGAN to R.string.generic_preference_vegan,
                ),
                user.dietary,
            )
        }
    }

    /**
     * A phone field uses TYPE_CLASS_PHONE alone. Every other flag is combined with
     * TYPE_CLASS_TEXT; for example, CAP_WORDS gives text with each word capitalised.
     */
    private fun showTextField(titleRes: Int, value: String?, inputFlags: Int) {
        binding.toolbar.titleView.setText(titleRes)
        binding.tvFieldTitle.setText(titleRes)
        binding.emailField.inputType =
            if (inputFlags == InputType.TYPE_CLASS_PHONE) inputFlags else InputType.TYPE_CLASS_TEXT or inputFlags
        // originalText is set before setText because setText triggers doAfterTextChanged. That
        // listener then sees equal values and keeps the save action hidden.
        originalText = value.orEmpty()
        binding.emailField.setText(originalText)
    }

    /** One radio button per choice; picking one other than the stored value shows the save action. */
    private fun <T : Enum<T>> showChoices(titleRes: Int, choices: List<Pair<T, Int>>, current: T?) {
        binding.toolbar.titleView.setText(titleRes)
        binding.tvFieldTitle.setText(titleRes)
        // With the text field hidden, submitEdit reads its empty text, which the choice types
        // ignore.
        binding.emailField.isVisible = false
        binding.rgChoices.isVisible = true
        // Remove is shown only when a stored value exists; a null value leaves no button checked.
        binding.btnRemove.isVisible = current != null
        choices.forEach { (value, labelRes) ->
            val button = RadioButton(this)
            // A generated id lets checkedRadioButtonId and findViewById find the button, and the
            // tag carries the enum value back to selectedChoice.
            button.id = View.generateViewId()
            button.tag = value
            button.setText(labelRes)
            binding.rgChoices.addView(button)
            // The stored choice is checked before the listener below is set, so this initial check
            // does not show the save action.
            if (value == current) button.isChecked = true
        }
        // Picking the stored value again hides the action once more, because the tag equals
        // current.
        binding.rgChoices.setOnCheckedChangeListener { group, checkedId ->
            binding.toolbar.actionButton.isVisible = group.findViewById<View>(checkedId)?.tag != current
        }
    }

    /**
     * Returns null when nothing is checked, because findViewById with the -1 id finds no view.
     * submitEdit then returns without changing the user.
     */
    private fun selectedChoice(): Any? =
        binding.rgChoices.findViewById<View>(binding.rgChoices.checkedRadioButtonId)?.tag

    private fun observeViewModel() {
        model.loading.observe(this) { loading ->
            if (loading == true) {
                // The popup is created once and reused on later shows.
                if (loadingPopup == null) loadingPopup = LoadingPopup(this)
                loadingPopup?.showAt(binding.loadingContainer)
            } else {
                loadingPopup?.hide()
            }
        }
        // Both text fields, including the country code, are locked while the model disables
        // submission.
        model.submitEnabled.observe(this) { enabled ->
            binding.emailField.isEnabled = enabled
            binding.secondaryField.isEnabled = enabled
        }
        model.error.observe(this) {
            // Every error value shows the same generic message, and the Throwable itself is not
            // read.
            Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
        }
        model.emailSaved.observe(this) { saved ->
            if (saved == true) model.handleEvent(EmailEvent.ON_CREATE_ACTIVITY)
        }
        // What the fetched e-mail status and an e-mail change's outcome show.
        model.emailState.observe(this) { EditDataHandler(this, 10).invoke(it) }
        model.emailResult.observe(this) { EditDataHandler(this, 9).invoke(it) }
        // Only true finishes the screen, while false or null leaves it open.
        model.fieldSaved.observe(this) { saved -> if (saved == true) finishSaved() }
        model.dietarySaved.observe(this) { saved -> if (saved == true) finishSaved() }
    }

    /** Saves the edited value; the email goes through verification instead. */
    fun submitEdit() {
        // The value is trimmed before use, so a name or phone is stored without surrounding
        // spaces.
        val text = binding.emailField.text.toString().trim()
        when (contactType) {
            // What saving does depends on the e-mail status, fetched first.
            ContactType.EMAIL -> model.handleEvent(EmailEvent.USER_ACTION)
            ContactType.NAME -> {
                model.displayName = text
                // runOnUiThread makes sure finishSaved, which sets the result and goes back, runs
                // on the main thread.
                model.saveAndNotify { runOnUiThread { finishSaved() } }
            }
            ContactType.PHONE -> {
                // Letters such as "abc" fail the check. The return comes before any change to the
                // user, so nothing is submitted.
                if (!Patterns.PHONE.matcher(text).matches()) {
                    binding.emailField.error = getString(R.string.profile_edit_phone_error_invalid_number)
                    return
                }
                val user = model.userRepository.currentUser()
                // The old number and code are captured before the fields are overwritten;
                // reversing the order would capture the new values. The country code is not
                // validated.
                val rollback = PhoneUpdate(model, user.phoneNumber, user.phoneCountryCode, 0)
                user.phoneNumber = text
                user.phoneCountryCode = binding.secondaryField.text.toString().trim()
                model.submit(rollback)
            }
            ContactType.GENDER -> {
                val user = model.userRepository.currentUser()
                val rollback = GenderUpdate(model, user.gender, 0)
                // With no choice picked, this returns after the old value is captured but before
                // any change or submit, so the user stays as it was.
                user.gender = selectedChoice() as? UserGender ?: return
                model.submit(rollback)
            }
            ContactType.DIETARY -> {
                val user = model.userRepository.currentUser()
                val rollback = DietaryUpdate(model, user.dietary, 0)
                user.dietary = selectedChoice() as? DietaryPreferences ?: return
                model.submit(rollback)
            }
        }
    }

    /** Clears the phone number, gender or diet; the old value comes back if saving fails. */
    private fun removeField() {
        val user = model.userRepository.currentUser()
        // Name and email have no branch here; the remove button is only ever made visible for
        // phone and the two choice types.
        when (contactType) {
            ContactType.PHONE -> {
                val rollback = PhoneUpdate(model, user.phoneNumber, user.phoneCountryCode, 0)
                // Clearing uses empty strings, not null.
                user.phoneNumber = ""
                user.phoneCountryCode = ""
                model.submit(rollback)
            }
            ContactType.GENDER -> {
                val rollback = GenderUpdate(model, user.gender, 1)
                user.gender = null
                // clearGender is set together with the null gender, and the diet branch below does
                // the same with clearDietary.
                user.clearGender = true
                model.submit(rollback)
            }
            ContactType.DIETARY -> {
                val rollback = DietaryUpdate(model, user.dietary, 1)
                user.dietary = null
                user.clearDietary = true
                model.submit(rollback)
            }
            else -> {}
        }
    }

    private fun finishSaved() {
        // A save signal that arrives after the screen has started closing, or after it is
        // destroyed, does nothing.
        if (isFinishing || isDestroyed) return
        setResult(RESULT_SAVED)
        navigateBack()
    }

    fun navigateBack() {
        // Going through the dispatcher lets backCallback handle this exactly like a system back.
        onBackPressedDispatcher.onBackPressed()
    }

    /** Shows [email] as the stored value of the email field. */
    fun prefillEmail(email: String) {
        // originalText is set first for the same reason as in showTextField: the text listener
        // then keeps the save action hidden.
        originalText = email
        binding.emailField.setText(email)
    }

    fun resetEmailVerification() {
        binding.verifyEmailLayout.isVisible = false
        binding.cancelEmailBtn.isVisible = false
    }

    /** The email waits for verification: says where the mail goes and offers to cancel a change. */
    fun showVerifyEmailState() {
        val pending = model.email.ifEmpty { model.userRepository.currentUser().email.orEmpty() }
        binding.verifyEmailLayout.isVisible = true
        binding.cancelEmailBtn.isVisible = pending != model.userRepository.currentUser().email
        binding.verifyDescription.text = getString(R.string.profile_verify_email_description, pending)
    }
}
