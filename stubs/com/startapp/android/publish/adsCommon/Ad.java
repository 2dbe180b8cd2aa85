/*
 * Stand-in for the StartApp SDK's Ad, written for this project: what the listeners are told about.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
