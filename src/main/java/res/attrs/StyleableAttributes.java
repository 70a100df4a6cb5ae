package res.attrs;

public final class StyleableAttributes {
    public static final int[] attrIdsBulk = {
            2130969657, 2130969658, 2130969659, 2130969660,
            2130969661, 2130969662, 2130969663, 2130969664,
            2130969665, 2130969666, 2130969667, 2130969668,
            2130969669, 2130969670, 2130969671, 2130969672,
            2130969673, 2130969674, 2130969675, 2130969676
    };
    public static final int[] attrIdsPair = {2130969013, 2130969014};
    public static final int[] attrIdsQuad = {2130969046, 2130969502, 2130969513, 2130970051};
    public static final int[] attrIdsTriple = {2130969621, 2130969624, 2130969625};
}
