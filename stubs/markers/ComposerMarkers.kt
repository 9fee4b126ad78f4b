// The decompiled code's name for the Compose runtime's Composer.Empty marker: a remembered slot that holds nothing yet.
// It is the same marker as ko.p0_2.e, which the stand-in composer (o0.x_2) answers with.
package markers

object ComposerMarkers {
    @JvmField
    val empty: Any = ko.p0_2.e
}
