package com.app.tgtg

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import com.google.android.material.shape.MaterialShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.AppPreferences
import app.di.AppSingletonProvider
import backend.BackendServer
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Server
import kotlinx.coroutines.runBlocking
import java.time.Clock
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.Duration
import java.time.Instant
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/** Test helper: the app with its server setting pointed at the backend stand-in on this machine. */
class StandIn {
    val server: BackendServer = BackendServer.start()
    val app: MainApplication = ApplicationProvider.getApplicationContext()
    val graph = app.generatedComponent() as AppSingletonProvider

    init {
        // The stand-in's day starts on the next Wednesday at noon in the stores' time zone, when every seeded item is
        // on sale, whatever the day and hour the tests run; the device keeps the host's clock, so every window is
        // still ahead on it. From there the stand-in's clock goes on.
        val stores = ZoneId.of("Europe/Copenhagen")
        val wednesday = LocalDate.now(stores).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).atTime(12, 0).atZone(stores)
        server.state.clock = Clock.offset(Clock.systemUTC(), Duration.between(Instant.now(), wednesday.toInstant()))
        graph.serverHolderProvider.get().server = Server("stand-in", server.baseUrl)
        // The device is online: its active network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Closes the app, then the stand-in. Robolectric drops what is still queued on the main thread between tests,
     * while Compose's main-thread dispatcher lives as long as the JVM: left with a post that was dropped, it waits
     * for it for ever, and no later test's Compose page recomposes. So every screen still open is paused, stopped
     * and destroyed and its window removed, as when the app's task goes, disposing its compositions, and the main
     * thread runs what that leaves: the next test starts as a new process would.
     */
    fun stop() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val open = Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
        monitor.getActivitiesInStage(Stage.RESUMED).toList().forEach { instrumentation.callActivityOnPause(it) }
        (monitor.getActivitiesInStage(Stage.PAUSED) + monitor.getActivitiesInStage(Stage.STARTED))
            .toList().forEach { instrumentation.callActivityOnStop(it) }
        open.forEach { activity ->
            instrumentation.callActivityOnDestroy(activity)
            activity.window.peekDecorView()?.takeIf { it.isAttachedToWindow }?.let { activity.windowManager.removeViewImmediate(it) }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        server.stop()
    }

    fun signIn(email: String = "ann@example.com", ttlSeconds: Long = 3600): backend.Session {
        val user = server.state.addUser(email)
        val session = server.state.addSession(user.userId)
        runBlocking { graph.authTokensProvider.get().saveTokens(session.accessToken, session.refreshToken, ttlSeconds) }
        return session
    }

    /** Location is allowed, and GPS has a fresh fix at [latitude], [longitude]. */
    fun placeDeviceAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * From the launcher through the splash to the main screen, signed in beforehand; with [searchNear], the
     * search location is that store's, saved as the location picker saves it.
     */
    fun startMain(searchNear: backend.Store? = null): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val toMain = nextScreen(SplashActivity::class.java, launcher)
        if (searchNear != null) {
            AppPreferences.setSelectedLocation(searchNear.latitude, searchNear.longitude)
            AppPreferences.saveLocationName("Selected location")
        }
        return Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
    }

    /** Starts [type] with [intent] and waits until it starts the next screen; returns that intent. */
    fun <T : Activity> nextScreen(type: Class<T>, intent: Intent = Intent(app, type)): Intent {
        // Only a screen that this one starts counts: one that an earlier screen started and no test opened is dropped.
        while (shadowOf(app).nextStartedActivity != null) continue
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        var next: Intent? = null
        waitFor("the next screen after ${type.simpleName}") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }
}

/** The view and all views below it. */
fun views(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** The texts of the text views in [v]'s tree. */
fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

/** The Compose semantics nodes of the composed views in [root]'s tree, merged as a person sees them. */
fun nodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>()
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

/** The texts those nodes show. */
fun labels(root: View) = nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the first node that shows [label]. */
fun click(root: View, label: String) {
    val node = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Whether [text] shows its words (its hint while empty) readably: 3:1 against the nearest solid colour behind it, a
 * plain or a material shape's, the window's at the last.
 */
fun readable(text: TextView): Boolean {
    val behind = generateSequence(text.parent as? View) { it.parent as? View }.mapNotNull {
        val background = it.background
        val color = if (background is MaterialShapeDrawable) background.fillColor?.defaultColor else (background as? ColorDrawable)?.color
        color?.takeIf { c -> Color.alpha(c) == 255 }
    }.firstOrNull() ?: return false
    val shown = if (text.text.isEmpty()) text.currentHintTextColor else text.currentTextColor
    return text.isShown && ColorUtils.calculateContrast(shown, behind) >= 3
}

/** Measures and lays out [list] on a phone-sized screen, so that it binds the rows that fit. */
fun layOutOnScreen(list: View) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
}

/**
 * Robolectric keeps every org.bouncycastle class out of its sandbox (its signed BouncyCastle jar stays with the
 * JVM); the app's own minified helper org.bouncycastle.math.ec.a_2 uses Android classes, so the sandbox loads it.
 * So does the stand-in kotlin.jvm.internal.p_2, kept out with the kotlin packages otherwise.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        val b = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        return object : InstrumentationConfiguration(
            b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
            b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
            b.classesToNotInstrumentRegex,
        ) {
            override fun shouldAcquire(name: String) =
                name.startsWith("org.bouncycastle.math.ec.a_2") || name == "kotlin.jvm.internal.p_2" || super.shouldAcquire(name)
        }
    }
}
