// The minified names under which the app's merged lambdas build the demographics pager's and the server list's pieces.
package a9

/** A pager page's or a server row's content. */
typealias k_2 = app.demographics.ui.PagerItemContent

/** The demographics pager screen's compiled body. */
typealias m_2 = app.demographics.ui.DemographicsQuestionsContent

/** The demographics pager's constraint-layout semantics block. */
typealias l_2 = app.demographics.ui.SemanticsBlockLambda
