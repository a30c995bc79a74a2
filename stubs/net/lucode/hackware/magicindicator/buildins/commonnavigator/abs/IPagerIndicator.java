// Stand-in for MagicIndicator's IPagerIndicator: the mark a CommonNavigator draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/**
 * The library's interface takes pager events and title position data instead.
 */
public interface IPagerIndicator {
    /** Moves the mark to position (page index plus scroll fraction) over the title views in titles. */
    void onPositionChanged(LinearLayout titles, float position);
}
