/*
 * Runs PolicySelector as a caller does, through select and the selection model, on a graph with
 * parallel edges a->b and c->d and the reverse edge b->a.
 */
package app.graph.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.base.Edge;
import app.base.EdgeEndpoint;
import app.base.NodeMap;
import app.data.GraphKeys;
import app.util.GraphElement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Test;

public class PolicySelectorTest {
  private final Graph graph = new Graph();
  private final EdgeEndpoint a = graph.createNode();
  private final EdgeEndpoint b = graph.createNode();
  private final EdgeEndpoint c = graph.createNode();
  private final EdgeEndpoint d = graph.createNode();
  private final Edge e1 = graph.createEdge(a, b);
  private final Edge e2 = graph.createEdge(a, b);
  private final Edge e3 = graph.createEdge(b, a);
  private final Edge e4 = graph.createEdge(c, b);
  private final Edge e5 = graph.createEdge(c, d);
  private final Edge e6 = graph.createEdge(c, d);
  /**
   * Shared by all checks in a test; check resets the policy and selection, but setExpanded and
   * setTargetKey stay in effect.
   */
  private final PolicySelector selector = new PolicySelector(graph);

  /**
   * Compares as sets, so the order and duplicates in the arrays do not matter, only membership.
   */
  private void check(byte policy, Object[] selected, Object[] nodes, Object[] edges) {
    selector.setPolicy(policy);
    selector.select(Arrays.asList(selected));
    assertEquals(new HashSet(Arrays.asList(nodes)), selector.getSelectionModel().getNodes());
    assertEquals(new HashSet(Arrays.asList(edges)), selector.getSelectionModel().getEdges());
  }

  /** Source keys: x for e1, e2, e5; target keys: p for e1, e3, e4, e5. */
  private void expand() {
    NodeMap sourceKeys = new NodeMap();
    NodeMap targetKeys = new NodeMap();
    sourceKeys.set(e1, "x");
    sourceKeys.set(e2, "x");
    // e2 and e3 each match e1 on just one side: e2 shares x but not p, and e3 shares p but not x.
    // e4 and e6 lack a source key, and e6 also lacks a target key.
    sourceKeys.set(e3, "y");
    sourceKeys.set(e5, "x");
    targetKeys.set(e1, "p");
    targetKeys.set(e2, "q");
    targetKeys.set(e3, "p");
    targetKeys.set(e4, "p");
    targetKeys.set(e5, "p");
    graph.addNodeMap(GraphKeys.SOURCE_KEY, sourceKeys);
    graph.addNodeMap(GraphKeys.TARGET_KEY, targetKeys);
    selector.setExpanded(true);
  }

  @Test
  public void sourcePolicyAddsOutEdgesOfSourceNodes() {
    // e4 is c->b, so c's out-edges e4, e5 and e6 are added, and their ends give b, c and d.
    check(PolicySelector.SOURCE_POLICY, new Object[] {e4}, new Object[] {b, c, d},
        new Object[] {e4, e5, e6});
  }

  @Test
  public void targetPolicyAddsInEdgesOfTargetNodes() {
    // b's in-edges are e1, e2 and e4; e3 leaves b, so it is not added.
    check(PolicySelector.TARGET_POLICY, new Object[] {e4}, new Object[] {a, b, c},
        new Object[] {e1, e2, e4});
  }

  @Test
  public void bothPolicyJoinsSourceAndTarget() {
    check(PolicySelector.BOTH_POLICY, new Object[] {e4}, new Object[] {a, b, c, d},
        new Object[] {e1, e2, e4, e5, e6});
  }

  @Test
  public void pathPolicyAddsParallelButNotReverseEdges() {
    // e1 scans a's two out-edges, e5 scans d's two in-edges.
    check(PolicySelector.PATH_POLICY, new Object[] {e1, e5}, new Object[] {a, b, c, d},
        new Object[] {e1, e2, e5, e6});
  }

