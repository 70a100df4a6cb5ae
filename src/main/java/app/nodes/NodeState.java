package app.nodes;

/** The state a node is rendered in. */
public interface NodeState {
}
