/*
 * Binds the elevator maintenance checklist, choosing one of four row layouts per item type and
 * filling it through small helpers for status, text, checkbox and image. A full bind calls every
 * helper its layout needs. A partial refresh with an Integer payload calls only the matching
 * helper, and only for row types whose layout has that view. normalList is separate state, set
 * through setNormalList and used only to number regular check items by their position in it, so it
 * must hold the same object instances as the adapter's data.
 */
package com.belvovex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovex.R;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.common.Constant;
import com.belvovex.util.GlideUtil;
import com.belvovex.util.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯维保项目列表的适配器，按 MaintainDetailsEntity.getItemType() 分四种布局：
 * <ul>
 *     <li>ELEVATOR_NORMAL_TYPE（类型为空）item_maintain_normal：检查内容、检查要求、状态（正常/异常/不适用）、备注</li>
 *     <li>ELEVATOR_NORMAL_ONE（类型6）item_maintain_one：勾选项，result 为 "1" 时勾选</li>
 *     <li>ELEVATOR_NORMAL_TWO（类型5拍照 / 类型0签名）item_maintain_two：显示照片或签名图片</li>
 *     <li>ELEVATOR_NORMAL_THERE（类型1、2、3）item_maintain_there：显示填写的内容</li>
 * </ul>
 * 界面修改单行后用 notifyItemChanged(position, payload) 局部刷新，payload 为 Constant.ELEVATOR_*_PAYLOAD。
 */
public class MaintainAdapter extends BaseMultiItemQuickAdapter<MaintainDetailsEntity, BaseViewHolder> {

    /** 常规检查项（类型为空）的列表，用于给检查项编号 */
    private final List<MaintainDetailsEntity> normalList = new ArrayList<>();

    public MaintainAdapter() {
        super();
        // Each item type is mapped to its layout here, before any data is bound, because row
        // creation looks up the layout by type.
        addItemType(Constant.ELEVATOR_NORMAL_TYPE, R.layout.item_maintain_normal);
        addItemType(Constant.ELEVATOR_NORMAL_ONE, R.layout.item_maintain_one);
        addItemType(Constant.ELEVATOR_NORMAL_TWO, R.layout.item_maintain_two);
        addItemType(Constant.ELEVATOR_NORMAL_THERE, R.layout.item_maintain_there);
    }

    /**
     * 设置常规检查项的列表，检查内容前显示其在该列表中的序号（从1开始）
     */
    public void setNormalList(List<MaintainDetailsEntity> list) {
        // The list is copied, so later changes to the caller's list do not renumber rows until
        // setNormalList is called again.
        normalList.clear();
        if (list != null) {
            normalList.addAll(list);
        }
        // Every row is rebound because any regular row's number may have changed.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaintainDetailsEntity item) {
        // Dispatch goes by the holder's view type, which comes from the item's getItemType.
        switch (helper.getItemViewType()) {
            case Constant.ELEVATOR_NORMAL_TYPE:
                helper.setText(R.id.tv_attribute, getNormalAttribute(item));
                helper.setText(R.id.tv_claim, item.getClaim());
                bindStatus(helper, item);
                // Regular rows reuse bindInput, which shows the remark for them rather than the
                // result.
                bindInput(helper, item);
                break;
            case Constant.ELEVATOR_NORMAL_ONE:
                helper.setText(R.id.tv_attribute, item.getAttribute());
                helper.setText(R.id.tv_claim, item.getClaim());
                bindCheck(helper, item);
                break;
            case Constant.ELEVATOR_NORMAL_TWO:
                helper.setText(R.id.tv_attribute, item.getAttribute());
                bindImage(helper, item);
                break;
            case Constant.ELEVATOR_NORMAL_THERE:
                helper.setText(R.id.tv_attribute, item.getAttribute());
                bindInput(helper, item);
                break;
            // Unknown types bind nothing.
            default:
                break;
        }
    }

