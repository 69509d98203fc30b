package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A layer that draws nothing and reports empty bounds.
 */
public class EmptyContentLayer extends cn {
  public EmptyContentLayer(gl lottieComposition, gn layerModel) {
    super(lottieComposition, layerModel);
  }

  /**
   * Draws nothing on purpose.
   */
  @Override public void b(Canvas canvas, Matrix inverseTransform, int parentAlpha) {
  }

  @Override public void a(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Super still runs first, but the bounds reported are always empty.
    super.a(outBounds, parentMatrix, applyParents);
    outBounds.set(0, 0, 0, 0);
  }
}
