package com.app.tgtg

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J07: the Browse tab's list shows the items near the chosen location. */
@RunWith(AppTestRunner::class)
class BrowseTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theListShowsTheItemsNearby() {
        standIn.signIn()
        val store = standIn.server.state.stores.values.first()
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        val nearby = standIn.server.state.items.values.filter { it.storeId == store.storeId }.map { it.name }
        standIn.waitFor("the items nearby") {
            val list = main.findViewById<RecyclerView>(R.id.rvListItems) ?: return@waitFor false
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            texts(list).any { it in nearby }
        }
        assertTrue(standIn.server.recorded("api/item/v8/").isNotEmpty())
    }
}
