package com.app.tgtg

import android.widget.TextView
import app.mepage.MePageFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J22-J30: the Me tab and the screens it opens, tapped through as a person does. */
@RunWith(AppTestRunner::class)
class MePageTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun meTab(main: MainActivity): MePageFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_more
        var me: MePageFragment? = null
        standIn.waitFor("the Me tab") {
            me = main.supportFragmentManager.fragments.filterIsInstance<MePageFragment>().singleOrNull { !it.isHidden }
            me != null
        }
        return me!!
    }

    /** A redeemed order of [itemId] for the signed-in user. */
    private fun redeemed(userId: String, itemId: String, quantity: Int) {
        val order = standIn.server.state.addOrder(userId, itemId, quantity)!!
        order.state = "REDEEMED"
        order.redeemedAt = standIn.server.state.now()
    }

    @Test
    fun impactTilesAndScreensShowTheRedeemedOrders() {
        val session = standIn.signIn()
        redeemed(session.userId, "2001", 2)
        val item = standIn.server.state.items.getValue("2001")
        val savedMinor = (item.value - item.price) * 2
        val main = standIn.startMain()
        val me = meTab(main)
        standIn.waitFor("the bags saved tile") { me.binding.miBagsSaved.value == "2" }
        val tiles = texts(me.binding.root)
        val saved = "${savedMinor / 100}"
        assertTrue("$tiles", tiles.any { it.contains(saved) })
        assertTrue("$tiles", tiles.any { it == "11 lb" || it.contains("5.4") })

        me.binding.miMoneySaved.performClick()
        val moneyIntent = shadowOf(main).nextStartedActivity
        assertEquals(MoneySavedActivity::class.java.name, moneyIntent.component!!.className)
        val money = Robolectric.buildActivity(MoneySavedActivity::class.java, moneyIntent).setup().get()
        standIn.waitFor("the money saved total") { money.binding.header.title.text.isNotEmpty() }
        val moneyTexts = texts(money.binding.root)
        assertTrue("$moneyTexts", moneyTexts.any { it.contains(saved) })

        me.binding.miDranoNia.performClick()
        val co2Intent = shadowOf(main).nextStartedActivity
        val co2 = Robolectric.buildActivity(Co2eSavedActivity::class.java, co2Intent).setup().get()
        val shower = co2.findViewById<TextView>(R.id.co2eShowerValue)
        standIn.waitFor("the CO2e equivalents") { shower.text.contains("60") }
        assertTrue(co2.findViewById<TextView>(R.id.co2eCoffeeValue).text.contains("108"))
    }
}
