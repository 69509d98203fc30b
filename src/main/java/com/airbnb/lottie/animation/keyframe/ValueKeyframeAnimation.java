/*
 * Animates DocumentData keyframes by holding each keyframe's start value, so the value steps from
 * one keyframe to the next instead of blending.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ValueKeyframeAnimation extends KeyframeAnimation<DocumentData> {
  public ValueKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    // keyframeProgress is ignored, so there is no interpolation.
    return keyframe.startValue;
  }
}
