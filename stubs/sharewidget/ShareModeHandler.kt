// Stand-in for the Facebook SDK's ShareDialog mode handlers (native app, web, feed).
package sharewidget

import dialog.AppCall
import dialog.DialogModeHandler
import sharecontent.LinkContent

abstract class ShareModeHandler : DialogModeHandler() {
    abstract fun canShow(content: LinkContent): Boolean

    abstract fun createAppCall(content: LinkContent): AppCall?
}
