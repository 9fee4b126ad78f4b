package app.util

/** The flow helpers under the name `OrderDataJob` calls them by: its `firstValue` is [app.FlowUtils.firstValue]. */
typealias DrawableResources = app.FlowUtils
