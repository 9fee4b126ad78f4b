/*
 * Shows a white, elevated popup that lists country display names and sizes itself to its content.
 * The list rows are built in the same order as countries, so a row's position is also that
 * country's index in countries. The inflated ListView gets the adapter, and the object built from
 * this popup becomes its item click listener.
 */
package app.checkout.overview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country

class CountryPopup(context: Context?, val countries: ArrayList<Country>, listener: androidx.databinding.h_2?) : PopupWindow(context) {

    val listener: OnCountrySelectedListener? = listener

    init {
        // With a null root, the layout's own root params are ignored, so the WRAP_CONTENT size set
        // below decides the popup's size.
        contentView = LayoutInflater.from(context).inflate(R.layout.country_popup, null)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 20.0f
        // A focusable popup receives focus while it is shown.
        isFocusable = true
        val names = ArrayList<String?>()
        // Each country adds one entry, including a null display name, so the names list has
        // exactly as many entries as countries.
        countries.forEach { country ->
            names.add(country.displayName)
        }
        ArrayAdapter(context!!, R.layout.country_list_item, names).also {
            contentView.findViewById<ListView>(R.id.countryList).apply {
                adapter = it
                onItemClickListener = com.adyen.checkout.card.d_2(2, this@CountryPopup)
            }
        }
    }
}
