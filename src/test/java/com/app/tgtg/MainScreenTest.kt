package com.app.tgtg

import androidx.fragment.app.Fragment
import app.mepage.MePageFragment
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** J39: signed in, the launcher's main screen shows the tabs that are in the build. */
@RunWith(AppTestRunner::class)
class MainScreenTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun visibleTab(main: MainActivity): Fragment? =
        main.supportFragmentManager.fragments.singleOrNull { it.id == R.id.fragmentContainer && !it.isHidden }

    @Test
    fun theMeTabShowsAndTheTabsLeftOutAreHidden() {
        standIn.signIn()
        val launcher = standIn.app.packageManager.getLaunchIntentForPackage(standIn.app.packageName)!!
        val toMain = standIn.nextScreen(SplashActivity::class.java, launcher)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        navigation.selectedItemId = R.id.item_more
        standIn.waitFor("the Me tab") { visibleTab(main) is MePageFragment }
        assertEquals(R.id.item_more, navigation.selectedItemId)
        assertTrue(navigation.menu.findItem(R.id.item_more).isVisible)
        assertFalse(navigation.menu.findItem(R.id.item_discover).isVisible)
    }
}
