// Stand-in for the Facebook SDK's CallbackManagerImpl; here the same class as sdkinternal.CallbackManager.
package dialog

typealias DefaultCallbackManager = sdkinternal.CallbackManager
