/*
 * Renders a scrolling history of diagnosis chat messages, giving each WordDiagnoseMsgBean one of
 * thirteen row layouts picked by its view type. getItemViewType and getView branch on the same
 * type codes, so a recycled row always returns to a message of the same type, and its tagged
 * ViewHolder already has the needed child views. Binding fills the row from the message, then
 * decides whether the date header shows by comparing this row's timestamp with the previous row's.
 * Prescription rows nest a XiyaoAdapter or CaoyaoAdapter inside an MListView, and each adds a
 * recipe-code header row above the drug rows.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.valueObject.DrugListBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;
import com.melmerio.person_comm_library.model.yzp.WordDiagnoseMsgBean;
import com.melmerio.person_comm_library.widget.MListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Own-user rows (types 1, 2, 11, 12) show the avatar URL computed once in the constructor, while
 * rows of types 3, 5, 6, 7 and 9 show the icon carried by the message.
 */
public class TuWenHistoryWordDiagnoseAdapter extends BaseAdapter {

    private Context context; // 运行上下文
    private List<WordDiagnoseMsgBean> msgList; // 消息对象数组
    private LayoutInflater mInflater;
    /**
     * Replaced each time a type 5 row is bound, so it only refers to the most recently bound
     * western-drug list.
     */
    private XiyaoAdapter xiyaoAda;
    /**
     * Like xiyaoAda, this is overwritten on every type 5 bind whose message has no western-drug
     * list.
     */
    private CaoyaoAdapter caoyaoAda;
    private ArrayAdapter<String> jiancha_ada;
    private ArrayAdapter<String> jianyan_ada;
    /**
     * Built once per adapter, so a changed saved avatar only shows after a new adapter is created.
     */
    private String icon_url;

