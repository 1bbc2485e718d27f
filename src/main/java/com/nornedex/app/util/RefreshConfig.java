/*
 * Sets app-wide defaults for SmartRefreshLayout: Chinese texts for the classic header and footer
 * states, plus default creators for the refresh header and footer. These are static settings, so
 * they only affect headers, footers and layouts created after initRefreshDefaults runs.
 */
package com.nornedex.app.util;

import com.nornedex.app.R;
import com.nornedex.app.widget.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshConfig {

    public static final void initRefreshDefaults() {

        // Static fields shared by every ClassicsHeader, replacing the library's built-in state
        // texts.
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

        //默认 Header 使用自定义刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Sets the layout's primary colours from resources before returning a
            // CustomRefreshHeader as the default header.
            layout.setPrimaryColorsId(R.color.translucent, R.color.textColorSecondary);
            return new CustomRefreshHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20.0f);
            // Background and primary colour are both transparent, so only the footer's text and
            // its size-20 drawable show.
            footer.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            footer.setPrimaryColor(context.getResources().getColor(R.color.transparent));
            return footer;
        });

    }
}
