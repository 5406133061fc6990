/*
 * Binds one medical-archive row (doctor name, date, prescription status and a record link) and
 * turns taps on those views into navigation or a doctor-details request. SetItemView must run
 * before fillData, since it inflates rootView, and fillData stores the row's info that onClick and
 * queryDoctorData later read. Tapping the doctor starts a loading bar and a DiagnoseServer request
 * with this holder as the ServiceListener. The request ends in serviceSuccess or serviceFailure,
 * and either one cancels the loading bar.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;
import com.melmerio.app.common.beans.yzp.BingliBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.app.view.activity.health.healtharchive.BinglibenActivity;
import com.melmerio.app.view.activity.health.healtharchive.ChufangActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the last row passed to fillData, so every click handler acts on that row's data.
 */
public class ArchivesViewHolder extends BaseViewHolder<ArchivesBean.ArchivesInfo> implements View.OnClickListener,ServiceListener {
	private View rootView;
	private ArchivesBean.ArchivesInfo info;
	private BaseActivity baseActivity;
	public ArchivesViewHolder(BaseActivity baseActivity){
		this.baseActivity=baseActivity;
	}
	@Override
	public void fillData(List<ArchivesBean.ArchivesInfo> mList, int position) {
		info = mList.get(position);
		TextView tv_type2 = (TextView)rootView.findViewById(R.id.dianzi_chufang);
		TextView tv_doctor = (TextView)rootView.findViewById(R.id.tv_doctor);
		TextView bingliben_recording = (TextView)rootView.findViewById(R.id.bingliben_recording);
		TextView tv_date = (TextView)rootView.findViewById(R.id.tv_date);
		tv_doctor.setText(info.getDoctorname());
		// A null or empty prescription list is treated as "not prescribed", and the label gets a
		// grey colour instead of the highlight colour.
		if(info.getPrescription() != null && info.getPrescription().size() > 0){
			tv_type2.setText("已开处方");
			tv_type2.setTextColor(0xff005aa8);
		}else{
			tv_type2.setText("未开处方");
			tv_type2.setTextColor(0xff494949);
		}
		// The listener is set even when there is no prescription, but onClick repeats the same
		// check and then does nothing.
		tv_type2.setOnClickListener(this);
		bingliben_recording.setTextColor(0xff005aa8);
		tv_date.setText(info.getCr_time());
		tv_doctor.setOnClickListener(this);
		bingliben_recording.setOnClickListener(this);
	}

	@Override
	public View SetItemView(Context context,BaseActivity baseActivity) {
		rootView = View.inflate(context, R.layout.item_archives, null);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// The three branches are chosen by view id, and ids from any other view fall through with
		// no action.
		if(v.getId() == R.id.tv_doctor){//医生
			queryDoctorData(info.getDoctorid());
		}else if(v.getId() == R.id.bingliben_recording){//病历本
			Bundle applyid=new Bundle();
			applyid.putString("applyID", info.getApplyID());
			baseActivity.loadActivityNorm(BinglibenActivity.class,applyid);

		}else if(v.getId() == R.id.dianzi_chufang){//电子处方
			if(info.getPrescription() != null && info.getPrescription().size() > 0){
				ArrayList<BingliBean.BingliInfo.Chufang> chufangs = new ArrayList<BingliBean.BingliInfo.Chufang>();
                for (int i = 0;i<info.getPrescription().size();i++){
                	// Chufang is a non-static inner class of BingliInfo, which is itself inner to
                	// BingliBean, so a fresh outer instance of each is built just to construct one
                	// Chufang.
                	BingliBean.BingliInfo.Chufang chufang = ((new BingliBean()).new BingliInfo()).new Chufang();
                	chufang.setRecipe_code(info.getPrescription().get(i).getRecipe_code());
                	chufang.setType(info.getPrescription().get(i).getType());
                	chufang.setTypeName(info.getPrescription().get(i).getTypeName());
                	chufangs.add(chufang);
                }
				// Copies each prescription's code, type and type name into a Serializable list. It
				// is passed with position 0, so for three prescriptions ChufangActivity gets all
				// three plus index 0.
				Bundle send=new Bundle();
				send.putSerializable("chufangInfo", chufangs);
				send.putInt("chufang_position", 0);
				baseActivity.loadActivityNorm(ChufangActivity.class, send);
			}
		}
	}

	public void queryDoctorData(String doctor_id) {
		// The loading bar started here is cancelled in serviceSuccess or serviceFailure.
		LoadingBar.StartLoading(baseActivity);
		DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
		RequestParams params = new RequestParams();
		// The user id falls back to "0" and the token to a single space when they are absent from
		// SpTools.
		params.add("uid", SpTools.getString(baseActivity, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(baseActivity, "key_access_token", " "));
		params.add("doctor_id", doctor_id);
		// Carries the same three fields as params, each as a "key=value" string, and is passed to
		// DoctorDetails as its own argument.
		List<String> listv = new ArrayList<String>();
		listv.add("uid="+SpTools.getString(baseActivity, "key_user_id", " "));
		listv.add("access_token="+SpTools.getString(baseActivity, "key_access_token", " "));
		listv.add("doctor_id="+doctor_id);
		diagnoseServer.DoctorDetails(params, this, Operation.DoctorDetails,listv);
	}
	@Override
	public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

	}

	@Override
	public void serviceSuccess(Object returnObj, Operation operation,
			byte[] byteArray) {
		LoadingBar.CancelLoading();
		Gson gson = new Gson();
		// Parses returnObj's string form as JSON; an errcode of 0 counts as success, and any other
		// code shows the server's errmsg in a centred toast.
		DoctorDetails DoctorDetail = gson.fromJson(returnObj.toString(), DoctorDetails.class);
		if (DoctorDetail != null) {
			if (DoctorDetail.getErrcode() == 0) {
				Bundle send = new Bundle();
				send.putSerializable("doctordetail_v", DoctorDetail);
			} else {
				Tools.toastInCenter(baseActivity, DoctorDetail.getErrmsg());
			}
		} else {
			Toast.makeText(baseActivity, "获取数据失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
		// Clears the loading bar started by queryDoctorData before showing the generic failure
		// toast.
		LoadingBar.CancelLoading();
		Toast.makeText(baseActivity, "获取数据失败", Toast.LENGTH_SHORT).show();
		
	}
}
