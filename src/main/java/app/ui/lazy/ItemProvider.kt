package app.ui.lazy

/** The lazy layout's item provider under the name its item content lambdas give it. */
typealias ItemProvider = LazyLayoutItemProvider
