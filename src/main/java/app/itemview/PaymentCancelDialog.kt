package app.itemview

/** The dialog a third-party payment waits in; its cancel is TaskRunner kind 5. */
typealias PaymentCancelDialog = app.checkout.overview.WaitForThirdPartyDialog
