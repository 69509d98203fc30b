package unnamed;

import java.io.File;
import java.util.List;

public class ResourceCacheGenerator implements Ip,
    jp.a<Object> {
  public final Jp<?> helper;
  public final Ip.a callback;
  public int sourceIndex;
  public int resourceClassIndex = -1;
  public _o sourceKey;
  public List<nr<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  public volatile nr.a<?> loadData;
  public File cacheFile;
  public iq dataCacheKey;

  public ResourceCacheGenerator(Jp<?> helper, Ip.a cb) {
    this.helper = helper;
    this.callback = cb;
  }

  /**
   * Tries each source key with each resource class, building a cache key per pair, until a cache
   * file's loaders start a fetch. The indexes persist, so a later call resumes where the last one
   * stopped.
   */
  @Override
  public boolean a() {
    List<_o> sourceIds = helper.c();

    if (sourceIds.isEmpty()) {
      return false;
    }

    List<Class<?>> resourceClasses = helper.k();
    if (resourceClasses.isEmpty()) {
      // No resource classes is accepted only when File is requested; otherwise there is no load
      // path and it throws.
      if (File.class.equals(helper.m())) {
        return false;
      }
      throw new IllegalStateException(
        "Failed to find any load path from " + helper.h() + " to " + helper.m());
    }

    boolean started = false;
    // resourceClassIndex starts at -1 so the first pass picks class 0; when classes run out, the
    // next source key is tried.
    while (modelLoaders == null || !hasNextModelLoader()) {
      resourceClassIndex++;
      if (resourceClassIndex >= resourceClasses.size()) {
        sourceIndex++;
        if (sourceIndex >= sourceIds.size()) {
          return false;
        }
        resourceClassIndex = 0;
      }

      _o sourceId = sourceIds.get(sourceIndex);
      Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
      fp transformation = helper.b(resourceClass);
      dataCacheKey = new iq(
        helper.b(),
        sourceId,
        helper.l(),
        helper.n(),
        helper.f(),
        transformation,
        resourceClass,
        helper.i());
      cacheFile = helper.d().a(dataCacheKey);
      // Only a found cache file replaces the loaders; otherwise the next pair is tried.
      if (cacheFile != null) {
        this.sourceKey = sourceId;
        modelLoaders = helper.a(cacheFile);
        modelLoaderIndex = 0;
      }
    }

    loadData = null;
    while (!started && hasNextModelLoader()) {
      nr<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
      loadData = modelLoader.a(cacheFile,
        helper.n(), helper.f(), helper.i());
      // Loaders returning null or data the helper rejects are skipped.
      if (loadData != null && helper.c(loadData.c.a())) {
        started = true;
        // Results arrive through a(Object) and a(Exception), which read loadData, sourceKey and
        // dataCacheKey.
        loadData.c.a(helper.j(), this);
      }
    }

    return started;
  }

  public final boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    nr.a<?> local = loadData;
    if (local != null) {
      local.c.cancel();
    }
  }

  @Override
  public void a(Object data) {
    callback.a(sourceKey, data, loadData.c, Uo.RESOURCE_DISK_CACHE, dataCacheKey);
  }

  @Override
  public void a(Exception e) {
    callback.a(dataCacheKey, e, loadData.c, Uo.RESOURCE_DISK_CACHE);
  }
}
