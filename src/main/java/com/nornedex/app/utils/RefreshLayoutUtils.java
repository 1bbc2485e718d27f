/*
 * Sets global defaults for the pull-to-refresh library. It replaces the static header and footer
 * label strings with Chinese text and registers creators that build a classic header and footer
 * for every refresh layout. The creators are read when a layout is created, so setUp must run
 * before any refresh layout is inflated.
 */
package com.nornedex.app.utils;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshLayoutUtils {
    /**
     * Changes static state for the whole process, so one call at startup is enough.
     */
    public static final void setUp() {
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";

        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载成功";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载更多";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "我的乖乖，已到底了.";

        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Sets the layout's theme colors on each layout that gets this default header.
            layout.setPrimaryColorsId(R.color.translucent, R.color.textColorSecondary);//全局设置主题颜色

            // Hides the last-refreshed time line under the header text.
            return new ClassicsHeader(context).setEnableLastTime(false);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // Sets the footer icon size to 20 and gives it a transparent background and white
            // primary color, taken from color resources.
            ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
            classicsFooter.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            classicsFooter.setPrimaryColor(context.getResources().getColor(R.color.white));

            return classicsFooter;
        });

    }
}
