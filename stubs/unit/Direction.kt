// Stand-in for Compose's LayoutDirection as a drawing scope reports it.
package unit

enum class Direction { Ltr, Rtl }
