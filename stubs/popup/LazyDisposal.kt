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
}

open class DialogLayout(context: Context) : FrameLayout(context) {
    @JvmField
    var composition: runtime.Composition? = null
}

open class DialogWrapper(context: Context, @JvmField val layout: DialogLayout) : Dialog(context)
