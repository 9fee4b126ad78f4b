package app.order.ui

/** The button label with its text first, as the flash-sale button builds it; [kind] as in ButtonLabelContent. */
fun ButtonLabelContent(text: String, kind: Int): ButtonLabelContent = ButtonLabelContent(kind, text)
