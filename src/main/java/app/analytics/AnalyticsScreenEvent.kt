package app.analytics

/** An analytics event that marks a screen being shown (sent by an app.tracking.ScreenEventHandler). */
interface AnalyticsScreenEvent : AnalyticsEvent
