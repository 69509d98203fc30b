package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves and scales the view it is set on while enabled: one finger drags it, two fingers pinch
 * it. Points are taken in the parent's coordinates, so that the view's own movement does not
 * feed back into the gesture.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public boolean enabled;
    public float lastX, lastY, lastDistance;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private static float[] inParent(View view, MotionEvent event, int index) {
        float[] point = {event.getX(index), event.getY(index)};
        view.getMatrix().mapPoints(point);
        point[0] += view.getLeft();
        point[1] += view.getTop();
        return point;
    }

    private static float distance(View view, MotionEvent event) {
        float[] a = inParent(view, event, 0), b = inParent(view, event, 1);
        return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                // The finger that stays (the only one, at a down) carries the drag on.
                int stays = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
                float[] point = inParent(view, event, stays);
                lastX = point[0];
                lastY = point[1];
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(view, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float distance = distance(view, event);
                    if (lastDistance > 0) {
                        float scale = view.getScaleX() * distance / lastDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    lastDistance = distance;
                } else {
                    float[] point = inParent(view, event, 0);
                    view.setTranslationX(view.getTranslationX() + point[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + point[1] - lastY);
                    lastX = point[0];
                    lastY = point[1];
                }
                break;
            default:
                break;
        }
        return true;
    }
}
