package retained

import dagger.hilt.android.components.ActivityRetainedComponent

/** The activity-retained component, as Hilt's managers hold it. */
interface RetainedComponent : ActivityRetainedComponent
