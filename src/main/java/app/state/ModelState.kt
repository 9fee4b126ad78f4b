package app.state

/** A state holder read by its current value (a Compose State of any type). */
typealias ModelState = androidx.compose.runtime.State<*>
