/*
 * Extends a selection of edges to further edges and their end nodes, then hands the collected node
 * and edge sets to selectionModel.update. applyPolicy is the entry point: when expanded is set,
 * collectEdges groups every graph edge by the keys that the graph's node maps store for it and
 * adds the edges that share a selected edge's keys; otherwise collectIncidentEdges walks the real
 * out- and in-edges of the selected edges' end nodes. The policy byte is read as a bit set, with
 * bit 1 for the source side and bit 2 for the target side, while the path policy uses neither bit
 * and is handled on its own in both strategies. The policy, the expanded flag and the two keys are
 * read afresh on each applyPolicy run, so set them before calling it.
 */
package app.graph.selection;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeEndpoint;
import app.base.NodeMap;
import app.data.GraphKeys;
import app.util.GraphElement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * {@link NodeSelector} that propagates a selection of edges to further edges and
 * their end nodes based on a given policy.
 * <p/>
 * The selection can be propagated to<br/>
 * <ul>
 * <li>source ({@link #SOURCE_POLICY}): the outgoing edges of the source nodes of the selected edges
 * and the target nodes of these edges.</li>
 * <li>target ({@link #TARGET_POLICY}): the incoming edges of the target nodes of the selected edges
 * and the source nodes of these edges.</li>
 * <li>source and target ({@link #BOTH_POLICY}): a combination of the source and the target policies.</li>
 * <li>path ({@link #PATH_POLICY}): the edges that connect the same nodes as a selected edge or, if the
 * selection is expanded, the edges that share both the source key and the target key of a selected edge.</li>
 * </ul>
 */
public class PolicySelector extends NodeSelector {
  /**
   * Policy constant for propagating the selection to adjacent successors.
   */
  public static final byte SOURCE_POLICY = 1;

  /**
   * Policy constant for propagating the selection to adjacent predecessors.
   */
  public static final byte TARGET_POLICY = 2;

  /**
   * Policy constant for propagating the selection to adjacent successors and predecessors.
   */
  public static final byte BOTH_POLICY = 3;

  /**
   * Policy constant for propagating the selection to the edges that connect the same
   * nodes, or the same source and target keys, as a selected edge.
   */
  public static final byte PATH_POLICY = 4;

  /**
   * The current selection-propagation policy.
   */
  private byte policy = BOTH_POLICY;

  /**
   * Defaults to false; applyPolicy reads it to choose between key-map matching (collectEdges) and
   * incident-edge walking (collectIncidentEdges).
   */
  private boolean expanded;

  /**
   * Key under which the graph provides the source keys of the edges.
   */
  private Object sourceKey = GraphKeys.SOURCE_KEY;

  /**
   * Key under which the graph provides the target keys of the edges.
   */
  private Object targetKey = GraphKeys.TARGET_KEY;

  private static final long KEY = com.jetbrains.cidr.lang.types.d.a(-5273062695819653622L, -457237049614131057L, null)
      .a(116406984461067L);

  /**
   * Creates a new <code>PolicySelector</code> for the specified <code>graph</code>.
   *
   * @param graph the graph
   */
  public PolicySelector(Graph graph) {
    this(graph, graph.getGraphElement());
  }

  /**
   * Creates a new <code>PolicySelector</code> for the specified <code>graph</code> and
   * representative <code>node</code>.
   *
   * @param graph Graph
   * @param node  GraphElement
   */
  public PolicySelector(Graph graph, GraphElement node) {
    // The element's value must be a Graph; any other non-null value makes this cast throw
    // ClassCastException before the superclass constructor runs.
    this(graph, node, (Graph) node.getValue());
  }

  /**
   * Instantiates a <code>PolicySelector</code>  for the specified <code>graph</code>,
   * representative <code>node</code> and determining graph <code>determiningGraph</code>.
   *
   * @param graph Graph
   * @param node  GraphElement
   * @param determiningGraph Graph
   */
  public PolicySelector(Graph graph, GraphElement node, Graph determiningGraph) {
    // All three arguments go to NodeSelector; the selector itself starts with the both policy,
    // non-expanded mode and the GraphKeys default keys.
    super(graph, node, determiningGraph);
  }

  /**
   * Returns whether the selection is propagated by means of the source and target key maps.
   *
   * @return <code>true</code> if the key maps are used; <code>false</code> if incident edges are used
   */
  public boolean isExpanded() {
    return this.expanded;
  }

  /**
   * Specifies whether the selection is propagated by means of the source and target key maps.
   *
   * @param expanded <code>true</code> if the key maps are used; <code>false</code> if incident edges are used
   */
  public void setExpanded(boolean expanded) {
    // Takes effect at the next applyPolicy call; nothing is collected here.
    this.expanded = expanded;
  }

  /**
   * Returns the currently set policy used for propagating the selection.
   *
   * @return one of {@link #SOURCE_POLICY},
   * {@link #TARGET_POLICY},  {@link #BOTH_POLICY}, and
   * {@link #PATH_POLICY}
   */
  public byte getPolicy() {
    return this.policy;
  }

  /**
   * Specifies the policy used for propagating the selection.
   *
   * @param policy one of {@link #SOURCE_POLICY},
   *               {@link #TARGET_POLICY},  {@link #BOTH_POLICY}, and
   *               {@link #PATH_POLICY}
   * @throws IllegalArgumentException if <code>policy</code> is none of these
   */
  public void setPolicy(byte policy) {
    long key = KEY ^ 0x989b15adf92L;
    try {
      // Only the four constants are accepted; for example 3 (both) is stored, while 0 or 5 reach
      // the exception below and leave the current policy unchanged.
      switch (policy) {
        case SOURCE_POLICY:
        case TARGET_POLICY:
        case BOTH_POLICY:
        case PATH_POLICY:
          this.policy = policy;
          if (!Node.controlFlag) {
            return;
          }
          break;
        default:
          break;
      }
    } catch (IllegalArgumentException ex) {
      throw ex;
    }
    throw new IllegalArgumentException("Unsupported policy: " + policy);
  }

  /**
   * Returns the key under which the graph provides the source keys of the edges.
   *
   * @return the key
   * @see #setSourceKey(java.lang.Object)
   */
  public Object getSourceKey() {
    return sourceKey;
  }

  /**
   * Specifies the key under which the graph provides the source keys of the edges.
   *
   * @param key the key
   * @see #getSourceKey()
   */
  public void setSourceKey(Object key) {
    // Read by collectEdges on each run; a key for which the graph's getNodeMap returns null turns
    // off that side of the propagation.
    this.sourceKey = key;
  }

  /**
   * Returns the key under which the graph provides the target keys of the edges.
   *
   * @return the key
   * @see #setTargetKey(java.lang.Object)
   */
  public Object getTargetKey() {
    return targetKey;
  }

  /**
   * Specifies the key under which the graph provides the target keys of the edges.
   *
   * @param key the key
   * @see #getTargetKey()
   */
  public void setTargetKey(Object key) {
    this.targetKey = key;
  }

  /**
   * Propagates the selection to edges and nodes depending on the selected policy.
   *
   * @see #SOURCE_POLICY
   * @see #TARGET_POLICY
   * @see #BOTH_POLICY
   * @see #PATH_POLICY
   */
  protected void applyPolicy() {
    // Expanded mode matches edges by the keys held in the node maps, not by shared end nodes;
    // otherwise only edges incident to the selected edges' end nodes are considered.
    if (isExpanded()) {
      collectEdges();
      if (!Node.controlFlag) {
        return;
      }
    }
    collectIncidentEdges();
  }

  /**
   * Collects the selected edges together with the edges that share the source key,
   * the target key or, for the path policy, both keys of a selected edge.
   */
  void collectEdges() {
    boolean controlFlag = Node.controlFlag;
    // An empty selection returns before selectionModel.update is called, so the model keeps
    // whatever it held.
    if (selection.isEmpty()) {
      return;
    }
    HashSet nodes = new HashSet();
    HashSet edges = new HashSet();
    // The selected edges and both their end nodes always end up in the result, even when a key map
    // turns out to be missing below.
    for (Iterator ei = selection.iterator(); ei.hasNext(); ) {
      Edge selected = (Edge) ei.next();
      edges.add(selected);
      nodes.add(selected.source());
      nodes.add(selected.target());
      if (controlFlag) {
        return;
      }
    }
    Graph g = getGraph();
    outer:
    {
      do {
        // The path policy (4) shares no bit with source (1) or target (2), so it has to be tested
        // first and leaves through break outer.
        if (policy == PATH_POLICY) {
          NodeMap sourceKeys = g.getNodeMap(getSourceKey());
          NodeMap targetKeys = g.getNodeMap(getTargetKey());
          // Without both maps no key pair can be matched, so the result holds only the selected
          // edges and their end nodes.
          if (sourceKeys == null || targetKeys == null) {
            break outer;
          }
          HashMap edgesBySourceKey = new HashMap();
          indexEdgesByKey(sourceKeys, edgesBySourceKey);
          HashMap edgesByTargetKey = new HashMap();
          indexEdgesByKey(targetKeys, edgesByTargetKey);
          if (edgesBySourceKey.isEmpty() || edgesByTargetKey.isEmpty()) {
            break outer;
          }
          for (Iterator ei = selectedEdges(); ei.hasNext(); ) {
            Edge selected = (Edge) ei.next();
            // The edges sharing the selected edge's source key, narrowed below to those also
            // sharing its target key.
            HashSet matchingEdges = new HashSet();
            Object key = sourceKeys.get(selected);
            if (key != null) {
              // For example, if source key a groups edges [e, f, g] and target key b groups [e, g,
              // h], the intersection {e, g} is added together with its end nodes.
              matchingEdges.addAll((Collection) edgesBySourceKey.get(key));
            }
            key = targetKeys.get(selected);
            // An edge with no target key adds nothing, because the set is cleared before the loop
            // below.
            if (key == null) {
              matchingEdges.clear();
            } else {
              matchingEdges.retainAll((Collection) edgesByTargetKey.get(key));
              if (controlFlag) {
                matchingEdges.clear();
              }
            }
            for (Iterator ni = matchingEdges.iterator(); ni.hasNext(); ) {
              Edge edge = (Edge) ni.next();
              edges.add(edge);
              nodes.add(edge.source());
              nodes.add(edge.target());
            }
          }
          break outer;
        }
        // Bit tests let the both policy (3) run both blocks, since 3 & 1 is 1 and 3 & 2 is 2,
        // while the source policy (1) runs only this one; a missing map skips its side.
        if ((policy & SOURCE_POLICY) == SOURCE_POLICY) {
          NodeMap sourceKeys = g.getNodeMap(getSourceKey());
          if (sourceKeys != null) {
            HashMap edgesBySourceKey = new HashMap();
            indexEdgesByKey(sourceKeys, edgesBySourceKey);
            addNeighborEdges(sourceKeys, edgesBySourceKey, edges, nodes);
          }
        }
        if ((policy & TARGET_POLICY) == TARGET_POLICY) {
          NodeMap targetKeys = g.getNodeMap(getTargetKey());
          if (targetKeys != null) {
            HashMap edgesByTargetKey = new HashMap();
            indexEdgesByKey(targetKeys, edgesByTargetKey);
            addNeighborEdges(targetKeys, edgesByTargetKey, edges, nodes);
          }
        }
      } while (false);
    }

    // Edges gathered from both sides land in the same sets, so an edge reached twice is reported
    // once.
    selectionModel.update(nodes, edges);
  }

  /**
   * Groups all edges of the graph by the key that <code>nodeMap</code> assigns to them.
   */
  void indexEdgesByKey(NodeMap nodeMap, Map index) {
    boolean controlFlag = Node.controlFlag;
    // Every edge of the graph is indexed, not only selected ones; edges whose key is null are left
    // out, and each key's list keeps the cursor's order, so edges e and f with key a yield a
    // mapped to [e, f].
    for (EdgeCursor ec = getGraph().edges(); ec.ok(); ec.next()) {
      Edge edge = ec.edge();
      Object key = nodeMap.get(edge);
      if (key != null) {
        Collection values = (Collection) index.get(key);
        if (values == null) {
          values = new ArrayList();
          index.put(key, values);
        }
        values.add(edge);
      }
      if (controlFlag) {
        break;
      }
    }
  }

  /**
   * Adds all edges that share the key of a selected edge, together with their end nodes.
   */
  void addNeighborEdges(NodeMap nodeMap, Map index, Collection edges, Collection nodes) {
    boolean controlFlag = Node.controlFlag;
    // An empty index means no edge has a key under this map, so there is nothing to add.
    if (index.isEmpty()) {
      return;
    }
    for (Iterator ei = selectedEdges(); ei.hasNext(); ) {
      Edge selected = (Edge) ei.next();
      Object key = nodeMap.get(selected);
      // A selected edge without a key adds nothing; otherwise the body runs once, adding every
      // edge in that key's group with both its end nodes, whatever nodes those are.
      while (key != null) {
        for (Iterator it = ((Collection) index.get(key)).iterator(); it.hasNext(); ) {
          Edge neighbor = (Edge) it.next();
          edges.add(neighbor);
          nodes.add(neighbor.source());
          nodes.add(neighbor.target());
          if (controlFlag) {
            break;
          }
        }
        if (!controlFlag) {
          break;
        }
      }
    }
  }

  /**
   * Collects the selected edges together with the edges incident to their end nodes
   * as the policy demands; the path policy collects the edges that connect the same
   * nodes as a selected edge.
   */
  void collectIncidentEdges() {
    boolean controlFlag = Node.controlFlag;
    // As in collectEdges, an empty selection skips the update entirely.
    if (this.selection.isEmpty()) {
      return;
    }
    HashSet nodes = new HashSet();
    HashSet edges = new HashSet();
    outer:
    {
      // Only edges running from the selected edge's source to its target are added; the selected
      // edge itself qualifies through the scan, while edges in the reverse direction do not.
      if (policy == PATH_POLICY) {
        for (Iterator ei = this.selection.iterator(); ei.hasNext(); ) {
          Edge selected = (Edge) ei.next();
          EdgeEndpoint source = selected.source();
          EdgeEndpoint target = selected.target();
          nodes.add(source);
          nodes.add(target);
          boolean onSourceSide = false;
          EdgeCursor ec = null;
          // scan the shorter of the two edge lists for edges between source and target
          if (source.outDegree() < target.inDegree()) {
            // Ties go to the in-edge scan; for example out-degree 2 and in-degree 5 scans two
            // out-edges instead of five in-edges.
            onSourceSide = true;
            ec = source.outEdges();
          }
          while (true) {
            Edge successor = null;
            EdgeEndpoint successorNode = null;
            EdgeEndpoint predecessorNode = null;
            if (onSourceSide) {
              if (!ec.ok()) {
                break;
              }
              successor = ec.edge();
              successorNode = successor.target();
              predecessorNode = target;
            } else {
              ec = target.inEdges();
              while (ec.ok()) {
                successor = ec.edge();
                successorNode = successor.source();
                predecessorNode = source;
                if (controlFlag) {
                  break;
                }
                // End nodes are compared by identity, so parallel edges between the same pair are
                // all collected.
                if (successorNode == predecessorNode) {
                  edges.add(successor);
                }
                ec.next();
              }
              if (!ec.ok()) {
                break;
              }
            }
            if (successorNode == predecessorNode) {
              edges.add(successor);
            }
            ec.next();
            onSourceSide = !controlFlag;
          }
        }
        break outer;
      }
      selectedLoop:
      for (Iterator ei = this.selection.iterator(); ei.hasNext(); ) {
        Edge selected = (Edge) ei.next();
        // Unlike the path branch, each selected edge is added directly with both end nodes.
        edges.add(selected);
        nodes.add(selected.source());
        nodes.add(selected.target());
        expand:
        do {
          if ((policy & SOURCE_POLICY) == SOURCE_POLICY) {
            // Adds every out-edge of the selected edge's source node plus that edge's target, so
            // sibling edges leaving the same node join the selection.
            for (EdgeCursor ec = selected.source().outEdges(); ec.ok(); ec.next()) {
              Edge successor = ec.edge();
              edges.add(successor);
              nodes.add(successor.target());
              if (controlFlag) {
                continue selectedLoop;
              }
            }
          }
          // The source policy (1) stops here since 1 & 2 is 0; the target (2) and both (3)
          // policies go on to the in-edges.
          if ((policy & TARGET_POLICY) != TARGET_POLICY) {
            break;
          }
          // Adds every in-edge of the selected edge's target node together with its source node.
          for (EdgeCursor ec = selected.target().inEdges(); ec.ok(); ec.next()) {
            Edge predecessor = ec.edge();
            edges.add(predecessor);
            nodes.add(predecessor.source());
            if (controlFlag) {
              continue expand;
            }
          }
          break;
        } while (controlFlag);
      }
    }

    // The update receives sets, so an edge reached from several selected edges or from both sides
    // appears once.
    selectionModel.update(nodes, edges);
  }
}
