/*
 * Loads the hospital and department lists for the application screen and validates and submits its
 * form. The department response is kept in mDepartmentInfos so that doConfirm can turn the picked
 * index into a department code. doConfirm runs the checks in a fixed order, name then sex,
 * birthday, ID, phone, address, hospital, department and symptoms, and stops at the first failure
 * with a centred toast. Only when all pass does it disable the button, show a wait dialog and send
 * the request. Responses arrive on the main thread and skip the view when it is gone.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.widget.EditText;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DepartmentInfo;
import com.melmerio.person_comm_library.model.event.MsgEventHosApply;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.YytStringUtil;
import com.melmerio.person_comm_library.widget.yzp.InputItemView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class HospitalApplyPresenter extends BasePresenter<HospitalApplyContract.IHospitalApplyView> implements HospitalApplyContract.IHospitalApplyPresenter {

    /**
     * Set by each department list response and read by doConfirm. It stays null until that
     * response arrives.
     */
    private List<DepartmentInfo> mDepartmentInfos;

    /**
     * The three request URLs. The hospital one is also passed as the request argument, and the
     * hospital and apply URLs are used as request tags.
     */
    private String REQ_GET_YUYUE_HOS = ApiConstant.ReqUrl.YU_YUE_HOS;
    private String REQ_GET_YUYUE_DEPT = ApiConstant.ReqUrl.YU_YUE_DEPT;
    private String REQ_APPLY_YUYUE = ApiConstant.ReqUrl.YU_YUE_APPLY;

    public HospitalApplyPresenter(HospitalApplyContract.IHospitalApplyView iBaseView) {
        super(iBaseView);
    }
    /**
     * 获取医院列表
     */
    @Override
    public void getYuYueHospitalList() {
        addRequestTag(REQ_GET_YUYUE_HOS);
        HttpFactory.getSubscribeApi().getYuYueHos(REQ_GET_YUYUE_HOS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<String>>>() {
                    @Override
                    public void onNext(BaseTResp<List<String>> data) {
                        // Passes the list as received, with no null check on the view or the data.
                        // loadYuYueHospitalList builds the picker from it directly.
                        getIBaseView().loadYuYueHospitalList(data.getData());
                    }
                });
    }

    @Override
    public void getYuYueDepartmentList() {
        // The department request carries no tag and no argument, unlike the hospital request.
        HttpFactory.getSubscribeApi().getYuYueDept()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<DepartmentInfo>>>() {
                    @Override
                    public void onNext(BaseTResp<List<DepartmentInfo>> data) {
                        // The view may be gone by the time the response arrives, so the callback
                        // returns without storing the data.
                        if (getIBaseView() == null) {
                            return;
                        }
                        // A fresh list is sent even when the data is null or empty, so the view
                        // always gets a non-null list; the picker then simply never opens.
                        List<String> departmentList = new ArrayList<String>();
                        mDepartmentInfos = data.getData();
                        if (mDepartmentInfos != null && mDepartmentInfos.size() > 0) {
                            for (DepartmentInfo departmentInfo : mDepartmentInfos) {
                                // Names are added in response order, so position i in the picker
                                // matches mDepartmentInfos.get(i).
                                departmentList.add(departmentInfo.getDept_name());
                            }
                        }
                        getIBaseView().loadYuYueDepartmentList(departmentList);
                    }
                });
    }
    @Override
    public void doConfirm(String name, String sex, String birthday, String idCard, EditText et_phone, String address, String hospital, InputItemView et_department, String ill_detail) {
        String TAG = "doConfirm";
        // Logs every input, including the ID number and phone, before any check runs.
        LogUtil.e(TAG, "name:" + name +
                "\nsex:" + sex +
                "\nbithday:" + birthday +
                "\nidCard:" + idCard +
                "\nphone:" + et_phone.getText().toString().trim() +
                "\naddress:" + address +
                "\nhospital:" + hospital +
                "\ndepartment:" + et_department.getText().toString().trim() +
                "\ndetail:" + ill_detail);
        //校验是否符合格式
        //1.校验名字规则,成功继续
        if (!checkName(name)) {
            return;
        }
        //2.校验性别，成功继续
        int sex_code = checkSex(sex);
        // checkSex returns 1 for the male string and 0 for the female string. It returns -1 for
        // anything else, after it has already shown its toast.
        if (sex_code == -1) {
            return;
        }
        //3.校验出生日期，成功继续
        String age = checkBirthday(birthday);
        // A null result only comes from an empty birthday. Any other text is turned into an age
        // string that is sent with the request.
        if (age == null) {
            return;
        }
        //4.检验身份证，成功继续
        if (!checkIdCard(idCard)) {
            return;
        }
        //5.检验手机号,成功继续
        if (!checkPhone(et_phone)) {
            return;
        }
        // Read only after checkPhone passes. Spaces are removed just before sending.
        String phone = et_phone.getText().toString().trim();
        //6.当前地址
        if (!checkAddress(address)) {
            return;
        }
        //7.预约医院
        if (!checkHospital(hospital)) {
            return;
        }
        //8.预约科室
        if (!checkDepartment(et_department.getText().toString().trim())) {
            return;
        }
        // The department view's tag is unboxed as the picked position. It must have been set by
        // the picker, and mDepartmentInfos must still hold the list it indexes.
        int pos = (int) et_department.getTag();
        // The code is looked up by that position, so it depends on the picker and mDepartmentInfos
        // sharing one order.
        String dept_code = mDepartmentInfos.get(pos).getDept_code();
        String department = et_department.getText().toString().trim();
        //9.可疑症状
        if (!checkIllDetail(ill_detail)) {
            return;
        }
        //全部格式校验成功，提交到服务器进行预约申请
        addRequestTag(REQ_APPLY_YUYUE);

        String user_type = "2";
        // Disabling the button happens only after every check has passed, so a failed check leaves
        // the button usable.
        getIBaseView().setEnableBtn();
        // The dialog may be null. Both callbacks and doOnSubscribe check for null before using it.
        final CustomProgressDialog dialog = DialogUtil.getWaitDialog(getIBaseView().getContext());

        // The sex goes as "1" or "0" and the age as the string from checkBirthday. The phone has
        // spaces removed; the other values are sent as received.
        HttpFactory.getSubscribeApi().applyYuYue(
                user_type,
                name,
                sex_code + "",
                age,
                birthday,
                Tools.clearSpace(phone),
                idCard,
                address,
                hospital,
                dept_code,
                department,
                ill_detail)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Shown when the request is subscribed, and dismissed in whichever of
                        // onNext or onError runs.
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                })
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        //申请成功
                        if (getIBaseView() == null) {
                            return;
                        }
                        // If the view has gone, the return above comes first and this dismiss is
                        // skipped.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The view's loadSuccess posts the same event type again.
                        EventBus.getDefault().post(new MsgEventHosApply());
                        getIBaseView().loadSuccess(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs before the view check, so the base subscriber handles
                        // the error even when the screen is gone.
                        if (getIBaseView() == null) {
                            return;
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Hands over the exception message; the view re-enables the button but
                        // does not show the text.
                        getIBaseView().loadFail(e.getMessage());
                    }
                });
    }

    private boolean checkName(String name) {
        if (StringUtil.isEmpty(name)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_name));
            return false;
        }
        // The length is counted in chars: 2 to 30 pass this first gate before the script-specific
        // rules.
        if (name.length() < 2 || name.length() > 30) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.name_format_error));
            return false;
        }
        String firstStr = name.substring(0, 1);
        // The first character decides the rule set. A name starting with a letter must be at least
        // 3 chars and use only A-Z, a-z and spaces, so "Li Lei" passes and "Ab" fails.
        if (firstStr.matches("^[a-zA-Z]*")) {
            //以字母开头,必须>=3个字
            if (name.length() < 3) {
                ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.name_format_error));
                return false;
            } else {
                //英文姓名
                boolean isEnglishName = true;
                for (char c : name.toCharArray()) {
                    //支持A-Z
                    //支持a-z
                    //支持空格
                    if (!((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || c == ' ')) {
                        isEnglishName = false;
                        break;
                    }
                }
                if (!isEnglishName) {
                    ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.name_format_error));
                    return false;
                }
            }
        } else if (YytStringUtil.isChinese(firstStr.charAt(0))) {
            //中文姓名
            //长度不能大于5
            if (name.length() > 5) {
                // A name starting with a Chinese character may have at most 5 chars. Each char
                // must pass YytStringUtil.isChinese, so a mixed name such as Chinese followed by
                // letters fails.
                ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.name_format_error));
                return false;
            }
            //必须全部为中文
            for (char c : name.toCharArray()) {
                if (!YytStringUtil.isChinese(c)) {
                    ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.name_format_error));
                    return false;
                }
            }
        } else {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.name_format_error));
            return false;
        }


        return true;
    }

    private int checkSex(String sex) {
        // The input is compared with the male and female string resources. The view sends the
        // literals "男" and "女", so these must match those resources.
        if (sex.equals(getIBaseView().getContext().getString(R.string.male))) {
            return 1;
        }
        if (sex.equals(getIBaseView().getContext().getString(R.string.female))) {
            return 0;
        }
        ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_sex));
        return -1;
    }

    /**
     * 检查出生日期
     *
     * @param birthday
     */
    private String checkBirthday(String birthday) {
        if (StringUtil.isEmpty(birthday)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_birthday));
            return null;
        }
        // Only the first two parts, year and month, are used; the day part is ignored.
        String[] array = birthday.split("-");
        int birth_year = Integer.parseInt(array[0]);
        int birth_mon = Integer.parseInt(array[1]);
        int cur_year;
        int cur_mon;
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        cur_year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while the parsed birth month counts from 1. The +1 in the
        // next line brings them onto the same scale.
        cur_mon = c.get(Calendar.MONTH);
        // Whole months between birth month and current month. For example, years two apart,
        // Calendar.MONTH 2 and birth month 1 give 24 + 2 - 1 + 1 = 26.
        int mons = (cur_year - birth_year) * 12 + cur_mon - birth_mon + 1;
        // A birth in the current month gives 0 months, which is raised to 1 so that the age reads
        // "0岁1个月" rather than "0岁".
        mons = mons == 0 ? mons + 1 : mons;
        String str_age;
        // From 36 months on, only whole years are shown (40 gives "3岁"). Below that, months are
        // added unless they are zero: 26 gives "2岁2个月" and 24 gives "2岁".
        if (mons / 12 >= 3) {
            str_age = mons / 12 + "岁";
        } else if (mons % 12 == 0) {
            str_age = mons / 12 + "岁";
        } else {
            str_age = mons / 12 + "岁" + mons % 12 + "个月";
        }
        return str_age;
    }

    private boolean checkIdCard(String idCard) {
        if (StringUtil.isEmpty(idCard)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_id_card));
            return false;
        }
        // Only the length is checked here, at least 15; the longer limit of 18 comes from the
        // input field's setMaxEms.
        if (idCard.length() < 15) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.id_card_error));
            return false;
        }
        return true;
    }

    private boolean checkPhone(EditText editText) {
        String phone = editText.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_phone_nummber));
            return false;
        } else {
            // VerifyTools receives the EditText itself and decides pass or fail. Only the empty
            // case shows a toast from this method.
            return VerifyTools.validateMobile(getIBaseView().getContext(), editText).isPass();
        }
    }

    private boolean checkAddress(String address) {
        if (StringUtil.isEmpty(address)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_address));
            return false;
        }
        return true;
    }

    private boolean checkHospital(String hospital) {
        if (StringUtil.isEmpty(hospital)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_hospital));
            return false;
        }
        return true;
    }

    private boolean checkDepartment(String department) {
        if (StringUtil.isEmpty(department)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_department));
            return false;
        }
        return true;
    }

    private boolean checkIllDetail(String ill_detail) {
        if (StringUtil.isEmpty(ill_detail)) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.input_health));
            return false;
        }
        // Symptoms must be 10 to 200 chars after the view's trim. An empty value gets the "input"
        // toast, and a too-short or too-long value gets the format toast.
        if (ill_detail.length() < 10 || ill_detail.length() > 200) {
            ToastUtil.toastInCenter(getIBaseView().getContext().getString(R.string.health_format_error));
            return false;
        }
        return true;
    }

}
