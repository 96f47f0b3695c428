package app.pool;

import android.util.Log;

/**
 * Holds shared pool plumbing. FactoryPools itself has no instance state.
 */
public final class FactoryPools {
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * The shared no-op resetter can be cast to any T because reset ignores its argument, so one
     * instance serves every pool.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Poolable> h.j.k.c<T> create2(int size, Factory<T> factory) {
        return new FactoryPool<T>(new h.j.k.e_2<T>(size), factory, (Resetter<T>) (Resetter) EMPTY_RESETTER);
    }

    /**
     * getState must return a PoolState.DefaultState. Any other state type makes FactoryPool's b()
     * and a() throw ClassCastException.
     */
    public interface Poolable {
        PoolState getState();
    }

    public static final class FactoryPool<T> implements h.j.k.c<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final h.j.k.c<T> pool;

        public FactoryPool(h.j.k.c<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            T result = pool.b();
            // A null here means nothing is there to reuse, so the factory builds one. create must
            // not return null, or getClass below throws.
            if (result == null) {
                result = factory.create();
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
        public boolean a(T instance) {
            // The released flag is set before reset and before handing back, so it stays set even
            // if the wrapped pool turns the object away.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultState) ((Poolable) instance).getState()).released = true;
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }
}
