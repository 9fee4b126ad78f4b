/*
 * Builds the marketing consent detail page as a Details value from string, color and drawable
 * resources, using the cart model types to hold each section. Each of the four sections fills
 * exactly one of itemCount, bulletRes, lines or prices and leaves the other three null.
 */
package consentdetails

import com.app.tgtg.R
import model.CartDetails
import model.CartItemCount
import model.CartLine
import model.CartPrice

/**
 * The detail pages the consent screen can open. Marketing consent covers the messaging,
 * attribution and advertising trackers, which get nothing until the user allows it.
 */
object ConsentDetailsCatalog {

    /**
     * Builds a new Details on every call; the id marketing names the category, and the section
     * order here is the order Details.writeToParcel writes. The first section pairs an info icon
     * and a green tint with the storage text; the second lists three kinds of data; the third has
     * one line per tracking service, each giving its purpose, a policy page link, a two-year
     * expiry, the identifier used and the provider; the last pairs the legal basis and withdrawal
     * labels with their values.
     */
    fun marketing() = Details(
        id = "marketing",
        title = R.string.trackingoptin_details_title,
        headerRes = R.string.trackingoptin_details_header,
        details = listOf(
            CartDetails(
                labelRes = R.string.trackingoptin_details_storage_label,
                itemCount = CartItemCount(R.color.green_50, R.drawable.system_icon_info, R.string.trackingoptin_details_storage_text),
                bulletRes = null,
                lines = null,
                prices = null,
            ),
            CartDetails(
                labelRes = R.string.trackingoptin_details_data_label,
                itemCount = null,
                bulletRes = listOf(
                    R.string.trackingoptin_details_data_app_use,
                    R.string.trackingoptin_details_data_purchases,
                    R.string.trackingoptin_details_data_device,
                ),
                lines = null,
                prices = null,
            ),
            CartDetails(
                labelRes = R.string.trackingoptin_details_services_label,
                itemCount = null,
                bulletRes = null,
                lines = listOf(
                    CartLine(
                        R.string.trackingoptin_service_messaging,
                        R.string.trackingoptin_purpose_messaging,
                        "https://www.braze.com/company/legal/privacy",
                        R.string.trackingoptin_expiry_two_years,
                        R.string.trackingoptin_name_device_id,
                        R.string.trackingoptin_provider_braze,
                    ),
                    CartLine(
                        R.string.trackingoptin_service_attribution,
                        R.string.trackingoptin_purpose_attribution,
                        "https://www.appsflyer.com/legal/privacy-policy/",
                        R.string.trackingoptin_expiry_two_years,
                        R.string.trackingoptin_name_advertising_id,
                        R.string.trackingoptin_provider_appsflyer,
                    ),
                    CartLine(
                        R.string.trackingoptin_service_ads,
                        R.string.trackingoptin_purpose_ads,
                        "https://www.facebook.com/privacy/policy/",
                        R.string.trackingoptin_expiry_two_years,
                        R.string.trackingoptin_name_advertising_id,
                        R.string.trackingoptin_provider_meta,
                    ),
                ),
                prices = null,
            ),
            CartDetails(
                labelRes = R.string.trackingoptin_details_basis_label,
                itemCount = null,
                bulletRes = null,
                lines = null,
                prices = listOf(
                    CartPrice(R.string.trackingoptin_legal_basis_label, R.string.trackingoptin_legal_basis_value),
                    CartPrice(R.string.trackingoptin_withdraw_label, R.string.trackingoptin_withdraw_value),
                ),
            ),
        ),
    )
}
