/*
 * Tells the given GraphView it was released on each mouse-release event; entering events are
 * ignored, and the event source goes to the superclass.
 */
package app.graph.selection;

import java.awt.event.MouseEvent;

class MouseReleaseAdapter extends MouseAdapter {
  private final GraphView view;

  MouseReleaseAdapter(GraphView view, GraphEventSource source) {
    super(source);
    this.view = view;
  }

  public void mouseReleased(MouseEvent e) {
    this.view.setReleased(true);
  }

  public void mouseEntered(MouseEvent e) {

  }

}
