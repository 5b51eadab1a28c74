// Stand-in for ML Kit's FaceDetection entry point (com.google.mlkit:face-detection; not served).
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector()
}
