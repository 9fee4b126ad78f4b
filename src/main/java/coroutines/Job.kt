package coroutines

/** kotlinx.coroutines' job under the name the flash-sale browse row keeps its countdown in. */
typealias Job = kotlinx.coroutines.Job

/** [app.coroutines.DispatchersHolder] under the name the flash-sale browse row uses. */
typealias DispatchersHolder = app.coroutines.DispatchersHolder
