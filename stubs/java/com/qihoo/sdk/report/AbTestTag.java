/*
 * Stand-in for the analytics SDK's A/B test groups.
 */
package com.qihoo.sdk.report;

public enum AbTestTag {
    A, B
}
