/*
 * Creates a model loader registry over the given pool and pairs it with its own newly built object
 * pool. Both are final, so they stay fixed for the holder's lifetime.
 */
package app.model;

import engine.ObjectPool;
import transcode.PoolSource;

public final class RegistryHolder {
    public final ModelLoaderRegistry registry;
    public final ObjectPool listPool;

    public RegistryHolder(PoolSource pool) {
        ModelLoaderRegistry registry = new ModelLoaderRegistry(pool);
        this.listPool = new ObjectPool(1);
        this.registry = registry;
    }
}
