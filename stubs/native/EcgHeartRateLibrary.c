/*
 * Stand-in for libEcgHeartRateLibrary, the native filter of heartrate.tools.EcgFilterTools
 * (the maker's library can't be had). Plain real-time ECG filters at 500 samples/s, on
 * interleaved 16-bit samples (sample i of channel c at i * channelCount + c), in place:
 *   baseline  - first-order high-pass at 0.5 Hz (removes baseline drift),
 *   50 Hz     - biquad notch at 50 Hz (power-line interference),
 *   muscle    - biquad Butterworth low-pass at 25 Hz or 35 Hz (muscle noise), or off.
 * Filter state is kept per channel between calls; initFilter resets it and turns every filter off.
 */
#include <jni.h>
#include <math.h>
#include <string.h>

#define SAMPLE_RATE 500.0
#define MAX_CHANNELS 18

typedef struct { double b0, b1, b2, a1, a2; } Biquad;
typedef struct { double x1, x2, y1, y2; } BiquadState;

static int baseOn, notchOn, lowPassOn;
static Biquad notch, lowPass;
static BiquadState notchState[MAX_CHANNELS], lowPassState[MAX_CHANNELS];
static double baseX1[MAX_CHANNELS], baseY1[MAX_CHANNELS];
static int baseStarted[MAX_CHANNELS];
static const double baseAlpha = 1.0 / (1.0 + 2.0 * M_PI * 0.5 / SAMPLE_RATE);

static void designLowPass(double cutoff) {
    double w0 = 2.0 * M_PI * cutoff / SAMPLE_RATE, alpha = sin(w0) / (2.0 * M_SQRT1_2), c = cos(w0);
    double a0 = 1.0 + alpha;
    lowPass.b0 = (1.0 - c) / 2.0 / a0;
    lowPass.b1 = (1.0 - c) / a0;
    lowPass.b2 = (1.0 - c) / 2.0 / a0;
    lowPass.a1 = -2.0 * c / a0;
    lowPass.a2 = (1.0 - alpha) / a0;
    memset(lowPassState, 0, sizeof(lowPassState));
}

static void designNotch(double frequency, double q) {
    double w0 = 2.0 * M_PI * frequency / SAMPLE_RATE, alpha = sin(w0) / (2.0 * q), c = cos(w0);
    double a0 = 1.0 + alpha;
    notch.b0 = 1.0 / a0;
    notch.b1 = -2.0 * c / a0;
    notch.b2 = 1.0 / a0;
    notch.a1 = -2.0 * c / a0;
    notch.a2 = (1.0 - alpha) / a0;
    memset(notchState, 0, sizeof(notchState));
}

static double runBiquad(const Biquad *f, BiquadState *s, double x) {
    double y = f->b0 * x + f->b1 * s->x1 + f->b2 * s->x2 - f->a1 * s->y1 - f->a2 * s->y2;
    s->x2 = s->x1; s->x1 = x;
    s->y2 = s->y1; s->y1 = y;
    return y;
}

static void resetBase(void) {
    memset(baseStarted, 0, sizeof(baseStarted));
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_initFilter(JNIEnv *env, jobject self) {
    baseOn = notchOn = lowPassOn = 0;
    resetBase();
    designNotch(50.0, 10.0);
    designLowPass(35.0);
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_filterRealTime(JNIEnv *env, jobject self,
        jshortArray data, jint datalen, jint channelCount) {
    if (data == NULL || channelCount <= 0 || channelCount > MAX_CHANNELS || datalen <= 0) {
        return;
    }
    jsize length = (*env)->GetArrayLength(env, data);
    if ((jlong) datalen * channelCount > length) {
        datalen = length / channelCount;
    }
    jshort *samples = (*env)->GetShortArrayElements(env, data, NULL);
    if (samples == NULL) {
        return;
    }
    for (jint i = 0; i < datalen; i++) {
        for (jint c = 0; c < channelCount; c++) {
            double x = samples[i * channelCount + c];
            if (baseOn) {
                if (!baseStarted[c]) {
                    baseStarted[c] = 1;
                    baseX1[c] = x;
                    baseY1[c] = 0.0;
                }
                double y = baseAlpha * (baseY1[c] + x - baseX1[c]);
                baseX1[c] = x;
                baseY1[c] = y;
                x = y;
            }
            if (notchOn) {
                x = runBiquad(&notch, &notchState[c], x);
            }
            if (lowPassOn) {
                x = runBiquad(&lowPass, &lowPassState[c], x);
            }
            if (x > 32767.0) x = 32767.0;
            if (x < -32768.0) x = -32768.0;
            samples[i * channelCount + c] = (jshort) lrint(x);
        }
    }
    (*env)->ReleaseShortArrayElements(env, data, samples, 0);
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_setFilter25HzOn(JNIEnv *env, jobject self) {
    designLowPass(25.0);
    lowPassOn = 1;
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_setFilter35HzOn(JNIEnv *env, jobject self) {
    designLowPass(35.0);
    lowPassOn = 1;
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_setFilterMuscleOff(JNIEnv *env, jobject self) {
    lowPassOn = 0;
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_setFilter50HzOn(JNIEnv *env, jobject self) {
    if (!notchOn) {
        designNotch(50.0, 10.0);
    }
    notchOn = 1;
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_setFilter50HzOff(JNIEnv *env, jobject self) {
    notchOn = 0;
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_setFilterBaseOn(JNIEnv *env, jobject self) {
    if (!baseOn) {
        resetBase();
    }
    baseOn = 1;
}

JNIEXPORT void JNICALL Java_heartrate_tools_EcgFilterTools_setFilterBaseOff(JNIEnv *env, jobject self) {
    baseOn = 0;
}
