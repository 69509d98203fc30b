/*
 * A layer that paints nothing: drawLayer is empty, and getBounds always ends with a zero
 * rectangle.
 */
package com.airbnb.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/**
 * A layer that draws nothing and reports empty bounds.
 */
public class EmptyContentLayer extends BaseLayer {
  public EmptyContentLayer(LottieDrawable lottieComposition, Layer layerModel) {
    super(lottieComposition, layerModel);
  }

  @Override public void drawLayer(Canvas canvas, Matrix inverseTransform, int parentAlpha) {
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // This runs after the base call, so any bounds the base call wrote are overwritten with
    // 0,0,0,0.
    outBounds.set(0, 0, 0, 0);
  }
}
