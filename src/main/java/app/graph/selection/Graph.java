/*
 * A directed graph: creates its nodes and edges, keeps its edges in creation order and holds
 * node maps under keys.
 */
package app.graph.selection;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeEndpoint;
import app.base.NodeMap;
import app.util.GraphElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Directed graph whose nodes are {@link EdgeEndpoint}s.
 */
public class Graph {
  private final Set nodes = new HashSet();
  private final List edges = new ArrayList();
  private final Map nodeMaps = new HashMap();
  private final GraphElement element = new GraphElement(this);

  /**
   * Creates a node in this graph.
   *
   * @return the node
   */
  public EdgeEndpoint createNode() {
    EdgeEndpoint node = new EdgeEndpoint();
    this.nodes.add(node);
    return node;
  }

  /**
   * Creates an edge from <code>source</code> to <code>target</code> in this graph.
   *
   * @param source the source node
   * @param target the target node
   * @return the edge
   */
  public Edge createEdge(EdgeEndpoint source, EdgeEndpoint target) {
    Edge edge = new Edge(source, target);
    this.edges.add(edge);
    return edge;
  }

  /**
   * Returns whether <code>node</code> was created in this graph.
   *
   * @param node the node
   * @return <code>true</code> if this graph contains the node
   */
  public boolean contains(EdgeEndpoint node) {
    return this.nodes.contains(node);
  }

  /**
   * Returns a cursor over all edges in creation order.
   *
   * @return the cursor
   */
  public EdgeCursor edges() {
    return new EdgeCursor(this.edges);
  }

  /**
   * Registers <code>map</code> under <code>key</code>.
   *
   * @param key the key
   * @param map the node map
   */
  public void addNodeMap(Object key, NodeMap map) {
    this.nodeMaps.put(key, map);
  }

  /**
   * Returns the node map registered under <code>key</code>.
   *
   * @param key the key
   * @return the node map, or <code>null</code> if none is registered
   */
  public NodeMap getNodeMap(Object key) {
    return (NodeMap) this.nodeMaps.get(key);
  }

  /**
   * Returns the element whose value is this graph.
   *
   * @return the element
   */
  public GraphElement getGraphElement() {
    return this.element;
  }
}
