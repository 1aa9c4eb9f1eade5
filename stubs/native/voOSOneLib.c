/*
 * Stand-in for the player's native support library (voOSOneLib) that SsUtil and
 * NativeLibraryLoader load. The real library is not available. This one keeps nothing: init and
 * close succeed, and the white-box key data handed to setKBWData is taken and dropped.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_torvatro_android_utils_SsUtil_init(JNIEnv *env, jclass cls, jobject context)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_com_torvatro_android_utils_SsUtil_close(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_com_torvatro_android_utils_SsUtil_setKBWData(JNIEnv *env, jclass cls, jstring kbw)
{
    return 0;
}
