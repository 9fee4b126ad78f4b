package app.donation.ui

/** The component type through which the donation activity is injected. */
interface DonationComponent
