package app.ui.lazy;

/**
 * Supplies key and type functions for the items of one interval.
 */
public interface IntervalContent {

    kotlin.jvm.functions.Function1 getKey();

    kotlin.jvm.functions.Function1 getType();

}
