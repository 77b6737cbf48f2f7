// Stand-in for Firebase (AAR-only, no Maven jar): a registrar processor (e): turns a registrar into the components to register.
package n7;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface e_2 {
    List<a_2<?>> a(ComponentRegistrar registrar);
}
