package app.ui.components

/**
 * A shared instance that ignores whatever string it receives.
 */
object StringNoOpConsumer : (String) -> Unit {
  override fun invoke(it: String) {}
}
