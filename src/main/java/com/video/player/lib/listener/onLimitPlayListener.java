/*
 * Empty class with no fields or methods, so instances carry no behavior.
 */
package com.video.player.lib.listener;

public class onLimitPlayListener {
}
