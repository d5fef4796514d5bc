// 替身：MagicIndicator 的 net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator（MagicIndicator 不在可用的仓库中）。
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横排的页签：标题视图从左到右排列（宽度由标题视图自己决定），指示器铺在上面。
 * 选中的页签调用 onSelected，其余 onDeselected；点击标题的处理由标题视图自己的点击监听负责。
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * This only stores the adapter. The library rebuilds the titles at once if already attached,
     * but here a later adapter takes effect only on the next attach.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleViews.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        // Here the titles sit in a plain, non-scrolling row. The library puts them in a horizontal
        // scroll view so that tabs wider than the bar can scroll.
        LinearLayout titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            titleContainer.addView((View) titleView,
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) {
            return;
        }
        List<Rect> tabBounds = new ArrayList<>();
        List<Rect> contentBounds = new ArrayList<>();
        for (IPagerTitleView titleView : titleViews) {
            View view = (View) titleView;
            Rect tab = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            tabBounds.add(tab);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                int textWidth = Math.min((int) textView.getPaint().measureText(textView.getText().toString()), tab.width());
                int center = tab.centerX();
                contentBounds.add(new Rect(center - textWidth / 2, tab.top, center + textWidth / 2, tab.bottom));
            } else {
                contentBounds.add(tab);
            }
        }
        indicator.onPositionDataProvide(tabBounds, contentBounds);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        for (int i = 0; i < titleViews.size(); i++) {
            if (i == position) {
                titleViews.get(i).onSelected();
            } else {
                titleViews.get(i).onDeselected();
            }
        }
    }
}
