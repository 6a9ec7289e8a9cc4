/*
 * A directed edge of a graph; creating one enters it in its source node's out-edges and its
 * target node's in-edges.
 */
package app.base;

/**
 * Directed edge between two {@link EdgeEndpoint}s.
 */
public class Edge {
  private final EdgeEndpoint source;
  private final EdgeEndpoint target;

  /**
   * Creates an edge from <code>source</code> to <code>target</code> and enters it in the edge
   * lists of both end nodes.
   *
   * @param source the source node
   * @param target the target node
   */
  public Edge(EdgeEndpoint source, EdgeEndpoint target) {
    this.source = source;
    this.target = target;
    source.outList.add(this);
    target.inList.add(this);
  }

  /**
   * Returns the source node.
   *
   * @return the source node
   */
  public EdgeEndpoint source() {
    return this.source;
  }

  /**
   * Returns the target node.
   *
   * @return the target node
   */
  public EdgeEndpoint target() {
    return this.target;
  }
}
