package app.holder

/** An event handed to the handlers; [state] is the state they may change (restored on failure). */
class EventBundle(val name: String?, var state: Any?)
