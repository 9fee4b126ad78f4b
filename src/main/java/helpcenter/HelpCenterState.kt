package helpcenter

/**
 * A help centre page's state as its list reads it: the request the page was opened with. Its
 * [helpdesk.HelpCenterRequest.sections] are the entries the page lists, one row each.
 */
typealias HelpCenterState = helpdesk.HelpCenterRequest
