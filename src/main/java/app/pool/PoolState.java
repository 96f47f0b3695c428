package app.pool;

/**
 * The pooled state of a FactoryPools.Poolable: whether it is back in its pool.
 */
public abstract class PoolState {

    public static final class DefaultState extends PoolState {
        public boolean released;
    }
}
