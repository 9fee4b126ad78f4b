// Compose text's span of a resolved typeface, as app/ui3's ComposeLambda sets it: Android's own.
package span

typealias TypefaceSpan = android.text.style.TypefaceSpan
