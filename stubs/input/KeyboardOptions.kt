// Plain stand-in for Compose foundation's KeyboardOptions as the merged lambdas build it: the keyboard type's value
// (9 = decimal), the IME action's value (7 = done) and the mask of the options left at their defaults.
package input

class KeyboardOptions(@JvmField val keyboardType: Int, @JvmField val imeAction: Int, @JvmField val defaults: Int)
