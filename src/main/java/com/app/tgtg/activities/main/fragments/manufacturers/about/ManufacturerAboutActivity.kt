/*
 * Shows a swipeable three-page pager holding an about, a products and a reviews fragment, with a
 * tab strip that TabLayoutMediator keeps in step with it. onCreate inflates the binding first,
 * because every setup helper reads it through binding!!. It then builds the pager, gives four
 * buttons a TabClickListener each with codes 0 to 3, and registers a page-change callback that
 * onDestroy removes.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.about

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.z_2
import androidx.viewpager2.adapter.b_2
import colors.ColorResolver
import com.app.tgtg.R
import app.ui.binding.OnboardingBindingBase
import tabs.TabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import app.badges.ComponentInjectingActivity
import app.manufacturerabout.AboutFragment
import app.manufacturerabout.ManufacturerAboutContract
import app.manufacturerabout.ProductsFragment
import app.manufacturerabout.ReviewsFragment
import app.manufacturerabout.TabClickListener
import app.manufacturerabout.TabPagerAdapter
import util.ViewUtils

class ManufacturerAboutActivity : ComponentInjectingActivity(19), ManufacturerAboutContract {

    var binding: OnboardingBindingBase? = null
    private lateinit var onPageChangeCallback: b_2
    private var isFirstLoad = true
    private val loadedTabs = Array(5) { false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OnboardingBindingBase.inflate(layoutInflater)
        // Later steps and onDestroy all dereference binding with !!, so it must stay non-null from
        // here until onDestroy clears it.
        setContentView(binding!!.root)
        ViewUtils.setStatusBarColorCompat(window, this, R.color.neutral_10, true)

        setupContentInsets()
        setupViewPager()
        setupClickListeners()
        setupPageChangeCallback()

        onBackPressedDispatcher.addCallback(this, z_2(20, this))

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ColorResolver.resolve(this@ManufacturerAboutActivity, R.color.beige_10)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must run before binding is nulled, or binding!! would throw. It also relies on
        // setupPageChangeCallback having set the lateinit callback.
        binding!!.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding = null
    }

    private fun setupViewPager() {
        val adapter = TabPagerAdapter(this)
        // The order of these adds sets the pager positions: About is 0, Products is 1 and Reviews
        // is 2.
        adapter.fragments.add(AboutFragment())
        adapter.fragments.add(ProductsFragment())
        adapter.fragments.add(ReviewsFragment())

        binding!!.apply {
            viewPager.adapter = adapter
            viewPager.setCurrentItem(0)
            // attach() has to come after the adapter is set, because TabLayoutMediator throws when
            // its ViewPager2 has no adapter.
            TabLayoutMediator(tabLayout, viewPager, TabConfigurator(8)).attach()
        }
    }

    private fun setupClickListeners() {
        binding!!.nextButton.setOnClickListener(
            TabClickListener(
                this,
                0
            )
        )
        binding!!.backButton.setOnClickListener(
            TabClickListener(
                this,
                1
            )
        )
        binding!!.skipIcon.setOnClickListener(TabClickListener(this, 2))
        binding!!.gotItButton.setOnClickListener(
            TabClickListener(
                this,
                3
            )
        )
    }

    private fun setupPageChangeCallback() {
        onPageChangeCallback =
            b_2(4, this)
        binding!!.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
