/*
 * Lists the people the user can consult for, lets the user pick one, delete entries or add new
 * ones, and then hands the chosen person on to a next screen. The integer mode from extra
 * "linsi_content_3" decides both which extras initView reads and where NextFunction goes: 0 opens
 * TeamTuwenPayActivity, 1 and 2 open a video pay screen, and 3 returns the choice to the caller.
 * ChooseFamilyPresenter loads and deletes entries and calls back into this class.
 * ChooseFamilyAdapter holds the selected row. EventBus events reload the list after an add or
 * close the screen.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.doctor_team.view.docteam.TeamTuwenPayActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.NetPayResp;
import com.melmerio.person_comm_library.model.event.ChooseFamilyFinishEvent;
import com.melmerio.person_comm_library.model.event.FamilyRefreshEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.videoplay.NetVideoPayActivity;
import com.melmerio.person_comm_library.view.videoplay.VideoPayActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseFamilyActivity
        extends BaseRecycleViewActivity<ChooseFamilyResp, ChooseFamilyPresenter, ChooseFamilyAdapter>
        implements ChooseFamilyContract.IChooseFamilyView,View.OnClickListener {


    private int ecg_id;

    private TextView mTvTitle;
    private Button mBtnApply;

    private DoctorDetails mNet_doctor;
    private NetPayResp mNetPayResp;
    private  DoctorDetails  mDoctorDetails;
    private View mFootView;

    /**
     * True while rows are in choose mode (checkboxes, footer and apply button shown) and false
     * while they are in delete mode; TitleFunction flips it, and the presenter skips reloads while
     * it is false.
     */
    private boolean isEditor = true;   // 初始状态是编辑
    private boolean mAddSuccess;
    /**
     * Adapter row index of the delete in progress; it is set before the request and read in
     * deleteSuccess once the server confirms.
     */
    int deletePostion;

    private String mDoctorID;
    /**
     * Mode 0 to 3 from the caller; it is also passed to the presenter through getType.
     */
    private int mIsFromVideo;

    private Bundle  mBundle;
    private String  docName;// 医生姓名


    @Override
    public int getLayoutId() {
        return R.layout.choose_jiuzhen_activity;
    }

    /**
     * The extra bundle is merged in after the three keyed extras, so any of the same keys inside
     * it win.
     */
    public static Intent actionToActivity(Context mContext, DoctorDetails doctorDetails, String mDoctorID, int mIsFromVideo, Bundle bundle) {
        Intent mIntent = new Intent(mContext, ChooseFamilyActivity.class);
        mIntent.putExtra("linsi_content_1",doctorDetails);
        mIntent.putExtra("linsi_content_2",mDoctorID);
        mIntent.putExtra("linsi_content_3",mIsFromVideo);
        mIntent.putExtras(bundle);
        return  mIntent;
    }

    @Override
    public void initAdapter() {
        // The adapter starts empty. deleteItem stores the row index first, so deleteSuccess knows
        // which row to remove once the server answers.
        mAdapter= new ChooseFamilyAdapter(R.layout.family_item, new ArrayList(), new ChooseFamilyAdapter.FamilyListener() {
            @Override
            public void deleteItem(int postion, int id) {
                deletePostion=postion;
                mPresenter.deleteFamily(id);
            }

            @Override
            public void itemClick(int position) {

            }
        });
    }

    @Override
    public void initView(View mRootView) {
        // Must be paired with the unregister in onDestroy so the destroyed screen stops receiving
        // events.
        EventBus.getDefault().register(this);
        mIsFromVideo =getIntent().getIntExtra("linsi_content_3", 0);

        mBtnApply = (Button) findViewById (R.id.btn_apply);

        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTvTitle=mTitleHeaderBar.getRightButton();
        mTvTitle.setText("编辑");
        mTvTitle.setOnClickListener(this);
        mBtnApply.setOnClickListener(this);


        // Mode 1 keeps the caller's whole extras bundle, which NextFunction extends and forwards.
        // Mode 0 reads the doctor and doctor id. Mode 2 reads the pay response and doctor. Mode 3
        // reads nothing here.
        if( mIsFromVideo ==1){

            mBundle=getIntent().getExtras();


            docName= mBundle.getString("doctor_name", "");

        }else if( mIsFromVideo ==0){
            mDoctorID=getIntent().getStringExtra("linsi_content_2");
            mDoctorDetails= (DoctorDetails)getIntent().getSerializableExtra("linsi_content_1");
            docName= mDoctorDetails.getData().getName();

        }else if( mIsFromVideo ==2){

            Bundle bundle = getIntent ().getExtras ();
            mNetPayResp = (NetPayResp) bundle.getSerializable ("linsi_content");
            mNet_doctor = (DoctorDetails) bundle.getSerializable ("linsi_data");

        }

        // The footer is inflated against the list's parent for layout params but is not attached;
        // refreshComplete and TitleFunction attach it.
        mFootView= LayoutInflater.from(this).inflate(R.layout.add_family_foot_item, (ViewGroup) mRecyclerView.getParent(), false);

        // 跳转到添加
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Tools.isDoubleClick()) {
                    // The presenter never delivers more than 10 rows, so at 10 the add screen is
                    // blocked and a dialog is shown instead.
                    if (mAdapter.getData().size() >= 10) {
                        YytDialogUtil.getCenterOKMessageDialog(ChooseFamilyActivity.this,"提示","最多可添加9位问诊人!", 0, new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickSure() {

                            }
                            @Override
                            public void onClickCancel() {

                            }
                        });
                        return;
                    }else{
                        IntentUtil.startActivity (ChooseFamilyActivity.this,new Intent(ChooseFamilyActivity.this, FamilyAddActivity.class));
                    }
                }
            }
        });

        //默认不能点击
        mBtnApply.setClickable(false);
    }

    /**
     * The apply button stays unclickable until the first list has arrived, so NextFunction cannot
     * run before any data is loaded.
     */
    @Override
    public void loadSuccess(List<ChooseFamilyResp> data) {
        super.loadSuccess(data);

        //可以点击
        if (!mBtnApply.isClickable())
            mBtnApply.setClickable(true);
    }

    @Override
    public void initPresenter() {
        mPresenter=new ChooseFamilyPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return "选择问诊人";
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    protected void onDestroy() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dorefreshFamily(FamilyRefreshEvent event) {
        // Once set, it stays true, and the presenter then stops moving the mode 3 selection back
        // to the cached person on later reloads.
        mAddSuccess = true;
        doRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doFinishFamily(ChooseFamilyFinishEvent event) {
        finish();
    }

    /**
     * Example: rows A, B, C with C (index 2) selected. Deleting A (index 0) shifts the selection
     * to 1. Deleting C itself moves the selection to row 0 and marks that row as default. The wait
     * dialog is hidden and deletes are re-enabled after 700 ms.
     */
    @Override
    public void deleteSuccess() {
        ToastUtil.shortShow("删除问诊人成功");

        // The cached choice is checked before remove, because after it the index points at a
        // different row.
        if(PersonAppHolder.CacheData.getChooseFamilyResp()!=null) {
            if (mAdapter.getData().get(deletePostion).getId() == PersonAppHolder.CacheData.getChooseFamilyResp().getId()) {
                PersonAppHolder.CacheData.setChooseFamilyResp(null);
            }
        }
        mAdapter.remove(deletePostion);

        // 删除那个默认的为零 直接删第一个
        if (deletePostion==mAdapter.getSelectPosition() && !mAdapter.getData().isEmpty()){
            mAdapter.setSelectPosition(0);
            mAdapter.setOldPostion(0);
            mAdapter.getData().get(0).setIs_default(1);
        } else if (deletePostion < mAdapter.getSelectPosition()) {
            // the chosen row moved up by one
            mAdapter.setSelectPosition(mAdapter.getSelectPosition() - 1);
            mAdapter.setOldPostion(mAdapter.getSelectPosition());
        }

        // Rebinds whatever row now sits at the removed index.
        mAdapter.notifyItemChanged(deletePostion);
        mTitleHeaderBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideWaitDialog();
                mAdapter.setFinish(true);
            }
        },700);
    }

    @Override
    public boolean getEditor() {
        return isEditor;
    }


    @Override
    public int getPosition() {
        return mAdapter.getSelectPosition();
    }

    @Override
    public int getType() {
        return mIsFromVideo;
    }

    /**
     * Both indices are set, so the next tap unmarks the right previous row in the adapter.
     */
    @Override
    public void setLocalPostion(int postion) {
        mAdapter.setOldPostion(postion);
        mAdapter.setSelectPosition(postion);
    }

    @Override
    public boolean getAddBoolen() {
        return mAddSuccess;
    }

    @Override
    public void deleFail() {
        mAdapter.setFinish(true);
    }

    @Override
    public int getEcgId() {
        return ecg_id;
    }

    /**
     * The footer is put back after a refresh only in choose mode and only if it is not already
     * attached.
     */
    @Override
    public void refreshComplete() {
        super.refreshComplete();

        if(mFootView.getParent()==null&&isEditor)
            mAdapter.addFooterView(mFootView);
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // In mode 3, leaving without choosing still reports RESULT_OK to the caller, with no data
        // intent.
        if( mIsFromVideo ==3){//  switch video for family choose need to return parent activity
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ToolsBar_right) {//编辑/完成
            TitleFunction();
        } else if (id == R.id.btn_apply) {
            NextFunction();
        }
    }

    /**
     * 编辑和完成
     */
    private void TitleFunction() {
        // Entering delete mode hides the checkboxes, footer and apply button, and leaving it
        // restores them. notifyDataSetChanged makes convert redraw every row for the new mode.
        if (isEditor) {
            mTvTitle.setText("完成");

            mAdapter.setOpenChoose(false);
            if(mAdapter.getFooterLayoutCount()>0)
                mAdapter.removeFooterView(mFootView);
            mBtnApply.setVisibility(View.GONE);

        } else {
            mTvTitle.setText("编辑");

            mAdapter.setOpenChoose(true);
            if (mAdapter.getFooterLayoutCount()<1)
                mAdapter.addFooterView(mFootView);

            mBtnApply.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
        isEditor = !isEditor;
    }

    /**
     * The chosen person is the adapter's selectPosition row. Mode 1 adds the id, person and doctor
     * name to the caller's bundle. Mode 2 builds a new bundle. Mode 3 also caches the person in
     * PersonAppHolder.CacheData and finishes with the person as the result.
     */
    private void NextFunction() {

        int position = mAdapter.getSelectPosition();

        if(mIsFromVideo ==1){
            mBundle.putInt("linsi_content_3", mAdapter.getData().get(position).getId());
            mBundle.putSerializable("choose_family",(Serializable)mAdapter.getData().get(position));
            mBundle.putString("doc_name",docName);
            IntentUtil.startActivity (ChooseFamilyActivity.this, new Intent (this, VideoPayActivity.class).putExtras(mBundle));

        }else if( mIsFromVideo ==0){
            IntentUtil.startActivity (ChooseFamilyActivity.this, TeamTuwenPayActivity.actionToActivity(this,mDoctorDetails, mDoctorID,mAdapter.getData().get(position).getId()));

        }else if (mIsFromVideo ==2) {
                    if (mNetPayResp.isFrom_plastic()){
                        comeplastic(position);
                    }else {
                        Bundle bundle = new Bundle();
                        mNetPayResp.setChooseFamilyResp(mAdapter.getData().get(position));
                        bundle.putSerializable("linsi_content", mNetPayResp);
                        bundle.putSerializable("linsi_data", mNet_doctor);
                        IntentUtil.startActivity (ChooseFamilyActivity.this, new Intent(this, NetVideoPayActivity.class).putExtras(bundle));
                    }
        }else if( mIsFromVideo == 3){// switch video

                        Intent intent = new Intent();
                        intent.putExtra("linsi_content_3",(Serializable)mAdapter.getData().get(position));
                        PersonAppHolder.CacheData.setChooseFamilyResp(mAdapter.getData().get(position));
                        setResult(RESULT_OK,intent);
                        finish();
        }
    }


    @Override
    public boolean isSetCancel() {
        return false;
    }

    /**
     * Builds the VideoPayActivity extras from the network pay response and doctor, plus the chosen
     * person's id and object.
     */
    private void comeplastic(int position) {
        Bundle bundle = new Bundle ();
        bundle.putString("doctor_id", mNet_doctor.getData ().getMember_name ());
        bundle.putString("pay_type", "100");
        bundle.putString("linsi_content", mNetPayResp.getSingle_price ());
        bundle.putBoolean ("video_pay_from_net", true);
        bundle.putBoolean ("video_pay_from_net_plastic", mNetPayResp.isFrom_plastic ());
        bundle.putString("yu_e",mNetPayResp.getYu_e());
        bundle.putString ("doc_name", mNet_doctor.getData ().getName ());
        bundle.putSerializable("doctordetail_v", mNet_doctor);

        bundle.putInt("linsi_content_3", mAdapter.getData().get(position).getId());

        Intent intent = new Intent (getContext (), VideoPayActivity.class);
        intent.putExtras (bundle);
        intent.putExtra("choose_family",(Serializable)mAdapter.getData().get(position));
        IntentUtil.startActivity (getContext (),intent);
    }
}
