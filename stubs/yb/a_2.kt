// Stand-in for a minified library type (yb.a_2) that a merged one-argument lambda (app/animation2/DispatchingFunction1
// kind 9) only hands on to its callback; no member of it is called.
package yb

interface a_2
