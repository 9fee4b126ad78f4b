/*
 * Builds the four-page onboarding screen. It inflates and checks the layout into a binding, fills
 * a ViewPager2 with OnboardingItemData pages, links tabs to it, and routes the buttons through
 * ClickHandler variants. binding exists only between onCreateView and onDestroyView, and every
 * access uses !!, so touching it outside that window throws. The page change callback is kept in a
 * field so that the instance registered in onViewCreated is the one unregistered in onDestroyView.
 */
package app.onboarding

import actions.FragmentCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.z_2
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.AppPreferences
import tracking.EventTrackingManager
import app.ui.binding.FragmentOnboardingBinding
import app.base.BaseFragment
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import observers.EventObserver
import tabs.TabConfigurator

class OnboardingFragment : BaseFragment(R.layout.onboarding_fragment, 2) {
    /**
     * activityViewModels scopes this LoginViewModel to the host activity, so it is shared with
     * other fragments of that activity.
     */
    val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, which
     * would break the skip button's tracking call.
     */
    lateinit var eventTrackingManager: EventTrackingManager
    var binding: FragmentOnboardingBinding? = null

    /**
     * Also lateinit, so onDestroyView throws if onViewCreated never assigned it.
     */
    lateinit var onPageChangeCallback: androidx.viewpager2.adapter.b_2

    val pageTrackingName: String
        get() {
            val currentItem = binding!!.onboardingViewPager.currentItem
            // Index 0 to 3 match the order of onboardingItems; for example, item 2 gives
            // "Be_On_time", and any other index gives an empty string.
            return if (currentItem == 0)
                "Explore" + "_" + "The" + "_" + "Stores"
            else if (currentItem == 1)
                "Its" + "_" + "A" + "_" + "Surprise"
            else if (currentItem == 2)
                "Be" + "_" + "On" + "_" + "time"
            else if (currentItem == 3)
                "Collect" + "_" + "And" + "_" + "Celebrate"
            else ""
        }
    var firstVisit = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.onboarding_fragment, container, false)
        // missingId is updated before each lookup, so the first view that comes back null is the
        // one named in the exception. For example, a missing btnNext leaves missingId at
        // R.id.btnNext.
        var missingId = R.id.btnBack
        val btnBack = qj.b_2.P(inflate, R.id.btnBack) as AppCompatButton?
        if (btnBack != null) {
            missingId = R.id.btnGotIt
            val btnGotIt = qj.b_2.P(inflate, R.id.btnGotIt) as AppCompatButton?
            if (btnGotIt != null) {
                missingId = R.id.btnNext
                val btnNext = qj.b_2.P(inflate, R.id.btnNext) as AppCompatButton?
                if (btnNext != null) {
                    missingId = R.id.btnSkip
                    val appCompatTextView = qj.b_2.P(inflate, R.id.btnSkip) as AppCompatTextView?
                    if (appCompatTextView != null) {
                        missingId = R.id.ivBackArrow
                        val appCompatImageView = qj.b_2.P(inflate, R.id.ivBackArrow) as AppCompatImageView?
                        if (appCompatImageView != null) {
                            missingId = R.id.onboardingTabLayout
                            val tabLayout = qj.b_2.P(inflate, R.id.onboardingTabLayout) as TabLayout?
                            if (tabLayout != null) {
                                missingId = R.id.onboardingViewPager
                                val viewPager2 = qj.b_2.P(inflate, R.id.onboardingViewPager) as ViewPager2?
                                if (viewPager2 != null) {
                                    // The root is cast to ConstraintLayout, so a different root
                                    // type throws ClassCastException here.
                                    binding = FragmentOnboardingBinding(inflate as ConstraintLayout, btnBack, btnGotIt, btnNext, appCompatTextView, appCompatImageView, tabLayout, viewPager2)

                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that id goes into the
        // exception message.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is unregistered before binding is cleared, because afterwards the pager can
        // no longer be reached.
        binding!!.onboardingViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Four pages, each pairing an animation file name with a title and body string, in the
        // order pageTrackingName expects.
        val onboardingItems = listOf(
            OnboardingItemData("screen_01_onboarding_flow.json", getString(R.string.onboarding_explore_title), getString(R.string.onboarding_explore_body)),
            OnboardingItemData("screen_02_onboarding_flow.json", getString(R.string.onboarding_ready_title), getString(R.string.onboarding_ready_body)),
            OnboardingItemData("screen_03_onboarding_flow.json", getString(R.string.onboarding_reserve_title), getString(R.string.onboarding_reserve_body)),
            OnboardingItemData("screen_04_onboarding_flow.json", getString(R.string.onboarding_collect_title), getString(R.string.onboarding_collect_body))
        )
        binding!!.onboardingViewPager.adapter = OnboardingAdapter(onboardingItems)
        TabLayoutMediator(binding!!.onboardingTabLayout, binding!!.onboardingViewPager, TabConfigurator(6)).attach()
        // Variants map back to 0 (previous page), got-it to 1 (next page), skip to 2 (tracked
        // finish) and next to 3 (finish without tracking).
        binding!!.btnBack.setOnClickListener(ClickHandler(this, 0))
        binding!!.btnGotIt.setOnClickListener(ClickHandler(this, 1))
        binding!!.btnSkip.setOnClickListener(ClickHandler(this, 2))
        binding!!.btnNext.setOnClickListener(ClickHandler(this, 3))
        // Stored in the field so that onDestroyView unregisters this same instance.
        onPageChangeCallback = androidx.viewpager2.adapter.b_2(2, this)
        binding!!.onboardingViewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // Observing with viewLifecycleOwner ties the observation to the view, so it stops when the
        // view is destroyed.
        loginViewModel.events.observe(viewLifecycleOwner, EventObserver(10, FragmentCallback(25, this)))
        // The safe calls mean no back-press callback is added while there is no activity; once
        // added, it lives only as long as the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, z_2(15, this))
        AppPreferences.refresh()
    }
}
