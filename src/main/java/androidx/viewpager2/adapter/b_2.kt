// The app's page-change callbacks for its pagers, told apart by kind (4: parcels explanation).
package androidx.viewpager2.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingFragment
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity

class b_2(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        when (kind) {
            2 -> {
                // Onboarding: back shows after the first page; the last page trades "next" for "done".
                val binding = (target as OnboardingFragment).binding ?: return
                val last = position == (binding.onboardingViewPager.adapter?.itemCount ?: 0) - 1
                binding.btnBack.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                binding.ivBackArrow.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                binding.btnGotIt.visibility = if (last) View.GONE else View.VISIBLE
                binding.btnNext.visibility = if (last) View.VISIBLE else View.GONE
                binding.btnSkip.visibility = if (last) View.INVISIBLE else View.VISIBLE
            }
            4 -> {
                // Back shows from the second page on; the last page swaps next and skip for got it.
                val binding = (target as ManufacturerAboutActivity).binding ?: return
                val last = position == (binding.aboutViewPager.adapter?.itemCount ?: 0) - 1
                binding.backButton.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                binding.nextButton.visibility = if (last) View.GONE else View.VISIBLE
                binding.skipIcon.visibility = if (last) View.INVISIBLE else View.VISIBLE
                binding.gotItButton.visibility = if (last) View.VISIBLE else View.GONE
            }
        }
    }
}
