// Stand-ins for the sharing SDK's minified content types, under the names that SettingsLoader.shareTypeFor checks a
// content class against: a link, photos, a video, mixed media, a camera effect and a story. Nothing in the app
// shares through the SDK, so none is ever made.
package app.share

open class JalriLinFragment

open class DeepLinkHandlerFunction

open class FragmentProviderLambda

/** Mixed media content: ShareMediaContent is one. */
interface MultimediaShareContent

open class IdentityStorage

open class SeltaRiaFilter
