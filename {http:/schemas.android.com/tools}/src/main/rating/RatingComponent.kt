package rating

/** The component type through which the rating activity is injected. */
interface RatingComponent
