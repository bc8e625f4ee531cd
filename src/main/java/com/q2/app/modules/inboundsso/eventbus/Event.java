/*
 * Marker type for bus events; AppRedirect is a single stateless instance.
 */
package com.q2.app.modules.inboundsso.eventbus;

public interface Event {
  final class AppRedirect implements Event {
    public static final int $stable = 0;
    public static final Event.AppRedirect INSTANCE = new Event.AppRedirect();

    private AppRedirect() {
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else {
        // Any two AppRedirect objects compare equal, and the constant hashCode stays consistent
        // with that.
        return !(o instanceof Event.AppRedirect) ? false : true;
      }
    }

    @Override
    public int hashCode() {
      return 1587220357;
    }

    @Override
    public String toString() {
      return "AppRedirect";
    }
  }
}
