/*
 * Stand-in fuer die native Bibliothek ServiceUSB des fischertechnik USB-Interfaces.
 * Es ist kein Interface angeschlossen: Eingang, EX und EY liefern 0; der Ausgang
 * liefert den zuletzt gesetzten Wert (0 bis 255) zurueck.
 * Wird beim Bauen mit gcc zu target/libServiceUSB.so uebersetzt (siehe pom.xml).
 */
#include <jni.h>

static unsigned char ausgang = 0;

JNIEXPORT jint JNICALL Java_JNIWrapper_ServiceUSBGetInputValue_1method(JNIEnv *env, jobject obj, jint inDeviceIdentifier) {
    return 0;
}

JNIEXPORT jint JNICALL Java_JNIWrapper_ServiceUSBGetEXValue_1method(JNIEnv *env, jobject obj, jint inDeviceIdentifier) {
    return 0;
}

JNIEXPORT jint JNICALL Java_JNIWrapper_ServiceUSBGetEYValue_1method(JNIEnv *env, jobject obj, jint inDeviceIdentifier) {
    return 0;
}

JNIEXPORT void JNICALL Java_JNIWrapper_ServiceUSBSetOutputValue_1method(JNIEnv *env, jobject obj, jbyte byValue, jint inDeviceIdentifier, jlong timeout) {
    ausgang = (unsigned char) byValue;
}

JNIEXPORT jint JNICALL Java_JNIWrapper_ServiceUSBGetOutputValue_1method(JNIEnv *env, jobject obj, jint inDeviceIdentifier) {
    return ausgang;
}
