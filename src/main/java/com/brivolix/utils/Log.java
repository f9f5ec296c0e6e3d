/*
 * Sends tagged messages to the libGDX application logger, so Gdx.app must already be set.
 */
package com.brivolix.utils;

import com.badlogic.gdx.Gdx;

public class Log {
    public static void log(String tag, String message) {
        Gdx.app.log(tag, message);
    }
}
