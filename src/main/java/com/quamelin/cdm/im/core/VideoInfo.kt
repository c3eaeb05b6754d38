/*
 * Mutable holder for one video frame's bytes with its rotation, width and height.
 */
package com.quamelin.cdm.im.core

internal class VideoInfo {
    var videoRotation = 0
    var videoWidth = 0
    var videoHeight = 0
    var videoFrameData = byteArrayOf()
}
