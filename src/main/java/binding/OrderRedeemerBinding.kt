package binding

import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/** Views of the redeem slider: the description, the slider and the label over it. */
class OrderRedeemerBinding(
    override val root: LinearLayout,
    val tvSliderDescription: TextView,
    val slideCollect: SeekBar,
    val slideLabel: TextView,
) : m5.a_2
