package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import n7.e_2;

/** Wraps the creation of each named component in a trace section so it shows up in Systrace. */
public final class TracingComponentRegistrar implements e_2 {
  @Override
  public List<n7.a_2<?>> a(ComponentRegistrar registrar) {
    List<n7.a_2<?>> originalComponents = registrar.getComponents();
    List<n7.a_2<?>> result = new ArrayList<>();
    for (n7.a_2<?> component : originalComponents) {
      String traceName = component.a;
      if (traceName != null) {
        TracedComponent factory = new TracedComponent(traceName, (n7.a_2<Object>) component);
        component =
            new n7.a_2(
                traceName,
                component.b,
                component.c,
                component.d,
                component.e,
                factory,
                component.g
            );
      }
      result.add(component);
    }
    return result;
  }
}
