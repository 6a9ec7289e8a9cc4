/*
 * Swing component that registers a MouseReleaseAdapter on itself, so a mouse release marks it as
 * released.
 */
package app.graph.selection;

import javax.swing.JComponent;

/**
 * Component that shows a graph and tracks whether the mouse was released on it.
 */
public class GraphView extends JComponent implements GraphEventSource {
  private boolean released;

  /**
   * Creates a view that listens for mouse releases on itself.
   */
  public GraphView() {
    addMouseListener(new MouseReleaseAdapter(this, this));
  }

  /**
   * Returns whether the mouse was released on this view.
   *
   * @return <code>true</code> if released
   */
  public boolean isReleased() {
    return this.released;
  }

  /**
   * Specifies whether the mouse was released on this view.
   *
   * @param released <code>true</code> if released
   */
  public void setReleased(boolean released) {
    this.released = released;
  }
}
