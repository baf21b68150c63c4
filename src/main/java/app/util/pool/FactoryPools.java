/*
 * Wraps an androidx pool and keeps a recycled flag on Poolable objects: acquire clears it and
 * release sets it, through each object's StateHolder. create always wires in a shared resetter
 * that does nothing, so released objects keep their field values until reused.
 */
package app.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Thin layer on top of {@link Pools.Pool} that creates new objects through a {@link Factory}
 * when the wrapped pool is empty.
 */
public final class FactoryPools {
  public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
    // The double cast lets one no-op instance serve every T, which works because reset ignores its
    // argument.
    Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
    // SynchronizedPool lets acquire and release be called from several threads. Size caps how many
    // released objects are held.
    return new FactoryPool<>(new Pools.SynchronizedPool<T>(size), factory, resetter);
  }

  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pools.Pool<T> pool;

    public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // Null means the pool held nothing, so a new instance is made. The log line is built only
      // when VERBOSE is enabled for the tag.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Poolable objects must return a StateHolder.DefaultStateHolder, since the flag is set
      // through that cast.
      if (result instanceof Poolable) {
        ((StateHolder.DefaultStateHolder) ((Poolable) result).getStateHolder()).isRecycled = false;
      }
      return result;
    }

    /**
     * The flag is set and the resetter runs before the object goes back. When the pool is full,
     * release returns false and the object is dropped, still marked recycled.
     */
    @Override public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((StateHolder.DefaultStateHolder) ((Poolable) instance).getStateHolder()).isRecycled = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  public interface Poolable {
    @NonNull
    StateHolder getStateHolder();
  }

  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  public interface Factory<T> {
    T create();
  }
}
