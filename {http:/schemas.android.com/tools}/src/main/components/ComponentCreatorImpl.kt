package components

/** What the retained component's view-model builder provider hands out. */
class ComponentCreatorImpl
