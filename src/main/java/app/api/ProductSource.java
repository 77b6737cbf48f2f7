/*
 * Contract for a typed product source that reports its query results through a callback.
 */
package app.api;

import query.QueryCallback;

public interface ProductSource {
    String getType();

    void query(QueryCallback callback);
}
