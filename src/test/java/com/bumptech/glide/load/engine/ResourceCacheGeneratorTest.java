/*
 * Checks the two early exits of Glide's ResourceCacheGenerator.startNext under Robolectric. A
 * helper builds a DecodeHelper over a registry that holds a single String-to-InputStream loader
 * and no decoders, so no resource class can ever be found. With the loader giving no load data
 * there are no source keys and startNext returns false. With a key it returns false when the
 * transcode class is File and throws IllegalStateException for any other class.
 */
package com.bumptech.glide.load.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the application Context that the loader's asset fetcher and GlideContext
 * need.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceCacheGeneratorTest {

    /** A helper for a String model whose one loader yields a source key, or no load data at all. */
    private static DecodeHelper<?> helper(boolean withKey, Class<?> transcodeClass) {
        // Captured by the anonymous loader below, which needs the assets for its fetcher.
        Context context = RuntimeEnvironment.getApplication();
        ModelLoader<String, InputStream> loader = new ModelLoader<String, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                // A key-less case returns null load data, which gives the generator an empty list
                // of source keys.
                return withKey ? new LoadData<>(new ObjectKey(model), new StreamAssetPathFetcher(context.getAssets(), model)) : null;
            }

            @Override
            public boolean handles(String model) {
                // Claims every model, so the loader is always asked for load data.
                return true;
            }
        };
        // A new Registry with only this loader appended has no decoders or transcoders, so every
        // lookup of resource classes comes back empty.
        Registry registry = new Registry().append(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                return loader;
            }

            @Override
            public void teardown() {
            }
        });
        // The nulls and empty collections fill parts the generator does not reach in these two
        // cases.
        GlideContext glideContext = new GlideContext(context, null, registry, null, null,
                Collections.emptyMap(), Collections.emptyList(), null, false, Log.INFO);
        DecodeHelper<Object> helper = new DecodeHelper<>();
        // The unchecked cast lets one helper serve both File and Object transcode targets; the
        // 10×10 size and "sig" signature only feed the cache keys.
        helper.init(glideContext, "model", new ObjectKey("sig"), 10, 10, DiskCacheStrategy.ALL,
                Object.class, (Class<Object>) transcodeClass, Priority.NORMAL, new Options(),
                Collections.emptyMap(), false, false, null);
        return helper;
    }

    @Test
    public void noSourceKeysStartsNothing() {
        // The null callback is safe here only because startNext returns before it would fetch
        // anything.
        assertFalse(new ResourceCacheGenerator(helper(false, Object.class), null).startNext());
    }

    @Test
    public void noResourceClassesStartsNothingForFileAndThrowsOtherwise() {
        // File as the target is the allowed case: no resource classes means nothing to start, not
        // an error.
        assertFalse(new ResourceCacheGenerator(helper(true, File.class), null).startNext());
        ResourceCacheGenerator generator = new ResourceCacheGenerator(helper(true, Object.class), null);
        // Any other target without resource classes means no load path exists, which the generator
        // reports by throwing.
        assertThrows(IllegalStateException.class, generator::startNext);
    }
}
