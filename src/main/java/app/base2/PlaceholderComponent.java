/*
 * Empty ComponentBase implementation that declares no fields or methods of its own.
 */
package app.base2;

import app.calvito.ComponentBase;

public class PlaceholderComponent implements ComponentBase {
}
