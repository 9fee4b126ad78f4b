package app.onboarding

/** The component type through which the onboarding activity is injected. */
interface OnboardingComponent