    /**
     * 局部刷新：只更新 payload 对应的控件；行的布局中没有对应控件时不做处理
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaintainDetailsEntity item, @NonNull List<?> payloads) {
        int itemType = helper.getItemViewType();
        // Several payloads can arrive in one call and each is applied in turn; for example, status
        // and text payloads together update both views.
        for (Object payload : payloads) {
            // A payload that is not an Integer falls back to a full rebind.
            if (!(payload instanceof Integer)) {
                convert(helper, item);
                continue;
            }
            switch ((Integer) payload) {
                case Constant.ELEVATOR_STATUS_PAYLOAD:
                    // The type guards keep a helper from looking up a view that the layout lacks;
                    // for example, a status payload on a checkbox row is ignored.
                    if (itemType == Constant.ELEVATOR_NORMAL_TYPE) {
                        bindStatus(helper, item);
                    }
                    break;
                case Constant.ELEVATOR_IMG_PAYLOAD:
                    if (itemType == Constant.ELEVATOR_NORMAL_TWO) {
                        bindImage(helper, item);
                    }
                    break;
                case Constant.ELEVATOR_TEXT_PAYLOAD:
                    if (itemType == Constant.ELEVATOR_NORMAL_TYPE || itemType == Constant.ELEVATOR_NORMAL_THERE) {
                        bindInput(helper, item);
                    }
                    break;
                case Constant.ELEVATOR_CHECK_PAYLOAD:
                    if (itemType == Constant.ELEVATOR_NORMAL_ONE) {
                        bindCheck(helper, item);
                    }
                    break;
                default:
                    // An unknown Integer payload also triggers a full rebind.
                    convert(helper, item);
                    break;
            }
        }
    }

    /**
     * 常规检查项的检查内容，前面加上序号，如 "1.机房、滑轮间环境"
     */
    private String getNormalAttribute(MaintainDetailsEntity item) {
        String attribute = StringUtil.replaceEmpty(item.getAttribute());
        // Matching is by identity, not equals, so an equal but distinct object gets no number; the
        // third item in normalList is shown as 3.attribute. Each bind scans the list linearly.
        for (int i = 0; i < normalList.size(); i++) {
            if (normalList.get(i) == item) {
                return (i + 1) + "." + attribute;
            }
        }
        // Items not found in normalList show their attribute without a number.
        return attribute;
    }

    /**
     * 状态：1正常，0异常，2不适用，其他为未选择
     */
    private void bindStatus(BaseViewHolder helper, MaintainDetailsEntity item) {
        String result = item.getResult();
        // Calling equals on the literal handles a null result, which falls through to 请选择.
        if ("1".equals(result)) {
            helper.setText(R.id.tv_status, "正常");
            helper.setTextColorRes(R.id.tv_status, R.color.color_2EB872);
        } else if ("0".equals(result)) {
            helper.setText(R.id.tv_status, "异常");
            helper.setTextColorRes(R.id.tv_status, R.color.color_F44B43);
        } else if ("2".equals(result)) {
            helper.setText(R.id.tv_status, "不适用");
            helper.setTextColorRes(R.id.tv_status, R.color.color_999999);
        } else {
            // Any other value, including null, is treated as not yet chosen.
            helper.setText(R.id.tv_status, "请选择");
            helper.setTextColorRes(R.id.tv_status, R.color.color_999999);
        }
    }

    /**
     * 填写的内容：常规检查项显示备注，其余类型显示 result
     */
    private void bindInput(BaseViewHolder helper, MaintainDetailsEntity item) {
        TextView inputView = helper.getView(R.id.tv_input_data);
        // The view type, not the payload, decides whether the remark or the result is shown.
        if (helper.getItemViewType() == Constant.ELEVATOR_NORMAL_TYPE) {
            inputView.setText(item.getRemark());
            inputView.setHint("填写备注");
        } else {
            inputView.setText(item.getResult());
            inputView.setHint("请输入");
        }
    }

    /**
     * 勾选框：result 为 "1" 时为选中状态（img_select 的 selected 状态）
     */
    private void bindCheck(BaseViewHolder helper, MaintainDetailsEntity item) {
        // Any result other than "1", including null, clears the selection.
        helper.getView(R.id.img_select).setSelected("1".equals(item.getResult()));
    }

    /**
     * 照片/签名：result 为图片的本地路径或网址时加载图片；为空、"0"、"1" 时表示还没有拍照或签名，显示默认图标
     */
    private void bindImage(BaseViewHolder helper, MaintainDetailsEntity item) {
        ImageView imageView = helper.getView(R.id.img_pic);
        String result = item.getResult();
        // Empty, "0" and "1" mean there is no image yet; anything else is loaded as a path or URL.
        if (StringUtil.isEmpty(result) || "0".equals(result) || "1".equals(result)) {
            // Clearing Glide first cancels any load started for a recycled row, so it cannot later
            // overwrite the icon.
            Glide.with(imageView).clear(imageView);
            // A type of "0" shows the edit icon and any other type shows the camera icon.
            imageView.setImageResource("0".equals(item.getType())
                    ? android.R.drawable.ic_menu_edit : android.R.drawable.ic_menu_camera);
        } else {
            GlideUtil.getInstance().loadNormalPic(imageView, result);
        }
    }
}
