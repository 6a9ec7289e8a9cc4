package app.graph.selection;

import java.awt.geom.Rectangle2D;

/**
 * Listener that is informed about the bounds of a node.
 */
public interface BoundsListener {

  /**
   * Invoked with a node and a rectangle describing its bounds.
   *
   * @param node the node
   * @param oldBounds the bounds
   */
  void nodeBoundsChanged(Node node, Rectangle2D oldBounds);

}
