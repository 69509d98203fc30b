/*
 * A View that draws one bitmap through its own Matrix and changes that matrix from touches: one
 * finger moves it and two fingers scale it about their midpoint. The bitmap is centred once the
 * view has a size, whether the bitmap or the size arrives first. When selected it outlines the
 * mapped bitmap bounds and draws a delete control on their top-left corner; a down inside that
 * control asks the OperationListener to delete, and a down on the picture asks it to select this
 * view. Touches outside the picture are not consumed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the picture: its bitmap, centred at first, that one finger drags and two fingers
 * scale. When selected it shows a frame and a delete control at the picture's top-left corner.
 */
public class StickerView extends View {

    /** What a touch asks of the editor: to delete this sticker, or to make it the active one. */
    public interface OperationListener {
        void onDelete();

        void onSelect(StickerView stickerView);
    }

    /**
     * Null until an image is set; drawing and touch handling both do nothing while it is null.
     */
    public Bitmap bitmap;
    /**
     * Maps bitmap coordinates to view coordinates; moves and pinches are added to it, so it holds
     * the sum of all of them.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Set once centring has happened, so later size changes do not undo the user's moves.
     */
    public boolean centred;
    public boolean selectedState;
    public OperationListener operationListener;
    /**
     * Radius in pixels of the delete circle, also used to size the frame stroke and the cross.
     */
    public final float deleteRadius;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last finger position for dragging and last finger spacing for pinching, both in view
     * coordinates.
     */
    public float lastX, lastY, lastDistance;

    public StickerView(Context context) {
        super(context);
        // 12 dp, e.g. 24 px at density 2.0, which gives a 6 px frame stroke on the next lines.
        deleteRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(deleteRadius / 4);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        deletePaint.setStrokeWidth(deleteRadius / 4);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Reset so that a new bitmap is centred again instead of keeping the old placement.
        centred = false;
        centre();
        invalidate();
    }

    public void setSelectedState(boolean selected) {
        selectedState = selected;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    /** Puts the picture in the middle of the view once both have a size. */
    public void centre() {
        // Without a bitmap or a laid-out size, centring waits for onSizeChanged or the next
        // setBitmap to call it again.
        if (centred || bitmap == null || getWidth() == 0) {
            return;
        }
        // E.g. a 100×50 bitmap in a 400×300 view is moved to (150, 125); setTranslate also drops
        // any earlier scale.
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        centred = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Covers the case where the bitmap was set before layout gave the view its size.
        centre();
    }

    /** The picture's bounds on the view, as moved and scaled. */
    public RectF mappedBounds() {
        // Requires a bitmap; with none this throws, which is why onDraw and onTouchEvent check for
        // null first.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // A null paint draws the bitmap without filtering.
        canvas.drawBitmap(bitmap, matrix, null);
        if (selectedState) {
            RectF bounds = mappedBounds();
            canvas.drawRect(bounds, framePaint);
            float r = deleteRadius;
            // The circle is centred on the corner itself, so half of it lies outside the picture.
            canvas.drawCircle(bounds.left, bounds.top, r, deletePaint);
            canvas.drawLine(bounds.left - r / 2, bounds.top - r / 2, bounds.left + r / 2, bounds.top + r / 2, framePaint);
            canvas.drawLine(bounds.left + r / 2, bounds.top - r / 2, bounds.left - r / 2, bounds.top + r / 2, framePaint);
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the down also means no later events of that gesture reach this view.
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF bounds = mappedBounds();
                float x = event.getX(), y = event.getY();
                // Checked before the bounds test because the outer half of the delete circle lies
                // outside the picture; a distance equal to the radius still counts as a hit.
                if (selectedState && Math.hypot(x - bounds.left, y - bounds.top) <= deleteRadius) {
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (!bounds.contains(x, y)) {
                    // A touch beside the picture goes on to whatever lies below.
                    return false;
                }
                // Selection is requested on every down on the picture, even when this sticker is
                // already selected.
                if (operationListener != null) {
                    operationListener.onSelect(this);
                }
                lastX = x;
                lastY = y;
                return true;
            // A second finger starts a pinch, so its base spacing is taken here; only pointers 0
            // and 1 are measured.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    // A zero spacing, e.g. two pointers reported at the same point, would divide
                    // by zero, so that step is skipped and only the spacing is stored.
                    if (lastDistance > 0) {
                        // A factor relative to the last move, so steps multiply: spacing going
                        // from 100 to 120 px scales by 1.2 on top of whatever scale is already in
                        // the matrix.
                        float scale = distance / lastDistance;
                        // Scaling about the fingers' midpoint keeps the point between them fixed
                        // on screen.
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastDistance = distance;
                } else {
                    // getX and getY read pointer index 0, so only the first finger drives a drag.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays carries the drag on from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                // If the first finger lifts, index 1 is kept; its position becomes the drag base
                // so the next one-finger move does not jump by the gap between the two fingers.
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                return true;
            default:
                // Other actions, including the final up, are consumed so the gesture stays with
                // this view.
                return true;
        }
    }
}
