package com.qihoo.jiasdk.util;

/**
 * The log classes read the SDK's context under this name; it is the same field as SdkContext's.
 */
public class AppContext extends SdkContext {
}
