/*
 * Copies text from one recommend-store form field into the view model property chosen by index,
 * then asks the fragment to re-check its input.
 */
package storelogin

import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment
import ui.TextSetter

class RecommendStoreTextSetter(
    private val fragment: RecommendStoreFragment,
    private val index: Int
) : TextSetter {
    override fun setText(text: String) {
        when (index) {
            0 -> fragment.getRecommendViewModel().storeName = text
            1 -> fragment.getRecommendViewModel().contactName = text
            // Plus signs are removed, so "+45 12" is stored as "45 12"; any index other than 0 to
            // 3 sets the website.
            2 -> fragment.getRecommendViewModel().phoneNumber = text.replace("+", "")
            3 -> fragment.getRecommendViewModel().email = text
            else -> fragment.getRecommendViewModel().website = text
        }
        RecommendStoreFragment.onInputChanged(fragment)
    }
}
