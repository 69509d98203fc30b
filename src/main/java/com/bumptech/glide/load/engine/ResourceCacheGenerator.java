/*
 * Finds a transformed resource in the disk cache and starts a fetch from the cached file.
 * startNext walks each pair of source key and resource class, builds a ResourceCacheKey for the
 * pair, and asks the disk cache for a file. On a hit it gets the model loaders for that file and
 * tries them in order until one yields load data with a load path. The indices persist between
 * calls, so a later startNext resumes after the last pair and loader it tried. The started fetcher
 * reports back through onDataReady or onLoadFailed, which forward to the callback.
 */
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

public class ResourceCacheGenerator implements DataFetcherGenerator,
    DataFetcher.DataCallback<Object> {
  public final DecodeHelper<?> helper;
  public final FetcherReadyCallback callback;
  /**
   * sourceIndex and resourceClassIndex together name the current pair. resourceClassIndex starts
   * at -1 so that the first increment in startNext selects index 0.
   */
  public int sourceIndex;
  public int resourceClassIndex = -1;
  public Key sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  public volatile ModelLoader.LoadData<?> loadData;
  public File cacheFile;
  public ResourceCacheKey dataCacheKey;

  public ResourceCacheGenerator(DecodeHelper<?> helper, FetcherReadyCallback cb) {
    this.helper = helper;
    this.callback = cb;
  }

  @Override
  public boolean startNext() {
    List<Key> sourceIds = helper.getCacheKeys();

    if (sourceIds.isEmpty()) {
      return false;
    }

    List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
    if (resourceClasses.isEmpty()) {
      // With no resource classes, a File transcode target means there is nothing to load from this
      // cache, so it returns false; any other target throws.
      if (File.class.equals(helper.getTranscodeClass())) {
        return false;
      }
      throw new IllegalStateException(
        "Failed to find any load path from " + helper.getModelClass() + " to " + helper.getTranscodeClass());
    }

    boolean started = false;
    // Loops until a cache hit has given a loader list with loaders left. For example, with 2 keys
    // and 3 classes the pairs run (0,0), (0,1), (0,2), (1,0) and so on, and it returns false after
    // (1,2).
    while (modelLoaders == null || !hasNextModelLoader()) {
      resourceClassIndex++;
      if (resourceClassIndex >= resourceClasses.size()) {
        sourceIndex++;
        if (sourceIndex >= sourceIds.size()) {
          return false;
        }
        resourceClassIndex = 0;
      }

      Key sourceId = sourceIds.get(sourceIndex);
      Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
      Transformation<?> transformation = helper.getTransformation(resourceClass);
      dataCacheKey = new ResourceCacheKey(
        helper.getArrayPool(),
        sourceId,
        helper.getSignature(),
        helper.getWidth(),
        helper.getHeight(),
        transformation,
        resourceClass,
        helper.getOptions());
      cacheFile = helper.getDiskCache().get(dataCacheKey);
      // On a miss, modelLoaders keeps its old null or exhausted value, so the loop moves on to the
      // next pair.
      if (cacheFile != null) {
        this.sourceKey = sourceId;
        modelLoaders = helper.getModelLoaders(cacheFile);
        modelLoaderIndex = 0;
      }
    }

    // Cleared first so that, until a loader produces new load data, cancel finds nothing to stop.
    loadData = null;
    while (!started && hasNextModelLoader()) {
      ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
      loadData = modelLoader.buildLoadData(cacheFile,
        helper.getWidth(), helper.getHeight(), helper.getOptions());
      // Loaders whose load data is null, or whose data class the helper has no load path for, are
      // skipped. Only the first usable loader is started, and that ends the loop.
      if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
        started = true;
        // Results arrive through onDataReady and onLoadFailed, which read loadData, sourceKey and
        // dataCacheKey.
        loadData.fetcher.loadData(helper.getPriority(), this);
      }
    }

    return started;
  }

  /**
   * Needs modelLoaders to be non-null. startNext only calls this after its null check has passed
   * or after the first loop has set the list.
   */
  public final boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    // Reads the volatile field once, so the null check and the cancel call act on the same value.
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    // Passes on the source key and cache key of the hit that produced this data, marked as coming
    // from the resource disk cache.
    callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, dataCacheKey);
  }

  @Override
  public void onLoadFailed(Exception e) {
    callback.onDataFetcherFailed(dataCacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
  }
}
