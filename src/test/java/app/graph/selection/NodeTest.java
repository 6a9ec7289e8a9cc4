/*
 * Moves a node and checks what its BoundsListener is told.
 */
package app.graph.selection;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class NodeTest {

  @Test
  public void setBoundsTellsListenerOldBoundsOnceChanged() {
    // Each notification adds two entries, the node and then its old bounds, so a size of 2 means
    // exactly one call.
    final List calls = new ArrayList();
    Node node = new Node();
    node.addBoundsListener(new BoundsListener() {
      public void nodeBoundsChanged(Node changed, Rectangle2D oldBounds) {
        calls.add(changed);
        calls.add(oldBounds);
      }
    });
    node.setBounds(1, 2, 3, 4);
    // Same bounds again: setBounds finds the rectangles equal and returns before reaching the
    // listeners.
    node.setBounds(1, 2, 3, 4);
    assertEquals(2, calls.size());
    assertEquals(node, calls.get(0));
    // The first old bounds is the untouched default, an empty rectangle at 0,0.
    assertEquals(new Rectangle2D.Double(), calls.get(1));
    assertEquals(new Rectangle2D.Double(1, 2, 3, 4), node.getBounds());
  }
}
