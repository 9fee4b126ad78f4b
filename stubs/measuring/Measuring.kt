// The constraint solver's measure and measurer (constraintlayout-core's BasicMeasure) under their minified names.
package measuring

typealias Measure = androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure

typealias Measurer = androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer
