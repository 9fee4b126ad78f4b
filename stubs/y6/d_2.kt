// Minified library marker interface; Navigator calls none of its members.
package y6

interface d_2
