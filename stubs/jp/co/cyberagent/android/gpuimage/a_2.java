// Stand-in for GPUImage internal a_2, which the served gpuimage 2.1.0 lacks: a renderer's filter, its texture id and its output size (h x i).
package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class a_2 {
    /** The filter the renderer draws with. */
    public GPUImageFilter a;
    /** The renderer's texture id; -1 when it has none. */
    public int c = -1;
    /** The output width and height. */
    public int h;
    public int i;
}
