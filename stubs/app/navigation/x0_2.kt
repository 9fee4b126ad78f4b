// Stand-in for a minified value class of the app: the margins handed to the flash-sale item screen, which draws
// with its own.
package app.navigation

class x0_2
