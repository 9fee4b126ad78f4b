package analytics

/** Where an impression's item was seen, as the impressions table stores it: the app's item scope. */
typealias ImpressionContextType = app.impression.ItemScope
