/*
 * Holds the view references for one flash-sale row, looked up by id once when the holder is built,
 * along with the countdown state: a nullable timer job and a coroutine scope on the main
 * dispatcher. SeltaRiaItem2 writes these views on every bind and is the code that starts, replaces
 * and cancels timerJob.
 */
package app.syvavo

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import coroutines.DispatchersHolder
import coroutines.Job
import scopes.CoroutineScopeHolder
import launchers.CoroutineLauncher

class SeltaRiaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Used only for its context when colors are resolved.
     */
    val rootView: View = view

    val storeNameView: TextView = view.findViewById(R.id.storeName)
    val bagNameView: TextView = view.findViewById(R.id.bagName)
    val priceView: TextView = view.findViewById(R.id.price)
    val spaceView: View = view.findViewById(R.id.space)
    val distanceView: TextView = view.findViewById(R.id.distance)
    val coverImageView: ImageView = view.findViewById(R.id.store_cover_image)
    val gradientView: LinearLayout = view.findViewById(R.id.gradient)
    val logoImageView: ImageView = view.findViewById(R.id.iv_store_logo)

    /**
     * Its background is swapped between neutral_60 and primary_30 by the collect state.
     */
    val collectWithinLayout: LinearLayout = view.findViewById(R.id.collect_within)
    val collectWithinTitleView: TextView = view.findViewById(R.id.collect_within_title)
    val collectTimerView: TextView = view.findViewById(R.id.collect_timer)
    val outOfTimeView: TextView = view.findViewById(R.id.out_of_time)

    val inactiveOverlay: LinearLayout = view.findViewById(R.id.inactive_overlay)
    val flashDisabledIcon: ImageView = view.findViewById(R.id.iv_flash_disabled)
    val flashRimDisabledIcon: ImageView = view.findViewById(R.id.iv_flash_sales_rim_disabled)

    val containerCard: CardView = view.findViewById(R.id.cl_container)
    val favoriteIconView: FavoriteIconView = view.findViewById(R.id.fav_icon)

    // Timer coroutine
    var timerJob: Job? = null
    /**
     * Created once per holder on the main dispatcher, so countdown ticks can set the timer text
     * directly; each timer this holder runs is launched here.
     */
    val scope: CoroutineScopeHolder = CoroutineLauncher.createScope(DispatchersHolder.Main)
}
