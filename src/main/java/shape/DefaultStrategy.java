package shape;

import app.background.AppUtils;

/** The corner treatment of a shape's corners for family 0 and every unknown family: the plain one. */
public class DefaultStrategy extends AppUtils {
}
