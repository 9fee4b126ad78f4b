package app.manufacturerabout

import com.app.tgtg.R

/** The reviews page of the parcels explanation. */
class ReviewsFragment : AboutPageFragment(R.string.manufacturer_about_reviews_title, R.string.manufacturer_about_reviews_body)
