// The decompiled code's name for Compose foundation's BorderStroke: the real one.
package foundation

typealias BorderStroke = androidx.compose.foundation.BorderStroke
