/*
 * Stand-in for the native configuration library that TivoTvConfig loads (partner_tvConfigLibName).
 * The real library is not available; this one holds no product secret. It serves the two passwords
 * of the project's own placeholder client keystore, res/raw/stream_config: the store password
 * (getPhoneBasicChannel) and the key password (getDefaultChannelLineUp).
 */
#include <jni.h>

static int initialized = 0;

JNIEXPORT jint JNICALL Java_com_torvatro_android_utils_TivoTvConfig_init(JNIEnv *env, jclass cls, jobject context)
{
    initialized = 1;
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_torvatro_android_utils_TivoTvConfig_getPhoneBasicChannel(JNIEnv *env, jclass cls)
{
    return initialized ? (*env)->NewStringUTF(env, "standin-store") : NULL;
}

JNIEXPORT jstring JNICALL Java_com_torvatro_android_utils_TivoTvConfig_getDefaultChannelLineUp(JNIEnv *env, jclass cls)
{
    return initialized ? (*env)->NewStringUTF(env, "standin-store") : NULL;
}
