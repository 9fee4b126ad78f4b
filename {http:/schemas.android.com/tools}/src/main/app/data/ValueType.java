package app.data;

/**
 * Plain constants; ordinal() follows declaration order, ARRAY 0 to INT 2.
 */
public enum ValueType {
    ARRAY, BOOL, INT
}
