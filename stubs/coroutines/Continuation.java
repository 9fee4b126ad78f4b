// kotlin.coroutines.Continuation under its name in package coroutines: the app's hand-written suspend lambdas that
// name it (lambdas.SuspendLambda) are continuations of both types, so kotlin's coroutine machinery starts and resumes them.
package coroutines;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
