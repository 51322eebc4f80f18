package com.qihoo.jiasdk.util;

/**
 * The sound file's name for CryptoUtils.
 */
public class CryptUtil extends CryptoUtils {
}
