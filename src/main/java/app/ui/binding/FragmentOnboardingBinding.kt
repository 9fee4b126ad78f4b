/*
 * Holds the views of one of three screens in a single class. Each secondary constructor delegates
 * to the private root-only constructor and then fills only its own group of lateinit fields. The
 * first group is the pager with its buttons and tab strip, plus a search field and clear button
 * looked up under the root. The second is the continue and Facebook login sheet with its country,
 * loading and terms views. The third is a dialog with a description, a guideline, two buttons, an
 * icon and voucher text. title is the one field that two groups share.
 */
package app.ui.binding

import android.widget.Button
import android.widget.EditText
import com.app.tgtg.R
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.activities.login.terms.TermsConsentView
import com.app.tgtg.customview.TGTGLoadingView
import com.facebook.login.widget.LoginButton
import com.google.android.material.tabs.TabLayout

/**
 * View binding shared by two layouts: the onboarding pager (onboarding_fragment) and the terms
 * sheet before a third-party login (terms_bottom_sheet), and the fake-door payment method dialog
 * (fake_door_with_voucher_popup). Each constructor fills its layout's views.
 */
class FragmentOnboardingBinding private constructor(val root: ConstraintLayout) {
    /**
     * The pager group is set only by the constructor taking btnBack. Reading any of these on a
     * binding from another constructor throws UninitializedPropertyAccessException.
     */
    lateinit var btnBack: AppCompatButton
    lateinit var btnGotIt: AppCompatButton
    lateinit var btnNext: AppCompatButton
    lateinit var btnSkip: AppCompatTextView
    lateinit var ivBackArrow: AppCompatImageView
    lateinit var onboardingTabLayout: TabLayout
    lateinit var onboardingViewPager: ViewPager2
    /** The onboarding page's search field and the button that clears it. */
    lateinit var searchText: EditText
    lateinit var clearButton: ConstraintLayout

    /**
     * The login-sheet group is set only by the constructor taking btnContinue. title is also set
     * by the dialog constructor.
     */
    lateinit var btnContinue: Button
    lateinit var btnFacebookLogin: LoginButton
    lateinit var countryTitle: TextView
    lateinit var etCountryText: TextView
    lateinit var loading: TGTGLoadingView
    /**
     * Reads loading on each call, so it throws in the same way loading does on a binding built
     * without it.
     */
    val loadingView: TGTGLoadingView get() = loading
    lateinit var termsView: TermsConsentView
    lateinit var title: TextView

    constructor(
        root: ConstraintLayout, btnBack: AppCompatButton, btnGotIt: AppCompatButton, btnNext: AppCompatButton,
        btnSkip: AppCompatTextView, ivBackArrow: AppCompatImageView, onboardingTabLayout: TabLayout, onboardingViewPager: ViewPager2,
    ) : this(root) {
        this.btnBack = btnBack
        this.btnGotIt = btnGotIt
        this.btnNext = btnNext
        this.btnSkip = btnSkip
        this.ivBackArrow = ivBackArrow
        this.onboardingTabLayout = onboardingTabLayout
        this.onboardingViewPager = onboardingViewPager
        // findViewById searches the root and its descendants. When a view is absent, the let skips
        // the assignment, so searchText or clearButton stays unset rather than null.
        root.findViewById<EditText>(R.id.searchText)?.let { searchText = it }
        root.findViewById<ConstraintLayout>(R.id.clearButton)?.let { clearButton = it }
    }

    constructor(
        root: ConstraintLayout, btnContinue: Button, btnFacebookLogin: LoginButton, countryTitle: TextView,
        etCountryText: TextView, loading: TGTGLoadingView, termsView: TermsConsentView, title: TextView,
    ) : this(root) {
        this.btnContinue = btnContinue
        this.btnFacebookLogin = btnFacebookLogin
        this.countryTitle = countryTitle
        this.etCountryText = etCountryText
        this.loading = loading
        this.termsView = termsView
        this.title = title
    }

    /**
     * The dialog group is set only by the constructor taking description. These declarations may
     * follow the constructors because lateinit fields have no initializer to run.
     */
    lateinit var description: TextView
    lateinit var guide50: Guideline
    lateinit var negativeBtn: Button
    lateinit var okBtn: Button
    lateinit var paymentIcon: ImageView
    lateinit var voucherInfo: TextView

    constructor(
        root: ConstraintLayout, description: TextView, guide50: Guideline, negativeBtn: Button,
        okBtn: Button, paymentIcon: ImageView, title: TextView, voucherInfo: TextView,
    ) : this(root) {
        this.description = description
        this.guide50 = guide50
        this.negativeBtn = negativeBtn
        this.okBtn = okBtn
        this.paymentIcon = paymentIcon
        this.title = title
        this.voucherInfo = voucherInfo
    }
}
