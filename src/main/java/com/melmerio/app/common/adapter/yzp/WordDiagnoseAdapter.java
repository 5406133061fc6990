/*
 * Binds a list of consultation chat messages to ListView rows, choosing one of twelve row layouts
 * from each message's view type. getItemViewType and getViewTypeCount let the ListView recycle
 * rows only among messages of the same type, so getView can inflate a row and look up its child
 * views once, then keep them in a ViewHolder tag. On each bind, getView fills the views that the
 * type uses: text, avatars, send-state icons, diagnosis lines, a rating, or a nested prescription
 * list served by CaoyaoAdapter or XiyaoAdapter. The user's own avatar URL is resolved once in the
 * constructor and shared by every row that shows it. A time header is shown on the first row and
 * on any row whose message comes more than two minutes after the one before it.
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

// 图文问诊聊天消息适配器
public class WordDiagnoseAdapter extends BaseAdapter {
    /**
     * Used for inflating rows here, and by the nested adapters to inflate their own rows.
     */
    private Context context;
    private LayoutInflater mInflater; // 动态布局映射
    /**
     * The list is held by reference, not copied, so callers change it in place and then notify the
     * adapter. Each bean's view type selects its row layout.
     */
    private List<WordDiagnoseMsgBean> msgList;


    /**
     * These hold only the most recently created nested prescription adapter, since getView
     * replaces them on every bind of a type 5 row.
     */
    private CaoyaoAdapter caoyaoAda;
    private ArrayAdapter<String> jiancha_ada;
    private ArrayAdapter<String> jianyan_ada;
    private XiyaoAdapter xiyaoAda;

    /**
     * Avatar URL of the current user, shared by own messages (types 1, 2 and 12) and by the
     * detailed rating row (type 11).
     */
    private String icon_url;
    public WordDiagnoseAdapter(Context context, List<WordDiagnoseMsgBean> list) {
        // 根据context上下文加载布局
        this.context = context;
        this.msgList=list;
        this.mInflater = LayoutInflater.from(this.context);
        // Read once at construction, so a later change to the stored head URL is not seen until a
        // new adapter is built. A missing value falls back to an empty string.
        icon_url = SharedPreUtil.getString(AppHolder.getApplicationContext(), "my_head_url", "");
        if(!icon_url.startsWith("drawable://")) {
            if (PersonConstant.DiagnoseType.equals("anychat")) {
                icon_url = ServiceURL.Anychat_Net + icon_url;
            } else {
                icon_url = ServiceURL.Net_SERVICEURL + icon_url;
            }
        }
    }

    /**
     * 决定 ListView有几个Item
     */
    @Override
    public int getCount() {
        // A null list is reported as empty, so the adapter can be attached before any messages
        // arrive.
        if (msgList == null || msgList.size() == 0) {
            return 0;
        }
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the message bean itself. The position must lie within getCount.
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when messages are inserted ahead
        // of a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every branch returns the stored type unchanged, so values 1 to 12 pass through and any
        // other value maps to 0. The ListView's recycler indexes its scrap lists by this value, so
        // it must stay below getViewTypeCount.
        WordDiagnoseMsgBean msg = msgList.get(position);
        if (msg.getViewType() == 1) {
            return msg.getViewType(); // 我的文字
        } else if (msg.getViewType() == 2) {
            // 我的图片
            return  msg.getViewType(); // 我的图片
        } else if (msg.getViewType() == 3) {
            return msg.getViewType();// 医生回复
        } else if (msg.getViewType() == 4) {
            // 系统消息
            return msg.getViewType();
        } else if (msg.getViewType() == 6) {
            // 医生的诊断
            return msg.getViewType();
        }else if (msg.getViewType() == 5) {
            // 医生的处方列表
            return msg.getViewType();
        }else if (msg.getViewType() == 7) {
            // 检验检查
            return msg.getViewType();
        }else if (msg.getViewType() == 8) {
            // 系统消息
            return msg.getViewType();
        }
        else if (msg.getViewType() == 9) {
            // 单独的检验检查申请单号
            return msg.getViewType();
        }
        else if (msg.getViewType() == 10) {
            // 评价入口
            return msg.getViewType();
        }
        else if (msg.getViewType() == 11) {
            // 单独的评价
            return msg.getViewType();
        }
        else if (msg.getViewType() == 12) {
            // 用户补充信息。
            return msg.getViewType();
        }
        // Fallback for any type that the branches above do not list.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Thirteen slots cover the values 0 to 12 returned by getItemViewType. Adding a higher
        // type number means raising this count too.
        return 13; // 几种布局
    }

    /**
     * 添加聊天内容
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final WordDiagnoseAdapter.ViewHolder viewHolder;
        final WordDiagnoseMsgBean msg = msgList.get(position);
        // A row is inflated and its holder built only when the ListView offers no recycled view. A
        // recycled view comes from the same view type, so its tagged holder has the fields this
        // type needs. Inflating with a null parent means the layout params on each item layout's
        // root are not applied.
        if (convertView == null) {
            if (msg.getViewType() == 1) {
                // 1为我发送的消息
                convertView = mInflater.inflate(R.layout.item_msg_me_diagnose, null);
            } else if (msg.getViewType() == 2) {
                // 2 我发的图片消息
                convertView = mInflater.inflate(R.layout.item_msg_me_diagnose_image, null);
            } else if (msg.getViewType() == 3) {
                // 3 为别人自然语言发送消息
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose, null);
            } else if (msg.getViewType() == 4) {
                // 4 系统消息
                convertView = mInflater.inflate(R.layout.item_diagnose_sysmsg, null);
            } else if (msg.getViewType() == 6) {
                // 6 跳到医生回复的诊断信息，
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_zhenduan, null);
            } else if (msg.getViewType() == 5) {
                // 5 跳到医生回复的处方列表界面，
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_list, null);
            } else if (msg.getViewType() == 7) {
                // 7检验检查
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_jj, null);
            } else if (msg.getViewType() == 8) {
                //8 后台发的系统消息回复 图文结束
                convertView = mInflater.inflate(R.layout.item_diagnose_sysmsg2, null);
            }else if (msg.getViewType() == 9) {
                //9 单独的申请单号
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_shenqingdan, null);
            }else if (msg.getViewType() == 10) {
                //10 评价
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_pingjia, null);
            }else if (msg.getViewType() == 11) {
                // 11 详细的评价
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_pingjia_detail, null);
            }else if (msg.getViewType() == 12) {
                //12 用户上传自己的信息，
                convertView = mInflater.inflate(R.layout.item_msg_me_first_diagnose, null);
            }
            // Only the child views used by this message's type are looked up, and the holder's
            // other fields stay null.
            viewHolder = new WordDiagnoseAdapter.ViewHolder();
            // This lookup runs for every type, but types 10 and 11 never touch it, so their
            // layouts need not contain this id.
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.msg_date);
            if (msg.getViewType() == 1) {
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.msg_err = convertView.findViewById(R.id.icon_sendfail);
                viewHolder.msg_sending = convertView.findViewById(R.id.icon_sending);
                // Web addresses in the text become clickable links. The mask is set only here
                // because it stays on the view when the row is recycled.
                viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);// 自动把超链接进行识别
            } else if (msg.getViewType() == 2) {
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.msg_err = convertView.findViewById(R.id.icon_sendfail);
                viewHolder.msg_sending = convertView.findViewById(R.id.icon_sending);
                viewHolder.msg_img = (ImageView) convertView.findViewById(R.id.msg_img);
            }else if (msg.getViewType() == 3||msg.getViewType() == 7) {
                // Types 3 and 7 share the doctor-text fields, though each inflates its own layout.
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
                viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);// 自动把超链接进行识别
            } else if (msg.getViewType() == 4||msg.getViewType() == 8) {
                // Types 4 and 8 are plain notices with only a text body.
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
            }else if (msg.getViewType() == 6) {
                viewHolder.diagnoseinfo1 = (TextView) convertView.findViewById(R.id.diagnose_info1);
                viewHolder.diagnoseinfo2 = (TextView) convertView.findViewById(R.id.diagnose_info2);
                viewHolder.diagnoseinfo3 = (TextView) convertView.findViewById(R.id.diagnose_info3);
                viewHolder.diagnoseinfo4 = (TextView) convertView.findViewById(R.id.diagnose_info4);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
            }else if (msg.getViewType() == 5) {
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                // Nested list that receives a new prescription adapter on each bind.
                viewHolder.lv_jj = (MListView) convertView.findViewById(R.id.lv_jj);
            }
            else if (msg.getViewType() == 9) {
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.tv_shenqingdan_code = (TextView) convertView.findViewById(R.id.tv_shenqingdan_code);
            }
            else if (msg.getViewType() == 10) {
                // getView fills nothing in the rating entry row, so only its container is kept.
                viewHolder.ll_pingjia= (LinearLayout) convertView.findViewById(R.id.ll_pingjia);
            }
            else if (msg.getViewType() == 11) {
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.rb_feedback_tuwen = (RatingBar) convertView.findViewById(R.id.rb_feedback_tuwen);
                viewHolder.tv_pingjia_content = (TextView) convertView.findViewById(R.id.tv_pingjia_content);

            }
            else if (msg.getViewType() == 12) {
                viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
                viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.msg_user_detial = (TextView) convertView.findViewById(R.id.msg_user_detial);
                viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
                viewHolder.msg_err = convertView.findViewById(R.id.icon_sendfail);
                viewHolder.msg_sending = convertView.findViewById(R.id.icon_sending);
                viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);// 自动把超链接进行识别
            }

            // Storing the holder on the view lets the recycled branch below skip the findViewById
            // calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WordDiagnoseAdapter.ViewHolder) convertView.getTag();
        }
        // The send time is formatted as month, day, hours and minutes for every type except the
        // rating rows 10 and 11. Its visibility is decided at the end of getView.
        if (msg.getViewType() != 10&&msg.getViewType() != 11) {
            viewHolder.tvSendTime.setText(transferLongToDate("MM月dd日 HH:mm", msg.getChatMsg().getMsgTime()));
        }

        if (msg.getViewType() == 1) {
            viewHolder.content.setText(msg.getChatMsg().getMsg());
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            // Send state 2 shows the sending icon, 1 shows the failure icon, and any other value
            // hides both. Both visibilities are set every time because a recycled row may still
            // show the previous message's icon.
            if (msg.getMsg_state() == 2) {
                //发送中
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.VISIBLE);
            } else if (msg.getMsg_state() == 1) {
                viewHolder.msg_err.setVisibility(View.VISIBLE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            } else {
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            }
            // 网络路径
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
        } else if (msg.getViewType() == 2) {
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            // The own avatar comes from the shared icon_url, while the picture is loaded from the
            // message's image path.
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getImage(), viewHolder.msg_img);
            if (msg.getMsg_state() == 2) {
                //发送中
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.VISIBLE);
            } else if (msg.getMsg_state() == 1) {
                viewHolder.msg_err.setVisibility(View.VISIBLE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            } else {
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            }
        } else if (msg.getViewType() == 3||msg.getViewType() == 7) {
            // 对方发送的文字信息
            viewHolder.content.setText(msg.getChatMsg().getMsg());
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            // Doctor-side rows take the avatar from the message rather than from icon_url.
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
        } else if (msg.getViewType() == 4||msg.getViewType() == 8) {
            // 系统消息
            viewHolder.content.setText(msg.getChatMsg().getMsg());

        }else if (msg.getViewType() == 6) {
            // Each of the three diagnosis slots is shown only when non-null and non-empty, and it
            // is numbered by its slot. A message with only the second diagnosis shows one line
            // starting with 2、, with slots 1 and 3 hidden.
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
            // The custom diagnosis gets its own label and follows the same show-or-hide rule.
            if(msg.getCustomDiagnoseInfo()!=null&&msg.getCustomDiagnoseInfo().length()>0){
                viewHolder.diagnoseinfo4.setVisibility(View.VISIBLE);
                viewHolder.diagnoseinfo4.setText("自定义诊断："+msg.getCustomDiagnoseInfo());
            }else{
                viewHolder.diagnoseinfo4.setVisibility(View.GONE);
            }
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
        }else if (msg.getViewType() == 5) {

            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
            // A non-null Western drug list takes priority. Otherwise the herbal list is used even
            // if it is null, and in that case CaoyaoAdapter reports zero rows.
            if(msg.getXiyao()!=null) {
                // A fresh adapter is created on each bind, so a recycled row never keeps the
                // previous message's drugs.
                xiyaoAda = new XiyaoAdapter(msg.getXiyao(), msg.getRecipe_code());
                viewHolder.lv_jj.setAdapter(xiyaoAda);
            }else{
                caoyaoAda = new CaoyaoAdapter(msg.getCaoyao(), msg.getRemark(), msg.getRecipe_code());
                viewHolder.lv_jj.setAdapter(caoyaoAda);
            }
        }
        else if (msg.getViewType() == 9) {

            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
            // The request number is shown as given, with no label added.
            viewHolder.tv_shenqingdan_code.setText(msg.getShenqingdan());
        }
        else if (msg.getViewType() == 11) {
            // The bar is read-only while the message is not marked clicked, and editable once it
            // is.
            viewHolder.rb_feedback_tuwen.setIsIndicator(!msg.isClicked());
            viewHolder.rb_feedback_tuwen.setRating(msg.getScore());
            viewHolder.tv_pingjia_content.setText(msg.getPingjia_content() );
            // The detailed rating row shows the current user's avatar from icon_url.
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
        }
        else if (msg.getViewType() == 12) {
            // The user detail text is shown alongside a send state that is handled the same way as
            // for type 1 rows.
            viewHolder.msg_user_detial.setText(msg.getUserdetial());
            viewHolder.tv_nickname.setText(msg.getChatMsg().getClientName());
            if (msg.getMsg_state() == 2) {
                //发送中
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.VISIBLE);
            } else if (msg.getMsg_state() == 1) {
                viewHolder.msg_err.setVisibility(View.VISIBLE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            } else {
                viewHolder.msg_err.setVisibility(View.GONE);
                viewHolder.msg_sending.setVisibility(View.GONE);
            }
            // 网络路径
            GlideImageLoaderUtil.displayDefalutImage(context, icon_url, viewHolder.ivUserImage);
        }


        // 设定时间显示
        if (position == 0&&msg.getViewType() != 10&&msg.getViewType() != 11) {
            // 第0个item显示时间
            viewHolder.tvSendTime.setVisibility(View.VISIBLE);
        } else {
            // The first row always shows its time. A later row compares its time with the message
            // just before it, so that message must also carry a chat message with a time.
            if (msg.getViewType() != 10&&msg.getViewType() != 11) {
                // 非0个item 时间差超过2分钟才显示
                WordDiagnoseMsgBean preMsg = msgList.get((position - 1));
                long curTime = msg.getChatMsg().getMsgTime();
                long preTime = preMsg.getChatMsg().getMsgTime();
                // The gap threshold is 2 × 60 × 1000 = 120000 ms. If the previous message is at
                // 10:00:00, one at 10:01:30 (90000 ms later) hides its time and one at 10:02:01
                // (121000 ms later) shows it. The absolute value keeps the rule working when two
                // messages are out of order.
                if (Math.abs(curTime - preTime) > 2 * 60 * 1000) {
                    viewHolder.tvSendTime.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSendTime.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Formats epoch milliseconds with the device's default locale and time zone. millSec is
     * unboxed, so a null value throws NullPointerException. A new formatter per call avoids
     * sharing SimpleDateFormat state between calls.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }


    // ViewHolder类
    private class ViewHolder {
        /**
         * Holds the child views of one row. Which fields are set depends on the view type the row
         * was inflated for.
         */
        public TextView tvSendTime;//时间
        // 自然语言text
        public TextView content; // 消息内容  系统消息内容
        private TextView tv_nickname;
        // 图片
        private ImageView msg_img;
        // 诊断的信息
        private TextView diagnoseinfo1,diagnoseinfo2,diagnoseinfo3,diagnoseinfo4;
        // 共同    // 头像
        public ImageView ivUserImage;
        // 发送失败icon
        private View msg_err, msg_sending;
        //处方列表
        private  MListView lv_jj;
        //单独表现申请单号
        private TextView tv_shenqingdan_code;
        //单独的评价
        private LinearLayout ll_pingjia;

        private RatingBar rb_feedback_tuwen;
        private TextView tv_pingjia_content;
        //用户信息。
        private TextView msg_user_detial;

    }
    /**
     * Shows herbal drugs as a numbered list. A header row with the prescription code comes first
     * and, when a remark is present, a remark row comes last.
     */
    private class CaoyaoAdapter extends BaseAdapter {
        List<DrugListBean> mList;
        String remark;
        String recipe_code;
        /**
         * remark decides whether a trailing remark row is added, and recipe_code is used only in
         * the header row.
         */
        public CaoyaoAdapter(List<DrugListBean> list,String remark,String recipe_code) {
            mList = list;
            this.remark=remark;
            this.recipe_code=recipe_code;
        }

        @Override
        public int getCount() {
            // With n drugs the count is n + 1, or n + 2 when remark is non-null. For example, 3
            // drugs and a remark give 5 rows: 0 for the code, 1 to 3 for the drugs and 4 for the
            // remark. An empty or null drug list yields no rows at all, header and remark
            // included.
            if(mList!=null&&mList.size()>0){
                //多一个处方编号
                if(remark!=null){
                    //再多一个备注
                    return mList.size()+2;
                }else{
                    return mList.size()+1;
                }
            }else{
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are not used, because each row is built directly from mList and the
            // fields.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is inflated fresh and convertView is ignored, so the three row layouts
            // cannot be mixed up on reuse even though no view types are declared.
            View view=null;
            if(position==0){
                view= View.inflate(context, R.layout.item_item_diagnose_recipe_code,null);
                TextView tv_recipe_code= (TextView) view.findViewById(R.id.tv_recipe_code);
                tv_recipe_code.setText("处方编号:"+recipe_code);
            }else if(position==mList.size()+1){
                // Position n + 1 is requested only when a remark made getCount return n + 2.
                view= View.inflate(context, R.layout.item_item_diagnose_remark,null);
                TextView tv_remark= (TextView) view.findViewById(R.id.tv_remark);
                tv_remark.setText(remark);
            }else{
                view= View.inflate(context, R.layout.item_item_diagnose_caoyao,null);
                TextView caoyao_name = (TextView) view.findViewById(R.id.caoyao_name);
                TextView caoyao_usage = (TextView) view.findViewById(R.id.caoyao_usage);
                TextView caoyao_unit = (TextView) view.findViewById(R.id.caoyao_unit);
                // Drug rows are offset by one for the header, and the position also serves as the
                // 1-based list number.
                DrugListBean bean = mList.get(position-1);
                caoyao_name.setText(position+"、"+bean.getName());
                caoyao_usage.setText(bean.getSpecialUsage());
                // Dosage and unit are joined with no separator.
                caoyao_unit.setText(bean.getDosage()+bean.getDosageUnit());
            }


            return view;
        }
    }
    /**
     * Shows Western drugs under a prescription-code header. Each drug row shows the name, purchase
     * amount, usage, frequency, per-dose amount, duration and advice.
     */
    private class XiyaoAdapter extends BaseAdapter{
        List<WesternDrugListBean> mList;
        private String recipe_code;
        public XiyaoAdapter(List<WesternDrugListBean> list,String recipe_code) {
            mList = list;
            this.recipe_code=recipe_code;
        }

        @Override
        public int getCount() {
            // The count is one header row plus one row per drug, or zero for an empty or null
            // list. For example, 2 drugs give rows 0, 1 and 2.
            if(mList!=null&&mList.size()>0){
                return mList.size()+1;
            }else{
                return 0;
            }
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
            View view = null;
            if(position==0){
                view= View.inflate(context, R.layout.item_item_diagnose_recipe_code,null);
                TextView tv_recipe_code= (TextView) view.findViewById(R.id.tv_recipe_code);
                tv_recipe_code.setText("处方编号"+recipe_code);
            }else{
                view= View.inflate(context, R.layout.item_item_diagnose_xiyao,null);
                TextView xiyao_name = (TextView) view.findViewById(R.id.xiyao_name);
                //单位：
                TextView xiyaoyao_unit = (TextView) view.findViewById(R.id.xiyaoyao_unit);
                //用法：
                TextView xiyao_usage = (TextView) view.findViewById(R.id.xiyao_usage);
                //每天
                TextView xiyao_every_day = (TextView) view.findViewById(R.id.xiyao_every_day);

                //每次
                TextView xiyao_every_time = (TextView) view.findViewById(R.id.xiyao_every_time);

                //共几天
                TextView xiyao_total_day = (TextView) view.findViewById(R.id.xiyao_total_day);

                //嘱托
                TextView xiyao_zhutuo = (TextView) view.findViewById(R.id.xiyao_zhutuo);


                // Subtracting one skips the header, so position 1 shows the first drug.
                WesternDrugListBean bean = mList.get(position-1);
                xiyao_name.setText(bean.getNamecn());
                // Purchase count and unit are joined with no separator, the same way as the dosage
                // below.
                xiyaoyao_unit.setText(bean.getBuyCount()+bean.getBuyUnit());
                xiyao_usage.setText(bean.getUsage());
                xiyao_every_day.setText(bean.getFrequency());
                // The per-dose text is the dosage, then the unit, then the per-time suffix, so a
                // dosage of 2 with unit 片 reads 2片/次.
                xiyao_every_time.setText(bean.getDosage()+bean.getDosageUnit()+"/次");
                xiyao_total_day.setText("共"+bean.getDayCount()+"天");
                // The advice is always shown with its label, even when the bean's advice is empty.
                xiyao_zhutuo.setText("嘱托："+bean.getAdvice());

            }


            return view;
        }
    }

}
