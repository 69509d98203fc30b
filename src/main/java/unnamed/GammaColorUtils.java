package unnamed;

public class GammaColorUtils {

  // sRGB component to linear
  public static float toLinear(float c) {
    // Inputs are 0..1; e.g. 0.5 becomes about 0.214 in linear space.
    return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
  }

  // Linear component to sRGB
  public static float toSrgb(float c) {
    // The exponent is 1/2.4 at float precision; 0.214 returns to about 0.5.
    return c <= 0.0031308f ? c * 12.92f : (float) (1.055f * Math.pow(c, 0.4166666567325592) - 0.055f);
  }

  // Interpolates between two ARGB colors; alpha is blended directly,
  // the color channels are blended in linear space and converted back to sRGB.
  public static int blendColor(float percentage, int color1, int color2) {
    // Equal colors return unchanged, skipping the rounding of a round trip.
    if (color1 == color2) {
      return color1;
    }

    // Alpha is bits 24-31, then red, green, blue; inRed, inGreen and inBlue hold each color's
    // red, green, blue in linear space.
    float inAlpha1 = (float) (color1 >> 24 & 0xffL) / 255f;
    float inRed1 = toLinear((float) (color1 >> 16 & 0xffL) / 255f);
    float inGreen1 = toLinear((float) (color1 >> 8 & 0xffL) / 255f);
    float inBlue1 = toLinear((float) (color1 & 0xffL) / 255f);

    float inAlpha2 = (float) (color2 >> 24 & 0xffL) / 255f;
    float inRed2 = toLinear((float) (color2 >> 16 & 0xffL) / 255f);
    float inGreen2 = toLinear((float) (color2 >> 8 & 0xffL) / 255f);
    float inBlue2 = toLinear((float) (color2 & 0xffL) / 255f);

    // Alpha is blended without conversion; percentage 0 gives color1, 1 gives color2.
    float intermediateAlpha = inAlpha1 + percentage * (inAlpha2 - inAlpha1);
    float intermediateRed = inRed1 + percentage * (inRed2 - inRed1);
    float intermediateGreen = inGreen1 + percentage * (inGreen2 - inGreen1);
    float intermediateBlue = inBlue1 + percentage * (inBlue2 - inBlue1);

    intermediateRed = toSrgb(intermediateRed) * 255f;
    intermediateGreen = toSrgb(intermediateGreen) * 255f;
    intermediateBlue = toSrgb(intermediateBlue) * 255f;
    int backgroundColor =
        Math.round(intermediateAlpha * 255f) << 24 | Math.round(intermediateRed) << 16
            | Math.round(intermediateGreen) << 8 | Math.round(intermediateBlue);

    return backgroundColor;
  }
}
