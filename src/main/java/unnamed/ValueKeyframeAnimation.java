package unnamed;

import java.util.List;

public class ValueKeyframeAnimation extends _l<nm> {
  public ValueKeyframeAnimation(List<so<nm>> keyframes) {
    super(keyframes);
  }

  @Override
  public nm a(so<nm> keyframe, float keyframeProgress) {
    return keyframe.b;
  }
}
