/*
 * Keys under which a graph registers its node maps.
 */
package app.data;

/**
 * Keys of the graph's node maps.
 */
public class GraphKeys {
  /**
   * Key of the node map that holds the source key of each edge.
   */
  public static final Object SOURCE_KEY = "SOURCE_KEY";

  /**
   * Key of the node map that holds the target key of each edge.
   */
  public static final Object TARGET_KEY = "TARGET_KEY";
}
