/*
 * Declares an empty utility class with no fields or methods.
 */
package com.gd.androidshortvideo.utils;

public class LanguageUtil {
}
