// Stand-in for a minified library type (wd.s_2) that a merged one-argument lambda (app/animation2/DispatchingFunction1
// kind 13) only hands on to its callback; no member of it is called.
package wd

interface s_2
