// Stand-in for ML Kit's FaceLandmark (com.google.mlkit:face-detection; not served): a point of a face in
// upright image coordinates. LEFT_EYE and MOUTH_LEFT are the subject's left, seen on the image's right.
package com.google.mlkit.vision.face

import android.graphics.PointF

class FaceLandmark internal constructor(internal val landmarkType: Int, val position: PointF) {
    override fun toString() = "FaceLandmark(type=$landmarkType, position=$position)"

    companion object {
        const val LEFT_EYE = 4
        const val MOUTH_LEFT = 5
        const val RIGHT_EYE = 10
        const val MOUTH_RIGHT = 11
    }
}
