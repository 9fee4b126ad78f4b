// Stand-in for the value source that a holder of kind 24 keeps; nothing calls it.
package valuesource

interface ValueSource
