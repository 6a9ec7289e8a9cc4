/*
 * Marks a component whose mouse events the package's adapters receive.
 */
package app.graph.selection;

/**
 * Source of graph events.
 */
public interface GraphEventSource {

}
