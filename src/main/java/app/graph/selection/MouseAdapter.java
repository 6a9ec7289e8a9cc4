/*
 * Mouse adapter of the package: keeps the event source it was created for.
 */
package app.graph.selection;

class MouseAdapter extends java.awt.event.MouseAdapter {
  private final GraphEventSource source;

  MouseAdapter(GraphEventSource source) {
    this.source = source;
  }

}
