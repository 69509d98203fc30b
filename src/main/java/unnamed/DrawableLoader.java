package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads {@link Drawable Drawables} from resource ids, trying a themed loader first and
 * falling back to the framework loader.
 */
public final class DrawableLoader {

  /**
   * Shared across threads; nothing in this class sets it back to true once cleared.
   */
  public static volatile boolean useVectorResources = true;

  public static Drawable loadDrawableWithContext(Context ourContext, Context packageContext,
      int id) {
    return loadDrawableImpl(ourContext, packageContext, id, null);
  }

  public static Drawable loadFrameworkDrawable(Context packageContext,
      int id, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(packageContext.getResources(), id, theme);
  }

  public static Drawable loadAppCompatDrawable(Context packageContext,
      int id, Resources.Theme theme) {
    // With a theme, a wrapping context carries it; otherwise the package context is used
    // unchanged.
    Context themeContext = theme != null ? new ContextThemeWrapper(packageContext, theme)
        : packageContext;
    return AppCompatResources.getDrawable(themeContext, id);
  }

  public static Drawable loadDrawable(Context context,
      int id, Resources.Theme theme) {
    return loadDrawableImpl(context, context, id, theme);
  }

  /**
   * Order: themed loader, then for another package's IllegalStateException ContextCompat.getDrawable, else the
   * framework loader.
   */
  public static Drawable loadDrawableImpl(Context ourContext, Context packageContext,
      int id, Resources.Theme theme) {
    try {
      if (useVectorResources) {
        return loadAppCompatDrawable(packageContext, id, theme);
      }
    } catch (NoClassDefFoundError e) {
      // The themed loader is unavailable; stop trying it.
      useVectorResources = false;
    } catch (IllegalStateException e) {
      // Same package: the exception is rethrown, not hidden by a fallback.
      if (ourContext.getPackageName().equals(packageContext.getPackageName())) {
        throw e;
      }
      // Resource of another package: load it through that package's context.
      return ContextCompat.getDrawable(packageContext, id);
    } catch (Resources.NotFoundException e) {
      // Fall back to the framework loader below.
    }

    // Without a theme the package context's own theme is used.
    return loadFrameworkDrawable(packageContext, id, theme != null ? theme :
        packageContext.getTheme());
  }
}
