// Stand-in for Firebase (AAR-only, no Maven jar): the crash-reporting initialisation task (t); plain: nothing to set up.
package t7;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Object> {
    public t_2(v_2 controller, a8.f_2 settings) {
    }

    @Override
    public final Object call() {
        return null;
    }
}
