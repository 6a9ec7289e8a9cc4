/*
 * Walks a list of edges front to back: ok() tells whether edge() is valid, next() moves on.
 */
package app.base;

import java.util.List;

/**
 * Cursor over a list of edges.
 */
public class EdgeCursor {
  private final List edges;
  private int index;

  /**
   * Creates a cursor at the first edge of <code>edges</code>.
   *
   * @param edges the edges
   */
  public EdgeCursor(List edges) {
    this.edges = edges;
  }

  /**
   * Returns whether the cursor points at an edge.
   *
   * @return <code>true</code> if {@link #edge()} is valid
   */
  public boolean ok() {
    return this.index < this.edges.size();
  }

  /**
   * Moves the cursor to the next edge.
   */
  public void next() {
    this.index++;
  }

  /**
   * Returns the edge the cursor points at.
   *
   * @return the edge
   */
  public Edge edge() {
    return (Edge) this.edges.get(this.index);
  }
}
