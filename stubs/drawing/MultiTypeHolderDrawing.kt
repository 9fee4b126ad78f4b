// Stand-in for a Compose drawing state (internal to Compose) that a default holder keeps; nothing reads it.
package drawing

class DrawState
