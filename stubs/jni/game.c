/*
 * Stand-in for the native game engine: a host library that implements the OpMain natives that
 * are called and prints each call with its argument through Java's System.out.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_melnonor_OpMain_coinsReward(JNIEnv *env, jclass cls, jint value)
{
    char text[48];
    snprintf(text, sizeof text, "native coinsReward %d", (int) value);
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_melnonor_OpMain_exitApp(JNIEnv *env, jclass cls)
{
    say(env, "native exitApp");
}
