package itemlist

import dagger.hilt.internal.GeneratedComponentManager

/** A list screen injected by Hilt: it hands out its generated component. */
interface ItemListBase : GeneratedComponentManager<Any>
