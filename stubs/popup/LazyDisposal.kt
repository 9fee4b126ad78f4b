// Plain stand-ins for Compose UI's popup and dialog windows (minified, package popup) as their disposal tasks
// (app/ui/lazy/DisposableTask) take them down: PopupLayout = the popup's view in its window (composition, the
// window manager that holds it), DialogLayout = a dialog's content view, DialogWrapper = the dialog around it.
package popup

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.FrameLayout

open class PopupLayout(context: Context) : FrameLayout(context) {
    @JvmField
    var composition: runtime.Composition? = null

    @JvmField
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** The popup window's layout parameters, which it is added to the window manager with. */
    @JvmField
    val params: WindowManager.LayoutParams = WindowManager.LayoutParams()

    /** What the popup was last shown with: its dismiss request, properties, test tag and layout direction. */
    @JvmField
    var onDismissRequest: (() -> Unit)? = null
    @JvmField
    var properties: PopupProperties? = null
    @JvmField
    var testTag: String? = null
    @JvmField
    var popupLayoutDirection: units.LayoutDirection? = null

    fun updateParameters(onDismissRequest: () -> Unit, properties: PopupProperties, testTag: String, layoutDirection: units.LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.testTag = testTag
        popupLayoutDirection = layoutDirection
    }
}

open class DialogLayout(context: Context) : FrameLayout(context) {
    @JvmField
    var composition: runtime.Composition? = null
}

open class DialogWrapper(context: Context, @JvmField val layout: DialogLayout) : Dialog(context)
