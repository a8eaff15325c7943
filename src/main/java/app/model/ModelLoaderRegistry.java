/*
 * Keeps entries that pair a model class and a data class with a factory, and builds loaders by
 * matching requested classes against them. While a matching entry's factory runs, the entry sits
 * in a shared in-progress set. A factory that calls back into this registry is therefore not
 * handed its own entry again. Several matches are combined into one delegating loader, and a
 * single match is returned as is. Any failure clears the in-progress set before rethrowing.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import transcode.PoolSource;

public final class ModelLoaderRegistry {
    public static final LoaderBuilder DEFAULT_BUILDER = new LoaderBuilder(10);
    public final ArrayList entries = new ArrayList();
    /* Entries whose factories are being invoked right now; skipped to avoid recursion. */
    public final HashSet alreadyUsedEntries = new HashSet();

    public final PoolSource pool;

    public static final EmptyModelLoader EMPTY_LOADER = new EmptyModelLoader(2);

    /**
     * Always the shared DEFAULT_BUILDER, so every registry instance uses the same builder.
     */
    public final LoaderBuilder builder;

    public ModelLoaderRegistry(PoolSource pool) {
        this.pool = pool;
        this.builder = DEFAULT_BUILDER;
    }

    /**
     * Matching uses assignability in both directions of the entry. An entry for (Object,
     * InputStream) matches a request for (String, FileInputStream), because the entry's classes
     * are supertypes of the requested ones.
     */
    public final synchronized ModelLoader buildLoader(Class modelClass, Class dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            Iterator it = entries.iterator();
            boolean skippedEntry = false;
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (alreadyUsedEntries.contains(entry)) {
                    // Set for any in-progress entry, whether or not its classes match. It turns an
                    // otherwise empty result into EMPTY_LOADER instead of an exception.
                    skippedEntry = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    // The mark is removed only after the factory returns. If the factory throws,
                    // the catch below clears the whole set instead.
                    alreadyUsedEntries.add(entry);
                    loaders.add(entry.factory.createModelLoader(this));
                    alreadyUsedEntries.remove(entry);
                }
            }
            if (loaders.size() > 1) {
                this.builder.getClass();
                return new DelegatingLoader(loaders, 2, this.pool);
            }
            if (loaders.size() == 1) {
                return (ModelLoader) loaders.get(0);
            }
            if (skippedEntry) {
                return EMPTY_LOADER;
            }
            throw new com.bumptech.glide.h("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
        } catch (Throwable error) {
            // Clearing also drops the marks of outer calls in the same nested chain, so no stale
            // mark hides an entry from later lookups.
            alreadyUsedEntries.clear();
            throw error;
        }
    }

    /**
     * Unlike buildLoader, this matches on the model class alone. It returns an empty list rather
     * than throwing when nothing matches, and in-progress entries are just skipped.
     */
    public final synchronized ArrayList getLoaders(Class modelClass) {
        ArrayList loaders;
        try {
            loaders = new ArrayList();
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (!alreadyUsedEntries.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    alreadyUsedEntries.add(entry);
                    loaders.add(entry.factory.createModelLoader(this));
                    alreadyUsedEntries.remove(entry);
                }
            }
        } catch (Throwable error) {
            alreadyUsedEntries.clear();
            throw error;
        }
        return loaders;
    }

    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList dataClasses = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            LoaderEntry entry = (LoaderEntry) it.next();
            // Deduplicates by Class equality and keeps first-registration order. Two entries with
            // data InputStream yield one InputStream in the list.
            if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }
        return dataClasses;
    }
}
