// Stand-in for Google Play services tasks (AAR-only, no Maven jar): a continuation (a) run on a finished task.
package a6;

public interface a_2 {
    Object c(i_2 task) throws Exception;
}
