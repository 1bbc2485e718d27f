// Stand-in for MagicIndicator (not served): IMeasurablePagerTitleView, a title that knows where its content is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentRight();
}
