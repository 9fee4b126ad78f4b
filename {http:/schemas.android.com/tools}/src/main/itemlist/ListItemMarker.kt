package itemlist

import dagger.hilt.internal.GeneratedComponent

/** Marks the generated components, so that Hilt's EntryPoints accept them as they are. */
interface ListItemMarker : GeneratedComponent
