/*
 * Keeps encoders by data class and returns the first registered one whose class is the requested
 * class or a supertype of it. Both methods synchronize on the registry.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
  public final List<Entry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void register(Class<Z> dataClass, Encoder<Z> encoder) {
    encoders.add(new Entry<>(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z> Encoder<Z> getEncoder(Class<Z> dataClass) {
    int size = encoders.size();
    // Searches in registration order, so an encoder for Object registered early wins over a later,
    // more specific one. Returns null when nothing matches.
    for (int i = 0; i < size; i++) {
      Entry<?> entry = encoders.get(i);
      if (entry.handles(dataClass)) {
        return (Encoder<Z>) entry.encoder;
      }
    }

    return null;
  }

  private static final class Entry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public Entry(Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
