/*
 * Accepts an object exactly when the given graph contains it; the cast makes a non-null object
 * that is no EdgeEndpoint throw ClassCastException.
 */
package app.graph.selection;

import app.base.EdgeEndpoint;
import app.util.Predicate;

class KeyedNodePredicate implements Predicate {
  private final Graph graph;

  KeyedNodePredicate(Graph graph) {
    this.graph = graph;
  }

  public boolean test(Object obj) {
    return this.graph.contains((EdgeEndpoint) obj);
  }

}
