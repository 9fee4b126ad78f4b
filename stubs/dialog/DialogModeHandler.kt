// Stand-in for the Facebook SDK's FacebookDialogBase.ModeHandler: one way (native app, web) a dialog can be shown.
package dialog

abstract class DialogModeHandler
