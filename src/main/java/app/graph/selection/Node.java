/*
 * A node with bounds that tells its BoundsListeners when setBounds changes them; also holds
 * controlFlag, which guards branches of the selection code and is never set.
 */
package app.graph.selection;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Node with bounds.
 */
public class Node {
  /**
   * False; nothing sets it.
   */
  static boolean controlFlag;

  private Rectangle2D bounds = new Rectangle2D.Double();
  private final List listeners = new ArrayList();

  /**
   * Returns the bounds, empty at 0,0 until set.
   *
   * @return the bounds
   */
  public Rectangle2D getBounds() {
    return this.bounds;
  }

  /**
   * Sets the bounds; if they change, each listener gets this node and the old bounds.
   *
   * @param x      the x coordinate
   * @param y      the y coordinate
   * @param width  the width
   * @param height the height
   */
  public void setBounds(double x, double y, double width, double height) {
    Rectangle2D oldBounds = this.bounds;
    this.bounds = new Rectangle2D.Double(x, y, width, height);
    if (this.bounds.equals(oldBounds)) {
      return;
    }
    for (Iterator it = this.listeners.iterator(); it.hasNext(); ) {
      ((BoundsListener) it.next()).nodeBoundsChanged(this, oldBounds);
    }
  }

  /**
   * Registers a listener that is told when the bounds change.
   *
   * @param listener the listener
   */
  public void addBoundsListener(BoundsListener listener) {
    this.listeners.add(listener);
  }
}
