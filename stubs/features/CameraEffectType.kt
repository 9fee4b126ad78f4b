// Stand-in for the sharing SDK's minified camera effect feature.
package features

import modes.ShareMode

enum class CameraEffectType : ShareMode {
    SHARE_CAMERA_EFFECT,
}
