package app.activities.base

import rating.RatingComponent
import splash.SplashComponent
import valravik.DemographicsActivityComponent

/**
 * The activity component, as Hilt's managers hold it; the activities' injectors reach it under their
 * own component types.
 */
interface ActivityComponent : dagger.hilt.android.components.ActivityComponent, SplashComponent,
    DemographicsActivityComponent, RatingComponent
