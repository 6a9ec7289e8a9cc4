/*
 * Base of the selectors: select replaces the selection of edges and runs the subclass's
 * applyPolicy, which hands its result to the selection model.
 */
package app.graph.selection;

import app.util.GraphElement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Selector that extends a selection of edges within a graph.
 */
public abstract class NodeSelector {
  /**
   * The selected edges.
   */
  protected Collection selection = new ArrayList();

  /**
   * Receives the result; it keeps only the nodes of the determining graph.
   */
  protected SelectionModel selectionModel;

  private final Graph graph;

  /**
   * Creates a selector for <code>graph</code>.
   *
   * @param graph the graph
   * @param node  the representative element
   * @param determiningGraph the determining graph
   */
  public NodeSelector(Graph graph, GraphElement node, Graph determiningGraph) {
    this.graph = graph;
    this.selectionModel = new SelectionModel(new KeyedNodePredicate(determiningGraph));
  }

  /**
   * Returns the graph.
   *
   * @return the graph
   */
  public Graph getGraph() {
    return this.graph;
  }

  /**
   * Returns an iterator over the selected edges.
   *
   * @return the iterator
   */
  public Iterator selectedEdges() {
    return this.selection.iterator();
  }

  /**
   * Replaces the selection with <code>edges</code> and applies the policy.
   *
   * @param edges the edges to select
   */
  public void select(Collection edges) {
    this.selection.clear();
    this.selection.addAll(edges);
    applyPolicy();
  }

  /**
   * Returns the model that holds the result.
   *
   * @return the selection model
   */
  public SelectionModel getSelectionModel() {
    return this.selectionModel;
  }

  /**
   * Extends the selection and hands the result to the selection model.
   */
  protected abstract void applyPolicy();
}
