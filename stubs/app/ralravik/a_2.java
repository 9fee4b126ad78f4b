// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under the minified name the arrow's visibility
// toggler reads (package app.ralravik): only its suspended marker.
package app.ralravik;

public enum a_2 {
    COROUTINE_SUSPENDED
}
