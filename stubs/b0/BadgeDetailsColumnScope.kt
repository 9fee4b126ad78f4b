// Plain stand-in for the minified ColumnScope (b0.u) that a column's content lambda takes.
package b0

interface u
