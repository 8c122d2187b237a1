// Stand-in for the RxTools library's RxImageTool: dp to px conversion with the display density
// of the context given to RxTool.init.
package com.vondear.rxtools;

public final class RxImageTool {
    private RxImageTool() {
    }

    public static int dip2px(float dpValue) {
        float density = RxTool.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
