// appcompat's action mode, its callback and its framework wrapper under the minified names (package actionmode).
// The callback's four calls are the app's "2" methods, handed on from appcompat's own callback.
package actionmode

import android.content.Context
import android.view.Menu
import android.view.MenuItem

typealias SupportActionMode = androidx.appcompat.view.ActionMode

interface SupportActionModeCallback : androidx.appcompat.view.ActionMode.Callback {
    fun onCreateActionMode2(actionMode: SupportActionMode, menu: menu.MenuModel): Boolean
    fun onPrepareActionMode2(actionMode: SupportActionMode, menu: menu.MenuModel): Boolean
    fun onActionItemClicked2(actionMode: SupportActionMode, item: MenuItem): Boolean
    fun onDestroyActionMode2(actionMode: SupportActionMode)

    override fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean = onCreateActionMode2(mode, menu as menu.MenuModel)
    override fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean = onPrepareActionMode2(mode, menu as menu.MenuModel)
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean = onActionItemClicked2(mode, item)
    override fun onDestroyActionMode(mode: SupportActionMode) = onDestroyActionMode2(mode)
}

/** appcompat's framework ActionMode over a support one; [actionMode] is the wrapped mode. */
class SupportActionModeWrapper(context: Context, val actionMode: SupportActionMode) :
    androidx.appcompat.view.SupportActionModeWrapper(context, actionMode)
