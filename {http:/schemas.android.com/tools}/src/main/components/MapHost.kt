package components

import dagger.hilt.internal.GeneratedComponentManager

/** A host that hands out its generated component (an activity or fragment injected by Hilt). */
interface MapHost : GeneratedComponentManager<Any>
