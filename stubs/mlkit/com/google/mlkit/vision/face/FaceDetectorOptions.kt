// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection; not served): the detector's
// modes. The stand-in detector always places landmarks and ignores the other modes.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor() {
    class Builder {
        fun setPerformanceMode(performanceMode: Int): Builder = this
        fun setContourMode(contourMode: Int): Builder = this
        fun setClassificationMode(classificationMode: Int): Builder = this
        fun setLandmarkMode(landmarkMode: Int): Builder = this
        fun build(): FaceDetectorOptions = FaceDetectorOptions()
    }

    companion object {
        const val PERFORMANCE_MODE_ACCURATE = 2
        const val CONTOUR_MODE_ALL = 2
        const val CLASSIFICATION_MODE_ALL = 2
        const val LANDMARK_MODE_ALL = 2
    }
}
