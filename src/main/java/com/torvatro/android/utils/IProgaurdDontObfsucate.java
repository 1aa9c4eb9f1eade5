package com.torvatro.android.utils;

/**
 * IProgaurdDontObfsucate - it is used by proguard to determine which classes
 * not to obfuscate
 */
public interface IProgaurdDontObfsucate {

}
