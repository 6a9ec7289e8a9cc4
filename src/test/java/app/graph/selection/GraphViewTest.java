/*
 * Dispatches mouse events to a GraphView, headless, and reads whether it was released.
 */
package app.graph.selection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import org.junit.Test;

public class GraphViewTest {

  @Test
  public void mouseReleaseMarksViewReleased() {
    GraphView view = new GraphView();
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
    assertFalse(view.isReleased());
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
    assertTrue(view.isReleased());
  }
}
