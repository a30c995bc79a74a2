// Stand-in for MagicIndicator's IPagerTitleView: one title of a CommonNavigator strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library reports onSelected, onDeselected, onEnter and onLeave instead of one fraction.
 */
public interface IPagerTitleView {
    /** 1 when this title's page is shown, 0 when another one is, in between while the pages scroll. */
    void onSelectedFraction(float fraction);
}
