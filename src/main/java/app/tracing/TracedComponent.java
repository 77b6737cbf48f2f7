/*
 * Wraps a Firebase component's factory so each instance is created inside an Android trace section
 * named after the component.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Records each component creation on Systrace so it shows up in profiling. */
public final class TracedComponent implements ComponentFactory<Object> {
  public final String traceName;
  public final Component<Object> component;

  public TracedComponent(String traceName, Component<Object> component) {
    this.traceName = traceName;
    this.component = component;
  }

  @Override
  public Object create(ComponentContainer container) {
    try {
      Trace.beginSection(traceName);
      return component.getFactory().create(container);
    } finally {
      // In finally, so the section closes even when the wrapped factory throws, keeping begin and
      // end paired on this thread.
      Trace.endSection();
    }
  }
}
