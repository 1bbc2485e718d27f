package com.nornedex.app.player.mode;

import com.nornedex.app.util.Prefs;

import java.util.Random;

/**
 * The play mode of the music service, kept in the preferences: 0 plays the list in order and
 * wraps, 1 repeats the current track, 2 shuffles.
 */
public class PlayModeHolder {
    public static final int MODE_LOOP = 0;
    public static final int MODE_REPEAT_ONE = 1;
    public static final int MODE_SHUFFLE = 2;

    public static class PlayModeManager {
        private static final Random random = new Random();

        public static int getPlayMode() {
            return Prefs.getPlayMode();
        }

        public static void setPlayMode(int mode) {
            Prefs.setPlayMode(mode);
        }

        /** Moves to the next mode (loop, repeat one, shuffle, loop ...) and returns it. */
        public static int switchPlayMode() {
            int mode = (getPlayMode() + 1) % 3;
            setPlayMode(mode);
            return mode;
        }

        /**
         * Index after current in a list of size entries. auto is true when the track ended by
         * itself: only then does repeat-one stay on the same track. -1 for an empty list.
         */
        public static int getNextIndex(boolean auto, int size, int current) {
            if (size <= 0) return -1;
            int mode = getPlayMode();
            if (mode == MODE_REPEAT_ONE && auto && current >= 0 && current < size) return current;
            if (mode == MODE_SHUFFLE && size > 1) return randomOther(size, current);
            return current + 1 >= size ? 0 : current + 1;
        }

        /** Index before current; wraps to the last entry. -1 for an empty list. */
        public static int getPreviousIndex(int size, int current) {
            if (size <= 0) return -1;
            if (getPlayMode() == MODE_SHUFFLE && size > 1) return randomOther(size, current);
            return current - 1 < 0 ? size - 1 : current - 1;
        }

        private static int randomOther(int size, int current) {
            int next = random.nextInt(size - 1);
            return next >= current && current >= 0 ? next + 1 : next;
        }
    }
}
