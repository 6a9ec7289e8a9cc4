/*
 * Holds controlFlag, which guards branches of the selection code and is never set.
 */
package app.graph.selection;

/**
 * Node of the selection package.
 */
public class Node {
  /**
   * False; nothing sets it.
   */
  static boolean controlFlag;
}
