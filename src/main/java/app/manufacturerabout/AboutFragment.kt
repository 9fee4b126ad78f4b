package app.manufacturerabout

import com.app.tgtg.R

/** The about page of the parcels explanation. */
class AboutFragment : AboutPageFragment(R.string.manufacturer_about_about_title, R.string.manufacturer_about_about_body)
