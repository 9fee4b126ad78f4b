// kotlin.coroutines.intrinsics.CoroutineSingletons under its name in package intrinsics: the marker a suspend function
// returns while it waits. The app's lambdas that name it never suspend, so only the constant is held.
package intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
