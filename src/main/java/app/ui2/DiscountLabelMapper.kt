package app.ui2

import com.app.tgtg.model.remote.item.BasicItemInformation

class DiscountLabelMapper(
    private val experimentManager: ExperimentManager,
) {
    fun formatDiscountLabel(item: BasicItemInformation): String? {
        val discountExperimentVariant = experimentManager.getExperimentVariant(ExperimentFlag.APP_TRK_CM_DISCOUNT_PERCENTAGE_ON_ITEMS)
        // The label appears only when the variant string contains the enabled marker; otherwise
        // null.
        return if (discountExperimentVariant != null && discountExperimentVariant.contains("DiscountPercentageEnabled")) {
            val valueAmountMinorUnits = item.displayValue?.minorUnits
            val priceAmountMinorUnits = item.displayPrice.minorUnits
            // A missing or zero value gives no label and avoids dividing by zero.
            if (valueAmountMinorUnits != null && valueAmountMinorUnits != 0) {
                // Truncates toward zero: price 500 of value 2000 gives 75. A price above value
                // gives a negative percent.
                val discountPercent = (((1- (priceAmountMinorUnits.toDouble() / valueAmountMinorUnits.toDouble())) * 100)).toInt()
                return "\u2013${discountPercent}%"
            } else {
                null
            }
        } else {
            null
        }
    }

    /** The subtitle an item row shows under its price: the discount label, or null. */
    fun getSubtitle(item: BasicItemInformation): String? = formatDiscountLabel(item)

    /** The discount label of an item card ("–75%"), or null when none is shown. */
    fun format(item: BasicItemInformation): String? = formatDiscountLabel(item)
}
