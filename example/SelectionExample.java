/*
 * Builds a small graph, selects the edge c->b and prints, for each policy with and without
 * expanded mode, the nodes and edges that PolicySelector selects.
 * Run after the build: java -cp target/classes example/SelectionExample.java
 */
import app.base.Edge;
import app.base.EdgeEndpoint;
import app.base.NodeMap;
import app.data.GraphKeys;
import app.graph.selection.Graph;
import app.graph.selection.PolicySelector;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public class SelectionExample {
  /**
   * Name of each node and edge made through node and edge. Neither class overrides equals, so
   * lookups go by identity and the two parallel edges keep separate names.
   */
  private static final Map names = new HashMap();

  public static void main(String[] args) {
    Graph graph = new Graph();
    EdgeEndpoint a = node(graph, "a");
    EdgeEndpoint b = node(graph, "b");
    EdgeEndpoint c = node(graph, "c");
    EdgeEndpoint d = node(graph, "d");
    Edge ab = edge(graph, a, b, "a->b");
    Edge ab2 = edge(graph, a, b, "a->b'");
    Edge ba = edge(graph, b, a, "b->a");
    Edge cb = edge(graph, c, b, "c->b");
    Edge cd = edge(graph, c, d, "c->d");
    // The second c->d edge is kept only by its name and gets no key in either map, unlike c->d, so
    // in expanded mode it shares nothing with c->b.
    edge(graph, c, d, "c->d'");
    // Source keys group a->b, a->b' and c->b; target keys group a->b', b->a and c->b.
    NodeMap sourceKeys = new NodeMap();
    NodeMap targetKeys = new NodeMap();
    sourceKeys.set(ab, "x");
    sourceKeys.set(ab2, "x");
    sourceKeys.set(cb, "x");
    sourceKeys.set(cd, "y");
    targetKeys.set(ab2, "p");
    targetKeys.set(ba, "p");
    targetKeys.set(cb, "p");
    targetKeys.set(cd, "q");
    // Registered under the GraphKeys constants; if no map is found under the key the selector
    // reads, that side of the expansion drops out.
    graph.addNodeMap(GraphKeys.SOURCE_KEY, sourceKeys);
    graph.addNodeMap(GraphKeys.TARGET_KEY, targetKeys);

    // Indexed by the policy byte itself: the loop runs from SOURCE_POLICY to PATH_POLICY, and the
    // labels line up only if those are 1 to 4, so slot 0 stays blank.
    String[] policies = {"", "source", "target", "both", "path"};
    PolicySelector selector = new PolicySelector(graph);
    for (int mode = 0; mode < 2; mode++) {
      selector.setExpanded(mode == 1);
      for (byte policy = PolicySelector.SOURCE_POLICY; policy <= PolicySelector.PATH_POLICY; policy++) {
        selector.setPolicy(policy);
        // select clears the previous selection and the model replaces its sets, so each printed
        // line shows one pass alone rather than a growing union.
        selector.select(Collections.singleton(cb));
        System.out.println((mode == 1 ? "expanded " : "incident ") + policies[policy] + ": nodes "
            + named(selector.getSelectionModel().getNodes()) + ", edges "
            + named(selector.getSelectionModel().getEdges()));
      }
    }
  }

  private static EdgeEndpoint node(Graph graph, String name) {
    EdgeEndpoint node = graph.createNode();
    names.put(node, name);
    return node;
  }

  private static Edge edge(Graph graph, EdgeEndpoint source, EdgeEndpoint target, String name) {
    Edge edge = graph.createEdge(source, target);
    names.put(edge, name);
    return edge;
  }

  /**
   * The TreeSet sorts the names and merges duplicates; every element printed here was named
   * through node or edge, which matters because a null name would make TreeSet.add throw.
   */
  private static Collection named(Collection elements) {
    TreeSet result = new TreeSet();
    for (Iterator it = elements.iterator(); it.hasNext(); ) {
      result.add(names.get(it.next()));
    }
    return result;
  }
}
