// Minified names of kotlinx.coroutines types (package ho): each is the real type under its minified name.
package ho

/**
 * The coroutine scope under its minified name, a real interface so that the Java files casting to it see it; the
 * application's scope is one (CoroutineLauncher.createScope).
 */
interface c0_2 : kotlinx.coroutines.CoroutineScope

typealias k1_2 = kotlinx.coroutines.Job

typealias c2_2 = kotlinx.coroutines.Job

typealias y_2 = kotlinx.coroutines.CoroutineDispatcher
