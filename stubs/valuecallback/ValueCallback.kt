// Stand-in for the animation library's value callback that a holder of kind 19 keeps.
package valuecallback

interface ValueCallback
