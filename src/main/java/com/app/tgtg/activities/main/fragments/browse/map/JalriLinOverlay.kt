/*
 * Draws a dashed circle in the centre of the view, over a map, and works out from the map's scale
 * what search radius the view covers. After setMap, each call to updateRadius measures metres per
 * pixel at the centre and converts the view's half-diagonal into a distance. It then clamps that
 * distance between a minimum and a maximum and stores the result in kilometres or miles. Only a
 * distance above the maximum gives the circle a pixel radius and makes the view visible.
 * dispatchDraw paints the circle through an offscreen bitmap, and only while the public visible
 * flag is set.
 */
package com.app.tgtg.activities.main.fragments.browse.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.location.Location
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.map.MapAdapter
import util.ViewUtils
import util.convertDistance
import util.isImperial
import kotlin.math.pow
import kotlin.math.sqrt

class JalriLinOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val circlePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(
            floatArrayOf(
                ViewUtils.dpToPx(8).toFloat(),
                ViewUtils.dpToPx(8).toFloat()
            ), 0f
        )
        color = ContextCompat.getColor(context, R.color.primary_30)
        strokeWidth = ViewUtils.dpToPx(3).toFloat()
    }

    private val bitmapPaint = Paint()
    private var overlayCanvas: Canvas? = null
    /**
     * Kilometres, or miles when imperial units are in use. Both updateRadius and setRadius
     * overwrite it.
     */
    private var radius = 10000.0
    // Radius of the drawn circle in pixels
    private var clampedRadius = 0.0
    private var overlayBitmap: Bitmap? = null
    var visible = false
    private var map: MapAdapter? = null
    private val useImperial = isImperial()

    /**
     * Read back through convertDistance when imperial units are in use, just as setRadius converts
     * on the way in.
     */
    val currentRadius: Double
        get() = if (useImperial) convertDistance(radius) else radius

    fun setRadius(radius: Double) {
        this.radius = if (useImperial) convertDistance(radius) else radius
    }

    /**
     * In metres. In metric this is 30 000.
     */
    private val maxDistance: Double
        get() = 1000.0 * (if (isImperial()) convertDistance(20.0) else 30.0)

    /**
     * In metres. In metric this is 1 000.
     */
    private val minDistance: Double
        get() = 1000.0 * (if (isImperial()) convertDistance(1.0) else 1.0)

    fun setMap(map: MapAdapter) {
        this.map = map
    }

    /**
     * Does nothing until setMap has been called.
     */
    fun updateRadius() {
        if (map == null) return
        map?.refresh()

        // Projects two screen points 10 px apart vertically at the centre of the view. The `!!`
        // below throws if either projection returns null.
        val leftCoord = map?.toGeoPoint(Point(width / 2, height / 2))
        val rightCoord = map?.toGeoPoint(Point(width / 2, (height / 2) + 10))
        val loc1 = Location("Middle point").apply {
            latitude = leftCoord?.latitude!!
            longitude = leftCoord.longitude
        }
        val loc2 = Location("Offset point").apply {
            latitude = rightCoord?.latitude!!
            longitude = rightCoord.longitude
        }
        // Half the screen diagonal in pixels. For example, 1080×1920 gives sqrt(540²+960²) ≈ 1101.
        val diagonal: Int =
            sqrt(
                (width / 2).toFloat().pow(2.toFloat()) + (height / 2)
                    .toFloat().pow(2.toFloat())
            ).toInt()
        // Meters per pixel, measured over a 10 px vertical offset
        val scale = loc1.distanceTo(loc2) / 10
        // For example, at 20 m/px this is 1101 × 20 = 22 020 m.
        val distance = (diagonal * scale).toDouble()

        // In metric, 22 020 m lies between 1 000 and 30 000, so radius becomes 22.02 km. At 40
        // m/px the distance is 44 040 m, so the radius is clamped to 30 and the circle is drawn 30
        // 000 / 40 = 750 px wide in radius.
        when {
            distance > maxDistance -> {
                clampedRadius = maxDistance / scale
                // 1609 is about the number of metres in a mile, so imperial results come out in
                // miles.
                radius = maxDistance / if (!useImperial) 1000 else 1609
                visibility = VISIBLE
                invalidate()
            }
            // Leaves clampedRadius and the visibility as they were.
            distance < minDistance -> {
                radius = minDistance / if (!useImperial) 1000 else 1609
            }
            else -> {
                radius = distance / if (!useImperial) 1000 else 1609
                visibility = INVISIBLE
            }
        }
    }

    /**
     * When visible is false the bitmap is dropped. Otherwise it is created once, at the view's
     * current size, and reused on later draws.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!visible) {
            overlayBitmap = null
            return
        }
        if (overlayBitmap == null) {
            overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            overlayCanvas = Canvas(overlayBitmap!!)
        }

        // Clears the previous circle so that a changed clampedRadius leaves no trace behind.
        overlayCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        overlayCanvas?.drawCircle(
            (width.toFloat() / 2),
            height.toFloat() / 2,
            clampedRadius.toFloat(),
            circlePaint
        )
        canvas.drawBitmap(overlayBitmap!!, 0f, 0f, bitmapPaint)
    }
}
