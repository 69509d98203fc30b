/*
 * Holds static helpers that compute the padding around a shadowed rounded shape from its maximum
 * shadow size and corner radius.
 */
package unnamed;

import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class RoundedCornerDrawable extends DrawableWrapper {

  public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

  protected RoundedCornerDrawable() {
    super(null);
  }

  public final void setMaxElevation(float maxElevation) {
    throw null;
  }

  public void setShadowSize(float compatShadowSize, float maxShadowSize) {
    throw null;
  }

  public float getCornerRadius() {
    throw null;
  }

  public void setCornerRadius(float corner) {
    throw null;
  }

  @Override
  public boolean getPadding(Rect rect) {
    throw null;
  }

  public static float calculateVerticalPadding(float maxShadowSize,
      float cornerR, boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      // Adds the part of the radius outside the arc's 45 degree point. Since 1 - cos 45° ≈ 0.293,
      // shadow 4 and radius 10 give 4 + 2.93 = 6.93.
      return (float) (maxShadowSize + (1 - COS_45_DEGREES) * cornerR);
    } else {
      return maxShadowSize;
    }
  }

  public static float calculateHorizontalPadding(float maxShadowSize,
      float cornerR, boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      // Horizontal padding uses 1.5 times the shadow size. Shadow 4 and radius 10 give 6 + 2.93 =
      // 8.93, or 6 without corner padding.
      return (float) (maxShadowSize * 1.5f + (1 - COS_45_DEGREES) * cornerR);
    } else {
      return 1.5f * maxShadowSize;
    }
  }
}
