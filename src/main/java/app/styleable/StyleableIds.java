/*
 * Holds two arrays of attribute resource ids, 37 in attrs and 2 in dimensionAttrs, with entries
 * listed in ascending value. When such an array is passed to obtainStyledAttributes, each value's
 * index in the returned TypedArray is the entry's position here, so inserting or reordering
 * entries shifts every index that follows.
 */
package app.styleable;

public final class StyleableIds {
  public static final int[] attrs = new int[] {
      0x010100ea
    , 0x010100eb
    , 0x7f040489
    , 0x7f04048b
    , 0x7f04048c
    , 0x7f04048d
    , 0x7f040494
    , 0x7f040495
    , 0x7f040496
    , 0x7f040497
    , 0x7f040498
    , 0x7f040499
    , 0x7f04049a
    , 0x7f04049c
    , 0x7f04049d
    , 0x7f04049e
    , 0x7f04049f
    , 0x7f0404a0
    , 0x7f0404a1
    , 0x7f0404a2
    , 0x7f0404a3
    , 0x7f0404a4
    , 0x7f0404a5
    , 0x7f0404a7
    , 0x7f0404a8
    , 0x7f0404a9
    , 0x7f0404aa
    , 0x7f0404ab
    , 0x7f0404ac
    , 0x7f0404ad
    , 0x7f0404ae
    , 0x7f0404af
    , 0x7f0404b0
    , 0x7f0404b1
    , 0x7f0404b2
    , 0x7f0404b3
    , 0x7f0404b4
  };
  public static final int[] dimensionAttrs = new int[] {
      0x7f04033f
    , 0x7f040340
  };
}