    public TuWenHistoryWordDiagnoseAdapter(Context context, List<WordDiagnoseMsgBean> msgList) {
        super();
        this.context = context;
        this.msgList = msgList;
        mInflater = LayoutInflater.from(this.context);
        // Falls back to an empty string, which then gets the base URL prefix below, leaving just
        // the host address.
        icon_url = SharedPreUtil.getString(AppHolder.getApplicationContext(), "my_head_url", "");
        if (!icon_url.startsWith("drawable://")) {
            if(PersonConstant.DiagnoseType.equals("anychat")){
                icon_url = ServiceURL.Anychat_Net + icon_url;
            }else{
                icon_url = ServiceURL.Net_SERVICEURL +icon_url;
            }
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list shows empty instead of calling size() on
        // null.
        return (msgList == null || msgList.size() == 0) ? 0 : msgList.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check; callers must pass a position below getCount().
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //每个convert view都会调用此方法，获得当前所需要的view样式
    @Override
    public int getItemViewType(int position) {
        // Types 0 through 12 map to themselves, and any other value falls back to 0, so the result
        // always stays within the 13 slots declared by getViewTypeCount. For example, viewType 7
        // gives 7 and viewType 15 gives 0.
        int type = 0;
        WordDiagnoseMsgBean msg = msgList.get(position);
        if (msg.getViewType() == 0) {
        } else if (msg.getViewType() == 1) {
            type = 1;
        } else if (msg.getViewType() == 2) {
            type = 2;
        } else if (msg.getViewType() == 3) {
            type = 3;
        } else if (msg.getViewType() == 4) {
            type = 4;
        } else if (msg.getViewType() == 6) {
            type = 6;
        } else if (msg.getViewType() == 5) {
            type = 5;
        } else if (msg.getViewType() == 7) {
            type = 7;
        } else if (msg.getViewType() == 8) {
            type = 8;
        } else if (msg.getViewType() == 9) {
            type = 9;
        } else if (msg.getViewType() == 10) {
            type = 10;
        } else if (msg.getViewType() == 11) {
            type = 11;
        } else if (msg.getViewType() == 12) {
            type = 12;
        }
        return type;
    }

    //返回view样式的总数
    @Override
    public int getViewTypeCount() {
        // ListView recycles views per type index, so this must stay above the largest value
        // getItemViewType returns (12).
        return 13;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        com.melmerio.person_comm_library.model.yzp.WordDiagnoseMsgBean msg = msgList.get(position);
        // A view is inflated only when there is nothing to recycle. Because getItemViewType
        // returns the bean's own type, a recycled convertView comes from a row of the same type.
        if (convertView == null) {
            if (msg.getViewType() == 1) {
                convertView = mInflater.inflate(R.layout.item_msg_me_diagnose, null);
            } else if (msg.getViewType() == 2) {
                convertView = mInflater.inflate(R.layout.item_msg_me_diagnose_image, null);
            } else if (msg.getViewType() == 3) {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose, null);
            } else if (msg.getViewType() == 4) {
                convertView = mInflater.inflate(R.layout.item_diagnose_sysmsg, null);
            } else if (msg.getViewType() == 6) {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_zhenduan, null);
            } else if (msg.getViewType() == 5) {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_list, null);
            } else if (msg.getViewType() == 7) {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_jj, null);
            } else if (msg.getViewType() == 8) {
                convertView = mInflater.inflate(R.layout.item_diagnose_sysmsg2, null);
            } else if (msg.getViewType() == 9) {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_shenqingdan, null);
            } else if (msg.getViewType() == 10) {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_pingjia, null);
            } else if (msg.getViewType() == 11) {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_pingjia_detail, null);
            } else if (msg.getViewType() == 12) {
                convertView = mInflater.inflate(R.layout.item_msg_me_first_diagnose, null);
            }
            // Children are looked up once per inflated view. Holder fields a type doesn't use stay
            // null, so binding must touch only the fields its own type filled in.
            viewHolder = new ViewHolder();
            // Every type looks up msg_date, but types 10 and 11 never set or show it afterwards.
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.msg_date);

            if (msg.getViewType() == 1) {
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.msg_err = convertView.findViewById(R.id.icon_sendfail);
                viewHolder.msg_sending = convertView.findViewById(R.id.icon_sending);
                // Auto-linking turns web URLs in the message text into clickable links. It is set
                // at inflation, and the setting stays when the view is recycled.
                viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);
            } else if (msg.getViewType() == 2) {
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.msg_err = convertView.findViewById(R.id.icon_sendfail);
                viewHolder.msg_sending = convertView.findViewById(R.id.icon_sending);
                viewHolder.msg_img = (ImageView) convertView.findViewById(R.id.msg_img);
            } else if (msg.getViewType() == 3 || msg.getViewType() == 7) {
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
                viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);
            } else if (msg.getViewType() == 4 || msg.getViewType() == 8) {
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
            } else if (msg.getViewType() == 6) {
                viewHolder.diagnoseinfo1 = (TextView) convertView.findViewById(R.id.diagnose_info1);
                viewHolder.diagnoseinfo2 = (TextView) convertView.findViewById(R.id.diagnose_info2);
                viewHolder.diagnoseinfo3 = (TextView) convertView.findViewById(R.id.diagnose_info3);
                viewHolder.diagnoseinfo4 = (TextView) convertView.findViewById(R.id.diagnose_info4);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
            } else if (msg.getViewType() == 5) {
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.lv_jj = (MListView) convertView.findViewById(R.id.lv_jj);
            } else if (msg.getViewType() == 9) {
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.tv_shenqingdan_code = (TextView) convertView.findViewById(R.id.tv_shenqingdan_code);
            } else if (msg.getViewType() == 10) {
                viewHolder.ll_pingjia = (LinearLayout) convertView.findViewById(R.id.ll_pingjia);
            } else if (msg.getViewType() == 11) {
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.rb_feedback_tuwen = (RatingBar) convertView.findViewById(R.id.rb_feedback_tuwen);
                viewHolder.tv_pingjia_content = (TextView) convertView.findViewById(R.id.tv_pingjia_content);
            } else if (msg.getViewType() == 12) {
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.msg_user_detial = (TextView) convertView.findViewById(R.id.msg_user_detial);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.msg_err = convertView.findViewById(R.id.icon_sendfail);
                viewHolder.msg_sending = convertView.findViewById(R.id.icon_sending);
                viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);
            }
            // Storing the holder in the tag lets recycled views skip every findViewById call.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //评价不显示时间
        if (!(msg.getViewType() == 10) && !(msg.getViewType() == 11)) {
            // Formats the message's epoch milliseconds as month/day hour:minute. Whether the
            // header is visible is decided at the end of getView.
            viewHolder.tvSendTime.setText(transferLongToDate("MM月dd日 HH:mm", msg.getChatMsg().getMsgTime()));
        }
        if (msg.getViewType() == 1) {
            viewHolder.content.setText(msg.getChatMsg().getMsg());
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            // State 2 means sending, 1 means failed, and anything else means sent. Both indicators
            // are set on every bind, because a recycled view keeps its last visibility.
            if (msg.getMsg_state() == 2) {   //消息发送中
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.VISIBLE);
            } else if (msg.getMsg_state() == 1) {   //消息发送失败
                viewHolder.msg_err.setVisibility(View.VISIBLE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            } else {                                 //消息发送成功
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            }
            // The current user's avatar, not the message icon, is shown on the user's own text
            // rows.
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
        } else if (msg.getViewType() == 2) {
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
            // The message's image URL goes through the same loader as the avatars.
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getImage(), viewHolder.msg_img);
            if (msg.getMsg_state() == 2) {   //消息发送中
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.VISIBLE);
            } else if (msg.getMsg_state() == 1) {   //消息发送失败
                viewHolder.msg_err.setVisibility(View.VISIBLE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            } else {                                 //消息发送成功
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            }
        } else if (msg.getViewType() == 3 || msg.getViewType() == 7) {
            viewHolder.content.setText(msg.getChatMsg().getMsg());
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
        } else if (msg.getViewType() == 4 || msg.getViewType() == 8) {
            viewHolder.content.setText(msg.getChatMsg().getMsg());
        } else if (msg.getViewType() == 6) {
            // Each diagnosis line shows only when its text is non-null and non-empty, numbered by
            // its slot. For example, info1 "A" becomes "1、A". Empty lines are set to GONE so a
            // recycled row doesn't keep the old text.
            if (msg.getDiagnoseInfo1() != null && msg.getDiagnoseInfo1().length() > 0) {
                viewHolder.diagnoseinfo1.setVisibility(View.VISIBLE);
                viewHolder.diagnoseinfo1.setText("1、" + msg.getDiagnoseInfo1());
            } else {
                viewHolder.diagnoseinfo1.setVisibility(View.GONE);
            }
            if (msg.getDiagnoseInfo2() != null && msg.getDiagnoseInfo2().length() > 0) {
                viewHolder.diagnoseinfo2.setVisibility(View.VISIBLE);
                viewHolder.diagnoseinfo2.setText("2、" + msg.getDiagnoseInfo2());
            } else {
                viewHolder.diagnoseinfo2.setVisibility(View.GONE);
            }
            if (msg.getDiagnoseInfo3() != null && msg.getDiagnoseInfo3().length() > 0) {
                viewHolder.diagnoseinfo3.setVisibility(View.VISIBLE);
                viewHolder.diagnoseinfo3.setText("3、" + msg.getDiagnoseInfo3());
            } else {
                viewHolder.diagnoseinfo3.setVisibility(View.GONE);
            }
            // The custom diagnosis takes the fourth line, with a label instead of a number.
            if (msg.getCustomDiagnoseInfo() != null && msg.getCustomDiagnoseInfo().length() > 0) {
                viewHolder.diagnoseinfo4.setVisibility(View.VISIBLE);
                viewHolder.diagnoseinfo4.setText("自定义诊断：" + msg.getCustomDiagnoseInfo());
            } else {
                viewHolder.diagnoseinfo4.setVisibility(View.GONE);
            }
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
        } else if (msg.getViewType() == 5) {
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
            // A non-null western-drug list selects the western layout. Otherwise the herbal list
            // is used, and if that is null too, CaoyaoAdapter reports zero rows. A new nested
            // adapter is created on every bind.
            if (msg.getXiyao() != null) {
                xiyaoAda = new XiyaoAdapter(msg.getXiyao(), msg.getRecipe_code());
                viewHolder.lv_jj.setAdapter(xiyaoAda);
            } else {
                caoyaoAda = new CaoyaoAdapter(msg.getCaoyao(), msg.getRemark(), msg.getRecipe_code());
                viewHolder.lv_jj.setAdapter(caoyaoAda);
            }
        } else if (msg.getViewType() == 9) {
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
            viewHolder.tv_shenqingdan_code.setText(msg.getShenqingdan());
        } else if (msg.getViewType() == 11) {
            // setIsIndicator(!isClicked()) leaves the rating bar editable only when the message's
            // clicked flag is true, and read-only otherwise.
            viewHolder.rb_feedback_tuwen.setRating(msg.getScore());
            viewHolder.rb_feedback_tuwen.setIsIndicator(!msg.isClicked());
            viewHolder.tv_pingjia_content.setText(msg.getPingjia_content());
            // The rating row shows the current user's avatar, like the user's own messages.
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
        } else if (msg.getViewType() == 12) {
            // Unlike types 1 and 3, no text is put into content here, even though the holder
            // looked it up.
            viewHolder.msg_user_detial.setText(msg.getUserdetial());
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            if (msg.getMsg_state() == 2) {   //消息发送中
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.VISIBLE);
            } else if (msg.getMsg_state() == 1) {   //消息发送失败
                viewHolder.msg_err.setVisibility(View.VISIBLE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            } else {                                 //消息发送成功
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            }
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
        }

        //评价不显示时间
        if (position == 0 && !(msg.getViewType() == 10) && !(msg.getViewType() == 11)) {
            viewHolder.tvSendTime.setVisibility(View.VISIBLE);
        } else if (((msg.getViewType() == 10) || (msg.getViewType() == 11)) && position == 0) {

        } else {
            // The previous row's chat message is read here even if that row is a rating row, so
            // its timestamp still sets the gap.
            WordDiagnoseMsgBean preMessage = msgList.get(position - 1);
            //评价不显示时间
            if (!(msg.getViewType() == 10) && !(msg.getViewType() == 11)) {
                // The time shows only when more than two minutes (120000 ms) separate this row
                // from the previous one. For example, a gap of 90000 ms hides it, while 121000 ms
                // shows it. abs makes the order of the two times irrelevant.
                boolean needShowTime = Math.abs(msg.getChatMsg().getMsgTime() - preMessage.getChatMsg().getMsgTime()) > (2 * 60 * 1000);
                if (needShowTime) {
                    viewHolder.tvSendTime.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSendTime.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }


    /**
     * Only the fields matching the row's type are filled in; see the lookup branches in getView.
     */
    private class ViewHolder {
        public TextView tvSendTime;// 消息的时间
        public TextView content;// 消息文本
        public ImageView ivUserImage;// 头像
        private View msg_err;// 消息发送失败
        private View msg_sending;// 消息发送中
        private ImageView msg_img;// 消息发送的图片
        private TextView msg_user_detial;// 用户详情
        private RatingBar rb_feedback_tuwen;// 评分
        private TextView tv_pingjia_content;// 文字评价
        private TextView tv_nickname;//昵称
        private TextView diagnoseinfo1;//诊断列表第一行
        private TextView diagnoseinfo2;//诊断列表第2行
        private TextView diagnoseinfo3;//诊断列表第3行
        private TextView diagnoseinfo4;//诊断列表第4行
        private TextView tv_shenqingdan_code;//申请单编号
        private MListView lv_jj;// 处方药品列表
        private LinearLayout ll_pingjia;// 未评价layout
    }

    //转换为date格式
    private String transferLongToDate(String dateFormat, Long millSec) {
        // A new formatter is created on each call, using the device's default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    //西药
    private class XiyaoAdapter extends BaseAdapter {
        /**
         * Lists western drugs under a recipe-code header, so list index i is shown at row i+1.
         */
        List<WesternDrugListBean> mList;
        private String recipe_code;

        public XiyaoAdapter(List<WesternDrugListBean> list, String recipe_code) {
            super();
            mList = list;
            this.recipe_code = recipe_code;
        }

        @Override
        public int getCount() {

            // One extra row is counted for the header. For example, 3 drugs give 4 rows, and a
            // null or empty list gives 0 rows, so the header is dropped too.
            return (mList == null || mList.size() <= 0) ? 0 : mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are not used; rows are built from positions alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;
            // convertView is ignored, so every call inflates a new row.
            if (position == 0) {
                view = View.inflate(context, R.layout.item_item_diagnose_recipe_code, null);
                TextView tv_recipe_code = (TextView) view.findViewById(R.id.tv_recipe_code);
                // The code is appended directly after the label, with no colon, unlike the herbal
                // header.
                tv_recipe_code.setText("处方编号" + recipe_code);
            } else {
                view = View.inflate(context, R.layout.item_item_diagnose_xiyao, null);
                TextView xiyao_name = (TextView) view.findViewById(R.id.xiyao_name);
                TextView xiyaoyao_unit = (TextView) view.findViewById(R.id.xiyaoyao_unit);
                TextView xiyao_usage = (TextView) view.findViewById(R.id.xiyao_usage);
                TextView xiyao_every_day = (TextView) view.findViewById(R.id.xiyao_every_day);
                TextView xiyao_every_time = (TextView) view.findViewById(R.id.xiyao_every_time);
                TextView xiyao_total_day = (TextView) view.findViewById(R.id.xiyao_total_day);
                TextView xiyao_zhutuo = (TextView) view.findViewById(R.id.xiyao_zhutuo);

                // Subtracting one skips the header row at position 0.
                WesternDrugListBean bean = mList.get(position - 1);
                xiyao_name.setText(bean.getNamecn());
                // Count and unit are joined as strings, for example 2 and "盒" give "2盒".
                xiyaoyao_unit.setText(bean.getBuyCount() + bean.getBuyUnit());
                xiyao_usage.setText(bean.getUsage());
                xiyao_every_day.setText(bean.getFrequency());
                // Dose, dose unit and a per-time suffix are joined into one string.
                xiyao_every_time.setText(bean.getDosage() + bean.getDosageUnit() + "/次");
                xiyao_total_day.setText("共" + bean.getDayCount() + "天");
                xiyao_zhutuo.setText("嘱托：" + bean.getAdvice());
            }
            return view;
        }
    }

    //草药
    private class CaoyaoAdapter extends BaseAdapter {
        /**
         * Rows are the header at 0, drugs at 1 to size, then an optional remark row at size+1.
         */
        List<DrugListBean> mList;
        String remark;
        String recipe_code;

        public CaoyaoAdapter(List<DrugListBean> list, String remark, String recipe_code) {
            super();
            mList = list;
            this.remark = remark;
            this.recipe_code = recipe_code;
        }

        @Override
        public int getCount() {

            // A remark row is added only when remark is non-null. For example, 3 drugs with a
            // remark give 5 rows: header 0, drugs 1 to 3, remark 4. Without a remark there are 4
            // rows, so the remark branch is never reached.
            return (mList == null || mList.size() <= 0) ? 0 : ((remark != null) ? mList.size() + 2 : mList.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;
            if (position == 0) {
                view = View.inflate(context, R.layout.item_item_diagnose_recipe_code, null);
                TextView tv_recipe_code = (TextView) view.findViewById(R.id.tv_recipe_code);
                tv_recipe_code.setText("处方编号:" + recipe_code);
            } else if (position == mList.size() + 1) {
                view = View.inflate(context, R.layout.item_item_diagnose_remark, null);
                TextView tv_remark = (TextView) view.findViewById(R.id.tv_remark);
                tv_remark.setText(remark);
            } else {
                // Like the western adapter, every row is newly inflated and convertView is
                // ignored.
                view = View.inflate(context, R.layout.item_item_diagnose_caoyao, null);
                TextView caoyao_name = (TextView) view.findViewById(R.id.caoyao_name);
                TextView caoyao_usage = (TextView) view.findViewById(R.id.caoyao_usage);
                TextView caoyao_unit = (TextView) view.findViewById(R.id.caoyao_unit);

                DrugListBean bean = mList.get(position - 1);
                // The displayed number equals the row position, so the first drug is numbered 1
                // because the header takes row 0.
                caoyao_name.setText(position + "、" + bean.getName());
                caoyao_usage.setText(bean.getSpecialUsage());
                // Dosage and its unit are joined as strings with no separator.
                caoyao_unit.setText(bean.getDosage() + bean.getDosageUnit());
            }
            return view;
        }
    }
}
