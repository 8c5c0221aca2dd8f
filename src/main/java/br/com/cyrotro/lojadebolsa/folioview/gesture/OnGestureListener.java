/*
 * Lets a web view take part in the folio view's gestures. Returning true from onDown or
 * onSingleTapConfirmed stops FolioViewGestureListener offering the event to web views below.
 * allowScroll may change a fling's delta before it goes to navigation.
 */
package br.com.cyrotro.lojadebolsa.folioview.gesture;

import android.view.MotionEvent;

public interface OnGestureListener {
    boolean onDown(MotionEvent e);

    boolean onSingleTapConfirmed(MotionEvent e);

    Vector2D allowScroll(Vector2D delta);

    /**
     * Claims no event and passes the delta through unchanged; extend it to override only what a
     * view needs.
     */
    class SimpleOnGestureListener implements OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public Vector2D allowScroll(Vector2D delta) {
            return delta;
        }
    }

    class Vector2D {
        public int x;
        public int y;

        public Vector2D(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
