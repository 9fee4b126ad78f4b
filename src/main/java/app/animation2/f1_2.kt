package app.animation2

/**
 * The placement step of a layout under its minified name: a merged lambda of (placeable, kind) whose kinds that the
 * app builds (2, a layout modifier node's child; 13, the image painter's child) all place the child at the layout's
 * origin, as [PlacementLambda] does.
 */
typealias f1_2 = PlacementLambda
