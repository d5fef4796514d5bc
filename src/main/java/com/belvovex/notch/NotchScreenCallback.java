/*
 * Callback that hands back one NotchScreenInfo, a mutable holder that pairs a flag for whether a
 * notch exists with a list of rectangles for the notch area.
 */
package com.belvovex.notch;

import android.graphics.Rect;

import java.util.List;

public interface NotchScreenCallback {
    void onResult(NotchScreenInfo notchScreenInfo);

    /**
     * Until the setters run, hasNotch is false and notchRects is null; getNotchRects returns the
     * stored list reference itself.
     */
    class NotchScreenInfo{
        private boolean hasNotch;
        private List<Rect> notchRects;

        public boolean isHasNotch() {
            return hasNotch;
        }

        public void setHasNotch(boolean hasNotch) {
            this.hasNotch = hasNotch;
        }

        public List<Rect> getNotchRects() {
            return notchRects;
        }

        public void setNotchRects(List<Rect> notchRects) {
            this.notchRects = notchRects;
        }
    }
}
