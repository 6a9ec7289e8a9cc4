/*
 * Holds the nodes and edges that a selector selected last; update keeps only the nodes that the
 * model's predicate accepts.
 */
package app.graph.selection;

import app.util.Predicate;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Result of a {@link NodeSelector}.
 */
public class SelectionModel {
  private final Predicate predicate;
  private Collection nodes = new HashSet();
  private Collection edges = new HashSet();

  SelectionModel(Predicate predicate) {
    this.predicate = predicate;
  }

  /**
   * Replaces the held nodes and edges; nodes the predicate rejects are left out.
   *
   * @param nodes the nodes
   * @param edges the edges
   */
  public void update(Collection nodes, Collection edges) {
    this.nodes = new HashSet();
    for (Iterator it = nodes.iterator(); it.hasNext(); ) {
      Object node = it.next();
      if (this.predicate.test(node)) {
        this.nodes.add(node);
      }
    }
    this.edges = new HashSet(edges);
  }

  /**
   * Returns the selected nodes.
   *
   * @return the nodes
   */
  public Collection getNodes() {
    return this.nodes;
  }

  /**
   * Returns the selected edges.
   *
   * @return the edges
   */
  public Collection getEdges() {
    return this.edges;
  }
}
