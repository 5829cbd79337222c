/*
 * Plain stand-in for the ad network's SDK: there is no ad service here.
 */
package com.facebook.ads;

/**
 * This class has no members, unlike the SDK's AdError, which carries an error code and message.
 */
public class AdError {
}
