/*
 * Payloads of the video component's events: each Detail class holds fields read from the player's
 * JSON message, and each Impl class wraps one as detail.
 */
package uts.sdk.modules.DCloudUniVideo

/**
 * Gson leaves a missing key null or zero, even in a non-null field, so {"fullScreen":false} yields
 * a null direction.
 */
data class UniVideoFullScreenChangeEventDetail(val fullScreen: Boolean, val direction: String)
data class UniVideoFullScreenClickEventDetail(val screenX: Double, val screenY: Double, val screenWidth: Double, val screenHeight: Double)
data class UniVideoControlsToggleEventDetail(val show: Boolean)
data class UniVideoTimeUpdateEventDetail(val currentTime: Double, val duration: Double)
/**
 * Equality compares errCode by boxed type, so Int 100001 differs from Double 100001.0.
 */
data class VideoErrorImpl(val errCode: Number)
data class UniVideoFullScreenChangeEventImpl(val detail: UniVideoFullScreenChangeEventDetail)
data class UniVideoFullScreenClickEventImpl(val detail: UniVideoFullScreenClickEventDetail)
data class UniVideoControlsToggleEventImpl(val detail: UniVideoControlsToggleEventDetail)
data class UniVideoErrorEventImpl(val detail: VideoErrorImpl)
data class UniVideoTimeUpdateEventImpl(val detail: UniVideoTimeUpdateEventDetail)