  @Test
  public void expandedSourcePolicySharesSourceKey() {
    expand();
    // e1 has source key x, shared by e2 and e5; e4 and e6 have none, so the nodes a, b, c and d
    // come from the ends of e1, e2 and e5.
    check(PolicySelector.SOURCE_POLICY, new Object[] {e1}, new Object[] {a, b, c, d},
        new Object[] {e1, e2, e5});
  }

  @Test
  public void expandedTargetPolicySharesTargetKey() {
    expand();
    check(PolicySelector.TARGET_POLICY, new Object[] {e1}, new Object[] {a, b, c, d},
        new Object[] {e1, e3, e4, e5});
  }

  @Test
  public void expandedBothPolicySharesEitherKey() {
    expand();
    check(PolicySelector.BOTH_POLICY, new Object[] {e1}, new Object[] {a, b, c, d},
        new Object[] {e1, e2, e3, e4, e5});
  }

  @Test
  public void expandedPathPolicySharesBothKeys() {
    expand();
    // Needs x and p together: e5 qualifies, while e2 fails on its target key q.
    check(PolicySelector.PATH_POLICY, new Object[] {e1}, new Object[] {a, b, c, d},
        new Object[] {e1, e5});
  }

  @Test
  public void missingNodeMapDropsItsSide() {
    expand();
    // No node map is registered under "none", so the target side finds no keys. The path result
    // shrinks to e1 and its ends, and the both result keeps only the source-key matches.
    selector.setTargetKey("none");
    check(PolicySelector.PATH_POLICY, new Object[] {e1}, new Object[] {a, b}, new Object[] {e1});
    check(PolicySelector.BOTH_POLICY, new Object[] {e1}, new Object[] {a, b, c, d},
        new Object[] {e1, e2, e5});
  }

  @Test
  public void setPolicyRejectsUnknownPolicyAndKeepsOld() {
    selector.setPolicy(PolicySelector.PATH_POLICY);
    // Tries only 0 and 5, one on each side of the valid policies; after each rejection the policy
    // must still be PATH_POLICY.
    for (byte policy = 0; policy <= 5; policy += 5) {
      try {
        selector.setPolicy(policy);
        fail("accepted " + policy);
      } catch (IllegalArgumentException expected) {
        assertEquals(PolicySelector.PATH_POLICY, selector.getPolicy());
      }
    }
  }

  @Test(expected = ClassCastException.class)
  public void elementWithoutGraphIsRejected() {
    // The element's value is a String, not a Graph, and the constructor is expected to fail with
    // ClassCastException.
    new PolicySelector(graph, new GraphElement("no graph"));
  }

  @Test
  public void emptySelectionKeepsModel() {
    check(PolicySelector.SOURCE_POLICY, new Object[] {e4}, new Object[] {b, c, d},
        new Object[] {e4, e5, e6});
    // An empty selection must leave the earlier result in place, even after expand switches to
    // expanded mode and registers key maps.
    selector.select(Collections.EMPTY_LIST);
    expand();
    selector.select(Collections.EMPTY_LIST);
    assertEquals(new HashSet(Arrays.asList(new Object[] {e4, e5, e6})),
        selector.getSelectionModel().getEdges());
    assertEquals(3, selector.getSelectionModel().getNodes().size());
  }

  @Test
  public void otherDeterminingGraphKeepsOnlyItsNodes() {
    // The determining graph is a new, empty one, so the model is expected to keep none of this
    // graph's nodes, while SelectionModel.update copies edges without filtering.
    PolicySelector other = new PolicySelector(graph, null, new Graph());
    other.select(Collections.singleton(e4));
    assertTrue(other.getSelectionModel().getNodes().isEmpty());
    // Five edges match the BOTH_POLICY result for e4, the policy that a new selector is expected
    // to start with.
    assertEquals(5, other.getSelectionModel().getEdges().size());
  }
}
