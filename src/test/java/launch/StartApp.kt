package launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not part of the test run): does the host's part and no more. It starts the
 * backend stand-in on this machine, points the app's server setting at it, starts the manifest's launcher activity (or the activity, action or deep link given by -Dstart.activity,
 * -Dstart.action, -Dstart.uri), prints the texts on screen and saves a PNG of it (-Dstart.png).
 *
 *   mvn -B test -Dtest=launch.StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(com.app.tgtg.AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val server = backend.BackendServer.start()
        // The app's own server setting (what the server selector writes), read by its ServerHolder
        val standIn = com.app.tgtg.model.remote.Server("stand-in", server.baseUrl)
        context.getSharedPreferences("TGTG.PREF", android.content.Context.MODE_PRIVATE).edit()
            .putString("currentServer", standIn.toJson()).commit()
        ((context as com.app.tgtg.MainApplication).generatedComponent() as app.di.AppSingletonProvider)
            .serverHolderProvider.get().server = standIn
        println("Backend stand-in: ${server.baseUrl}")
        val intent = System.getProperty("start.uri")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
            ?: System.getProperty("start.activity")?.let { Intent().setClassName(context, it) }
            ?: System.getProperty("start.action")?.let { Intent(it).setPackage(context.packageName) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Each screen the started one starts is started in turn, until one starts no other.
        var activity = launch(context, intent)
        val chain = mutableListOf(activity.javaClass.name)
        while (true) {
            val next = nextStarted(activity) ?: break
            val owner = next.component?.packageName ?: context.packageManager.resolveActivity(next, 0)?.activityInfo?.packageName
            if (owner != context.packageName) break
            activity = launch(context, next)
            chain += activity.javaClass.name
        }
        println("Started: " + chain.joinToString(" -> "))
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png") ?: "target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}")
        server.stop()
    }

    private fun launch(context: android.content.Context, intent: Intent): Activity {
        val target = intent.component?.className
            ?: context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target) as Class<Activity>
        return Robolectric.buildActivity(type, intent.setClassName(context, target)).setup().get()
    }

    /** The screen [activity] starts, waiting up to five seconds (the main looper's clock goes on with it). */
    private fun nextStarted(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
