// Stand-in for the animation library's frame info (lottie's LottieFrameInfo, whose fields are set
// through one call there): the frames, values and progress of one keyframe step.
package keyframe

class FrameInfo {
    var startFrame = 0f
    var endFrame = 0f
    var startValue: Any? = null
    var endValue: Any? = null
    var linearProgress = 0f
    var interpolatedProgress = 0f
    var overallProgress = 0f
}
