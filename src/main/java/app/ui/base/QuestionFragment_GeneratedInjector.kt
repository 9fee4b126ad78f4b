package app.ui.base

/** The component type through which the help center question fragment is injected. */
interface QuestionFragment_GeneratedInjector
