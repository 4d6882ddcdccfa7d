// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite; the served package carries only
// Android native libraries, which do not load here): only the members the app calls. This is a
// plain stand-in: it does not run the model. It scores each label from the input image's mean
// colour, deterministically, so the same picture always gives the same ranking.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class Interpreter implements AutoCloseable {
    private ByteBuffer model;

    /** Takes the model (e.g. a MappedByteBuffer of the .tflite file); its content is not used. */
    public Interpreter(ByteBuffer model) {
        if (model == null) {
            throw new IllegalArgumentException("Model buffer must not be null");
        }
        this.model = model;
    }

    /**
     * input: a ByteBuffer of float pixels in R, G, B order (e.g. 1x224x224x3), read from position 0
     * to its limit. output: float[1][labelCount], filled with scores that sum to 1.
     *
     * Each label i gets a colour of its own (hue i/labelCount on the colour wheel); its score falls
     * with the distance between that colour and the image's mean colour (scaled to 0..1 by the
     * input's own value range), then the scores are normalised (softmax).
     */
    public void run(Object input, Object output) {
        if (model == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        if (!(input instanceof ByteBuffer)) {
            throw new IllegalArgumentException("Input must be a ByteBuffer of floats");
        }
        if (!(output instanceof float[][]) || ((float[][]) output).length == 0) {
            throw new IllegalArgumentException("Output must be float[1][labelCount]");
        }
        ByteBuffer bytes = ((ByteBuffer) input).duplicate().order(((ByteBuffer) input).order());
        bytes.position(0);
        FloatBuffer floats = bytes.asFloatBuffer();
        int pixels = floats.remaining() / 3;
        if (pixels == 0) {
            throw new IllegalArgumentException("Input holds no pixels");
        }
        double[] sum = new double[3];
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (int p = 0; p < pixels; p++) {
            for (int c = 0; c < 3; c++) {
                double v = floats.get(p * 3 + c);
                sum[c] += v;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        double range = max - min;
        double[] mean = new double[3];
        for (int c = 0; c < 3; c++) {
            mean[c] = range > 0 ? (sum[c] / pixels - min) / range : 0.5;
        }

        float[] scores = ((float[][]) output)[0];
        int labels = scores.length;
        double[] logits = new double[labels];
        double best = -Double.MAX_VALUE;
        for (int i = 0; i < labels; i++) {
            double[] colour = hueColour((double) i / labels);
            double distance = 0;
            for (int c = 0; c < 3; c++) {
                distance += (mean[c] - colour[c]) * (mean[c] - colour[c]);
            }
            logits[i] = -distance / 0.05;
            best = Math.max(best, logits[i]);
        }
        double total = 0;
        for (int i = 0; i < labels; i++) {
            logits[i] = Math.exp(logits[i] - best);
            total += logits[i];
        }
        for (int i = 0; i < labels; i++) {
            scores[i] = (float) (logits[i] / total);
        }
    }

    /** Releases the model; run may not be called afterwards. */
    @Override
    public void close() {
        model = null;
    }

    /** A mid-saturation, mid-brightness RGB colour (0..1) of the given hue (0..1). */
    private static double[] hueColour(double hue) {
        double saturation = 0.6;
        double value = 0.6;
        double h = hue * 6;
        int sector = (int) Math.floor(h) % 6;
        double f = h - Math.floor(h);
        double p = value * (1 - saturation);
        double q = value * (1 - saturation * f);
        double t = value * (1 - saturation * (1 - f));
        switch (sector) {
            case 0: return new double[] {value, t, p};
            case 1: return new double[] {q, value, p};
            case 2: return new double[] {p, value, t};
            case 3: return new double[] {p, q, value};
            case 4: return new double[] {t, p, value};
            default: return new double[] {value, p, q};
        }
    }
}
