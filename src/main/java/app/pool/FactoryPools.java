/*
 * Wraps an androidx Pools.Pool so that acquire falls back to Factory when the inner pool is empty.
 * release runs the Resetter and hands the object back to the inner pool. For Poolable objects,
 * release sets a released flag that acquire clears again. threadSafe builds such a pool over a
 * SynchronizedPool with a reset that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
        // The raw double cast reuses one no-op resetter for any T, which works because reset
        // ignores its argument. size must be above zero, or SynchronizedPool throws
        // IllegalArgumentException.
        return new FactoryPool<T>(new Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) (Resetter) EMPTY_RESETTER);
    }

    /**
     * getState must return a PoolState.DefaultState. Any other state type makes FactoryPool's
     * acquire() and release() throw ClassCastException.
     */
    public interface Poolable {
        PoolState getState();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Checking isLoggable first skips building the message unless verbose logging is
                // on for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                // Handed out again, so no longer released.
                ((PoolState.DefaultState) ((Poolable) result).getState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultState) ((Poolable) instance).getState()).released = true;
            }
            // The instance is reset before it goes back. If the inner pool is full, the instance
            // is dropped and release returns false, yet its flag stays true.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }
}
