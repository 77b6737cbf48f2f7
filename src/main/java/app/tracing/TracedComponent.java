package app.tracing;

import android.os.Trace;

import n7.d_2;
import n7.x_2;

/** Records each component creation on Systrace so it shows up in profiling. */
public final class TracedComponent implements d_2<Object> {
  public final String traceName;
  public final n7.a_2<Object> component;

  public TracedComponent(String traceName, n7.a_2<Object> component) {
    this.traceName = traceName;
    this.component = component;
  }

  @Override
  public Object c(x_2 container) {
    try {
      Trace.beginSection(traceName);
      return component.f.c(container);
    } finally {
      Trace.endSection();
    }
  }
}
