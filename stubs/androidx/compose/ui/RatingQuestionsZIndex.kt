// The no-argument ZIndexElement() (see DemographicsZIndex.kt) put on a Compose modifier, as the rating questions
// screen does with its overlay: the served zIndex with the element's value.
package androidx.compose.ui


fun Modifier.then(element: z0.k_2): Modifier =
    zIndex(((element as? androidx.compose.foundation.layout.LayoutElement)?.values?.firstOrNull() as? Float) ?: 1f)
