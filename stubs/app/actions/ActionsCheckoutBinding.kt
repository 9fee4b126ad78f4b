// The text field state that app.actions.MultiActionLambda (code 0) draws the cursor of: the state stand-in d2_2,
// whose layoutResult() is its latest layout.
package app.actions

typealias CheckoutBinding = d2_2
