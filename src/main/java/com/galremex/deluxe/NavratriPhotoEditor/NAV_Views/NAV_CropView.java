package com.galremex.deluxe.NavratriPhotoEditor.NAV_Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo fitted to the view with a crop rectangle on it: a drag inside the rectangle moves
 * it, a drag from a corner resizes it. getCroppedBitmap gives the part of the photo inside it.
 */
public class NAV_CropView extends View {
    public Bitmap bitmap;
    /** Where the photo is drawn, and the crop rectangle, both in view coordinates. */
    public final RectF photoRect = new RectF();
    public final RectF cropRect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float handle;
    /** -1: no drag; 0: move; 1 to 4: the corner held (top-left, top-right, bottom-right, bottom-left). */
    public int dragMode = -1;
    public float lastX, lastY;

    public NAV_CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 24 * context.getResources().getDisplayMetrics().density;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits the photo to the view and starts the crop rectangle a tenth inside it. */
    public void fit() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        photoRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        cropRect.set(photoRect);
        cropRect.inset(w / 10, h / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, photoRect, null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(photoRect.left, photoRect.top, photoRect.right, cropRect.top, paint);
        canvas.drawRect(photoRect.left, cropRect.bottom, photoRect.right, photoRect.bottom, paint);
        canvas.drawRect(photoRect.left, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, photoRect.right, cropRect.bottom, paint);
        paint.setColor(Color.WHITE);
        for (float[] corner : corners()) {
            canvas.drawCircle(corner[0], corner[1], handle / 3, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handle / 8);
        canvas.drawRect(cropRect, paint);
    }

    private float[][] corners() {
        return new float[][]{{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = cropRect.contains(x, y) ? 0 : -1;
                float[][] corners = corners();
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= handle) {
                        dragMode = i + 1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                invalidate();
                break;
            default:
                dragMode = -1;
                break;
        }
        lastX = x;
        lastY = y;
        return dragMode != -1;
    }

    /** Moves the rectangle or its held corner, keeping it on the photo and at least a handle wide. */
    public void drag(float dx, float dy) {
        if (dragMode == 0) {
            dx = Math.max(photoRect.left - cropRect.left, Math.min(photoRect.right - cropRect.right, dx));
            dy = Math.max(photoRect.top - cropRect.top, Math.min(photoRect.bottom - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        if (dragMode == 1 || dragMode == 4) {
            cropRect.left = Math.max(photoRect.left, Math.min(cropRect.right - handle, cropRect.left + dx));
        } else if (dragMode == 2 || dragMode == 3) {
            cropRect.right = Math.min(photoRect.right, Math.max(cropRect.left + handle, cropRect.right + dx));
        }
        if (dragMode == 1 || dragMode == 2) {
            cropRect.top = Math.max(photoRect.top, Math.min(cropRect.bottom - handle, cropRect.top + dy));
        } else if (dragMode == 3 || dragMode == 4) {
            cropRect.bottom = Math.min(photoRect.bottom, Math.max(cropRect.top + handle, cropRect.bottom + dy));
        }
    }

    /** The part of the photo inside the crop rectangle, in the photo's own pixels. */
    public Bitmap getCroppedBitmap() {
        float scale = bitmap.getWidth() / photoRect.width();
        int left = Math.round((cropRect.left - photoRect.left) * scale);
        int top = Math.round((cropRect.top - photoRect.top) * scale);
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }
}
