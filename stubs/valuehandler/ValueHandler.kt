// Stand-in for the value handler that a holder of kind 24 keeps; nothing calls it.
package valuehandler

interface ValueHandler
