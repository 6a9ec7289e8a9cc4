/*
 * Wraps a value, such as the graph that an element stands for.
 */
package app.util;

/**
 * Element that holds a value.
 */
public class GraphElement {
  private final Object value;

  /**
   * Creates an element holding <code>value</code>.
   *
   * @param value the value
   */
  public GraphElement(Object value) {
    this.value = value;
  }

  /**
   * Returns the value.
   *
   * @return the value
   */
  public Object getValue() {
    return this.value;
  }
}
