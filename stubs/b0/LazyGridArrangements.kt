// Stand-ins for the minified Arrangement.Vertical (b0.g_2) and Arrangement.Horizontal (b0.e_2), which a lazy grid
// only hands on.
package b0

interface g_2

interface e_2
