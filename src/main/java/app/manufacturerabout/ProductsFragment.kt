package app.manufacturerabout

import com.app.tgtg.R

/** The products page of the parcels explanation. */
class ProductsFragment : AboutPageFragment(R.string.manufacturer_about_products_title, R.string.manufacturer_about_products_body)
