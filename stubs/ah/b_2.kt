// Stand-in for a minified library element type (ah.b_2) that a merged helper only null-checks.
package ah

abstract class b_2
