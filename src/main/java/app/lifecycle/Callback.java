package app.lifecycle;

/** The remote end that the service's tasks send activity events to. */
public interface Callback {
}
