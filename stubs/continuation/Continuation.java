// kotlin.coroutines.Continuation under its name in package continuation, seen from Java (a typealias is not).
package continuation;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
