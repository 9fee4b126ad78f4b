package app.analytics

/**
 * An event handed to the analytics pipeline's listeners. Screen views are [AnalyticsScreenEvent]s;
 * the named constants of the app's events are tracking.TrackingEvent.
 */
interface AnalyticsEvent
