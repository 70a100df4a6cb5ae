package app.nodes;

/** A node of a rendered tree, handed with its state to a renderer's listener. */
public interface Node {
}
