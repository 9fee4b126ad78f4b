package functions

/** A function of three arguments, as the app's merged lambdas and motion listeners pass them around. */
interface ComposedFunction : kotlin.Function3<Any?, Any?, Any?, Any?>
