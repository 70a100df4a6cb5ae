package app.render;

import app.nodes.ElementNode;
import app.nodes.NodeState;

/** Draws an element node in the given state. */
public interface NodeRenderer {
    /**
     * Takes ElementNode, not Node, so only element nodes reach a renderer.
     */
    void render(ElementNode element, NodeState state);
}
