/*
 * Stand-in for the device's GPU: there is no OpenGL ES under Robolectric, so this shadow answers
 * libGDX's GL 2.0 check in the device's place; the rest of the Android backend runs as it is.
 */
package com.brivolix.galaxyAttack;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
