// Stand-in for Google Play services tasks (AAR-only, no Maven jar): a task (i) and its outcome.
package a6;

public abstract class i_2 {
    // Whether the task completed with a result.
    public abstract boolean n();

    // The result; throws if the task failed.
    public abstract Object j();

    // The failure, or null.
    public abstract Exception i();

    // The result; throws the failure itself when it is of the given type.
    public abstract <X extends Throwable> Object k(Class<X> type) throws X;
}
