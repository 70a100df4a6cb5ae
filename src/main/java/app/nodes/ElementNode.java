package app.nodes;

/** A node that an element renderer draws. */
public interface ElementNode extends Node {
}
