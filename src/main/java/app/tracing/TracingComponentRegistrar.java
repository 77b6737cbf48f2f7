/*
 * Rebuilds a registrar's component list so that each named component gets a TracedComponent as its
 * factory. The interfaces, dependencies, instantiation, type and published events are copied
 * unchanged.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/** Wraps the creation of each named component in a trace section so it shows up in Systrace. */
public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> originalComponents = registrar.getComponents();
    List<Component<?>> result = new ArrayList<>();
    for (Component<?> component : originalComponents) {
      String traceName = component.getName();
      // Unnamed components pass through untouched, since there is no section name to trace them
      // under.
      if (traceName != null) {
        TracedComponent factory = new TracedComponent(traceName, (Component<Object>) component);
        component =
            new Component(
                traceName,
                component.getProvidedInterfaces(),
                component.getDependencies(),
                component.getInstantiation(),
                component.getType(),
                factory,
                component.getPublishedEvents()
            );
      }
      // Keeps the registrar's original order.
      result.add(component);
    }
    return result;
  }
}
