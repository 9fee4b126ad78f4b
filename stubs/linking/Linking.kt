// Stand-ins for a linked source and target that a holder of kind 21 keeps; nothing calls them.
package linking

interface LinkSource

interface LinkTarget
