/*
 * Holds the account details screen's root and its ten profile rows, each a MenuItemView. The
 * companion's inflate builds one by inflating the layout and looking every row up by its id in the
 * new root, then passing the root and the rows to the constructor in field order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.tgtg.R
import com.app.tgtg.customview.MenuItemView

/** Views of the account details screen (layout activity_account_details): one row per profile field. */
class AccountDetailsBinding(
    val root: LinearLayout,
    val nameItem: MenuItemView,
    val emailItem: MenuItemView,
    val phoneItem: MenuItemView,
    val countryItem: MenuItemView,
    val birthdayItem: MenuItemView,
    val homeAddressItem: MenuItemView,
    val workAddressItem: MenuItemView,
    val otherAddressItem: MenuItemView,
    val genderItem: MenuItemView,
    val dietaryItem: MenuItemView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): AccountDetailsBinding {
            // The layout is inflated with no parent and is not attached, so the caller must add
            // root to a window or container itself; the cast throws ClassCastException if the
            // layout's top view is not a LinearLayout.
            val root = inflater.inflate(R.layout.activity_account_details, null, false) as LinearLayout
            // The arguments follow the constructor's order; as all ten rows share one type, a
            // swapped id would compile and wire the wrong row.
            return AccountDetailsBinding(
                root,
                root.findViewById(R.id.nameItem),
                root.findViewById(R.id.emailItem),
                root.findViewById(R.id.phoneItem),
                root.findViewById(R.id.countryItem),
                root.findViewById(R.id.birthdayItem),
                root.findViewById(R.id.homeAddressItem),
                root.findViewById(R.id.workAddressItem),
                root.findViewById(R.id.otherAddressItem),
                root.findViewById(R.id.genderItem),
                root.findViewById(R.id.dietaryItem),
            )
        }
    }
}
