// Minified names of Material 3's ColorScheme (c0_2), Shapes (a3_2) and Typography (u5_2): the served classes.
package androidx.compose.material3

typealias c0_2 = ColorScheme

typealias a3_2 = Shapes

typealias u5_2 = Typography
