/*
 * Base Glide fetcher that reads one asset path synchronously. loadData calls the subclass's
 * loadData, keeps the result in data, and reports it through the callback on the same thread.
 * cleanup later hands that stored result to closeData. Subclasses supply only the open and close
 * steps.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Fetches data from an {@link android.content.res.AssetManager}.
 */
public abstract class AssetFetcher<T> implements DataFetcher<T> {
  public final String path;
  public final AssetManager assetManager;
  public T data;

  public AssetFetcher(AssetManager assetManager, String path) {
    this.assetManager = assetManager;
    this.path = path;
  }

  /**
   * Nothing to cancel: loading finishes inside loadData before it returns.
   */
  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public void loadData(Priority priority, DataCallback<? super T> callback) {
    try {
      // On IOException the failure is logged only when debug logging is enabled for the tag, then
      // reported through onLoadFailed; data keeps its earlier value.
      data = loadData(assetManager, path);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    // Copied to a local. A null value means nothing was loaded, so there is nothing to close.
    T data = this.data;
    if (data == null) {
      return;
    }

    try {
      // An IOException from closeData is swallowed, and data is not reset afterwards.
      closeData(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Loads data from the asset manager.
   */
  public abstract T loadData(AssetManager manager, String path)
      throws IOException;

  /**
   * Closes the data object.
   */
  public abstract void closeData(T data) throws IOException;
}
