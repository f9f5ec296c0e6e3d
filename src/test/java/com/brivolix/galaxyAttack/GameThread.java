package com.brivolix.galaxyAttack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;

/** Runs what was posted with Gdx.app.postRunnable, in the place of the render thread that Robolectric lacks. */
final class GameThread {
    static void runPosted() {
        Array<Runnable> runnables = ((AndroidApplication) Gdx.app).getRunnables();
        Array<Runnable> posted = new Array<>();
        synchronized (runnables) {
            posted.addAll(runnables);
            runnables.clear();
        }
        for (Runnable runnable : posted) {
            runnable.run();
        }
    }
}
