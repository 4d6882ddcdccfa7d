/*
 * Classifies a bitmap with a TensorFlow Lite model read from assets. At construction, it loads the
 * model bytes into a direct native-order buffer and reads one label per non-blank line.
 * recognizeImage scales the image to an inputSize square and packs each pixel as three floats in
 * 0..1. It then runs the interpreter into one score per label and returns every label with its
 * score, highest first.
 */
package com.ixnonor.plantidentify.ui.plant

import android.content.res.AssetManager
import android.graphics.Bitmap
import org.tensorflow.lite.Interpreter
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * On-device image classifier: loads the model and its labels from assets, scales the bitmap to
 * the model's input size, runs it and returns the labels ordered by confidence.
 */
class Classifier(assets: AssetManager, modelPath: String, labelPath: String, private val inputSize: Int) {

    data class Recognition(val id: String, val title: String?, val confidence: Float)

    private val interpreter: Interpreter
    private val labels: List<String>

    init {
        val model = assets.open(modelPath).use { it.readBytes() }
        // The buffer is rewound because put leaves its position at the end, and the interpreter
        // needs to read from the start.
        interpreter = Interpreter(ByteBuffer.allocateDirect(model.size).order(ByteOrder.nativeOrder()).put(model).apply { rewind() })
        // Blank lines are dropped so that label index i matches output score i.
        labels = assets.open(labelPath).bufferedReader().readLines().filter { it.isNotBlank() }
    }

    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        val scaled = Bitmap.createScaledBitmap(bitmap, inputSize, inputSize, false)
        // Four bytes per float and three channels per pixel: an inputSize of 224 needs 224*224*3*4
        // = 602112 bytes.
        val input = ByteBuffer.allocateDirect(4 * inputSize * inputSize * 3).order(ByteOrder.nativeOrder())
        val pixels = IntArray(inputSize * inputSize)
        scaled.getPixels(pixels, 0, inputSize, 0, 0, inputSize, inputSize)
        for (pixel in pixels) {
            // Red, green and blue are taken from the ARGB int and alpha is ignored. A red byte of
            // 0xFF gives 1.0, and 0x80 gives about 0.502.
            input.putFloat(((pixel shr 16) and 0xFF) / 255f)
            input.putFloat(((pixel shr 8) and 0xFF) / 255f)
            input.putFloat((pixel and 0xFF) / 255f)
        }
        val output = arrayOf(FloatArray(labels.size))
        interpreter.run(input, output)
        // The id is the label's index as text, so it stays the same after sorting.
        return labels.indices.map { Recognition(it.toString(), labels[it], output[0][it]) }
            .sortedByDescending { it.confidence }
    }
}
