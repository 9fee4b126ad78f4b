// Stand-in for the sharing SDK's minified share dialog features, one per kind of content.
package features

import modes.ShareMode

enum class ShareDialogType : ShareMode {
    SHARE_DIALOG,
    PHOTOS,
    VIDEO,
    MULTIMEDIA,
}
