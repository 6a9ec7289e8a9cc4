/*
 * A node of a graph, holding its out- and in-edges in the order they were created.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a graph, the end point of its edges.
 */
public class EdgeEndpoint {
  final List outList = new ArrayList();
  final List inList = new ArrayList();

  /**
   * Returns the number of edges leaving this node.
   *
   * @return the out-degree
   */
  public int outDegree() {
    return this.outList.size();
  }

  /**
   * Returns the number of edges entering this node.
   *
   * @return the in-degree
   */
  public int inDegree() {
    return this.inList.size();
  }

  /**
   * Returns a cursor over the edges leaving this node.
   *
   * @return the cursor
   */
  public EdgeCursor outEdges() {
    return new EdgeCursor(this.outList);
  }

  /**
   * Returns a cursor over the edges entering this node.
   *
   * @return the cursor
   */
  public EdgeCursor inEdges() {
    return new EdgeCursor(this.inList);
  }
}
