/*
 * Declares a final class with no members.
 */
package com.qihoo.jiasdk.play.util;

public final class PlayUtils {
}
