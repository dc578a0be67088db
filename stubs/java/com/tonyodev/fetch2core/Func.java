// Stand-in for Fetch2's result callback (com.tonyodev.fetch2core.Func).
package com.tonyodev.fetch2core;

public interface Func<T> {
    void call(T result);
}
