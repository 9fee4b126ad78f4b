/*
 * Holds one onboarding row's binding, whose root becomes the item view.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.onboarding.OnboardingItemBinding

class OnboardingViewHolder(
    val binding: OnboardingItemBinding
) : RecyclerView.ViewHolder(binding.root)
