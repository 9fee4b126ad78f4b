package countries

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.Country

/**
 * The list of countries to pick from, one checkable row each; the row of [selectedIso] is checked.
 * A tap selects the country and hands its ISO code to [onCountrySelected].
 */
class CountryAdapter(
    val countries: List<Country>,
    var selectedIso: String?,
    val onCountrySelected: (String?) -> Unit,
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    class CountryViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val row = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return CountryViewHolder(row)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.row.text = country.displayName ?: country.iso
        holder.row.isChecked = country.iso == selectedIso
        holder.row.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                selectedIso = countries[index].iso
                notifyDataSetChanged()
                onCountrySelected(selectedIso)
            }
        }
    }

    override fun getItemCount(): Int = countries.size
}
