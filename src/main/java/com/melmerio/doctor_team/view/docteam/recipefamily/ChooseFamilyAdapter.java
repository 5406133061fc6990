/*
 * Binds each person row and keeps a single selection through selectPosition, oldPostion and each
 * item's is_default flag. In choose mode a row shows a checkbox; in delete mode every row but the
 * first shows a delete icon. A delete tap goes through a confirm dialog to the listener, and
 * isFinish blocks further deletes until the activity resets it.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;

import java.util.List;

public class ChooseFamilyAdapter extends BaseQuickAdapter<ChooseFamilyResp> {

    private FamilyListener mFamilyListener;
    private boolean openChoose = true;
    //当前选中位置
    private int selectPosition = 0;
    //之前选中位置
    private int oldPostion = 0;
    /**
     * False from a delete tap until the dialog is cancelled or the activity calls setFinish(true)
     * after the request ends.
     */
    private boolean isFinish = true;

    public ChooseFamilyAdapter(int layoutResId, List<ChooseFamilyResp> data, FamilyListener listener) {
        super(layoutResId, data);
        this.mFamilyListener = listener;
    }


    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChooseFamilyResp chooseFamilesp) {
        TextView tvFamily = (TextView) baseViewHolder.getView(R.id.tv_family_desc);
        tvFamily.setText(chooseFamilesp.getName());
        baseViewHolder.setText(R.id.tv_sex,chooseFamilesp.getSex());
        baseViewHolder.setText(R.id.tv_age,chooseFamilesp.getAge());
        ImageView ivDelete = (ImageView) baseViewHolder.getView(R.id.iv_delete);

        // When openChoose is true, the listener set further down replaces this one.
        baseViewHolder.getView(R.id.rl_family).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openChoose)
                    mFamilyListener.itemClick(baseViewHolder.getLayoutPosition());
            }
        });

        CheckBox cbFamilyChoose = (CheckBox) baseViewHolder.getView(R.id.cb_family_choose);

        if (openChoose) {
            cbFamilyChoose.setVisibility(View.VISIBLE);
            // The checkbox follows the item's is_default flag, not selectPosition, so selection
            // changes must update the flags.
            if (chooseFamilesp.getIs_default()==1) {
                cbFamilyChoose.setChecked(true);
            } else {
                cbFamilyChoose.setChecked(false);
            }
            ivDelete.setVisibility(View.GONE);
        } else {
            cbFamilyChoose.setVisibility(View.GONE);

            // In delete mode the first row never offers deletion.
            if (baseViewHolder.getLayoutPosition() == 0) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
        }

        if (openChoose) {
            baseViewHolder.getView(R.id.rl_family).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: oldPostion is 0 and the user taps row 2. Row 0 gets is_default 0
                    // and row 2 gets 1, row 0 is rebound, and oldPostion becomes 2. The tapped
                    // checkbox is ticked directly without a rebind.
                    selectPosition = baseViewHolder.getLayoutPosition();
                    cbFamilyChoose.setChecked(true);
                    // 判断 之前的
                    if (oldPostion != selectPosition) {
                        getData().get(oldPostion).setIs_default(0);
                        getData().get(selectPosition).setIs_default(1);
                        notifyItemChanged(oldPostion);
                        oldPostion = selectPosition;
                    }
                }
            });
        }

        // This does the same as the row tap; the checkbox is visible only in choose mode.
        cbFamilyChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = baseViewHolder.getLayoutPosition();
                cbFamilyChoose.setChecked(true);
                // 判断 之前的
                if (oldPostion != selectPosition) {
                    getData().get(oldPostion).setIs_default(0);
                    getData().get(selectPosition).setIs_default(1);
                    notifyItemChanged(oldPostion);
                    oldPostion = selectPosition;
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Double taps are filtered, and a delete already in progress turns further taps
                // away.
                if (!Tools.isDoubleClick()) {
                    if (!isFinish)  return;
                    isFinish = false;
                    YytDialogUtil.getCenterMessageDialog(mContext,"提示", "确定删除该问诊人吗?", 0, new DialogUtil.OnClickListener() {
                        @Override
                        public void onClickSure() {
                            // Passes the row's layout position at confirm time together with the
                            // person's id.
                            mFamilyListener.deleteItem(baseViewHolder.getLayoutPosition(), chooseFamilesp.getId());
                        }

                        @Override
                        public void onClickCancel() {
                            isFinish = true;
                        }
                    });
                }
            }
        });

    }

    public void setOpenChoose(boolean openChoose) {
        this.openChoose = openChoose;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setOldPostion(int opsition) {
        this.oldPostion = opsition;
    }

    public interface FamilyListener {

        void itemClick(int position);

        void deleteItem(int position, int familyId);
    }

}
