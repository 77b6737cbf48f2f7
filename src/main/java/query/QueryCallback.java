/*
 * An empty interface with no methods, so implementing it requires nothing.
 */
package query;

public interface QueryCallback {
}
