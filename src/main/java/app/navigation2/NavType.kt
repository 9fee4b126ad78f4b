package app.navigation2

import android.os.Bundle

/**
 * Determines the method by which navigation arguments are parsed, stored and retrieved in [Bundle].
 *
 * @param [isNullableAllowed] Whether null values are allowed for this argument.
 */
public abstract class NavType<T : Any?>(
    @get:JvmName("isNullableAllowed")
    public val isNullableAllowed: Boolean
) {
    /**
     * Each built-in type is one shared instance created here, so identity comparison against these
     * fields holds. Only the non-nullable variants pass the second constructor argument.
     */
    public companion object {
        @JvmField
        public val StringType: BuiltInNavType = BuiltInNavType(5, 0)

        @JvmField
        public val IntType: BuiltInNavType = BuiltInNavType(8, 0)

        @JvmField
        public val IntNullableType: BuiltInNavType = BuiltInNavType(4)

        @JvmField
        public val BoolType: BuiltInNavType = BuiltInNavType(7, 0)

        @JvmField
        public val BoolNullableType: BuiltInNavType = BuiltInNavType(6)

        @JvmField
        public val LongType: BuiltInNavType = BuiltInNavType(3, 0)

        @JvmField
        public val LongNullableType: BuiltInNavType = BuiltInNavType(2)

        @JvmField
        public val FloatType: BuiltInNavType = BuiltInNavType(1, 0)

        @JvmField
        public val FloatNullableType: BuiltInNavType = BuiltInNavType(0)

        @JvmField
        public val ReferenceType: BuiltInNavType = BuiltInNavType(10)

        @JvmField
        public val StringNullableType: BuiltInNavType = BuiltInNavType(9)
    }

    /**
     * Serialize and store the [value] in the [bundle] at the given [key].
     */
    public abstract fun put(bundle: Bundle, key: String, value: T)

    /**
     * Retrieve the serialized [T] value associated with the given [key] from a [Bundle].
     */
    @Suppress("UNCHECKED_CAST")
    public abstract operator fun get(bundle: Bundle, key: String): T

    /**
     * Parse a serialized [value] of the concrete type of this [NavType] into a [T] instance.
     */
    public abstract fun parseValue(value: String): T

    /**
     * Parses [value] with [parseValue]; [defaultValue] is not used unless a subclass overrides this.
     */
    public open fun parseValue(value: String, defaultValue: T): T {
        // The default is ignored here. A subclass that must merge the parsed value with an
        // existing one has to override this overload.
        return parseValue(value)
    }

    /**
     * The name of this type, also returned by [toString].
     */
    public abstract val name: String

    /**
     * Final, so toString always equals name; logs or keys built from toString get the type's name.
     */
    final override fun toString(): String {
        return name
    }
}
