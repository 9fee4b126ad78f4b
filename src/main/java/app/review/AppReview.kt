package app.review

/** What the store hands out for one in-app review: needed to show the review sheet once. */
class AppReview
