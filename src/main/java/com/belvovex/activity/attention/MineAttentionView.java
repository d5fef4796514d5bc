/*
 * View contract for the attention list, adding nothing to BaseListView.
 */
package com.belvovex.activity.attention;

import com.belvovex.base.BaseListView;
import com.belvovex.bean.MineAttentionEntity;

public interface MineAttentionView extends BaseListView<MineAttentionEntity> {
}
