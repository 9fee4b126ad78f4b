// Stand-in for the sharing SDK's minified story feature.
package features

import modes.ShareMode

enum class StoryAssetType : ShareMode {
    SHARE_STORY_ASSET,
}
