/*
 * Abstract libGDX Game base adding a static flag, false until some code sets it.
 */
package com.brivolix.utils.zlibgdx;

import com.badlogic.gdx.Game;

public abstract class ZGame extends Game {
    public static boolean encryption_switch;
}
