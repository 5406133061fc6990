/*
 * Turns the messages of a diagnosis chat into rows of a multi-type list, picking the layout and
 * binding logic from each message's view type number. The constructor maps each type number to its
 * layout and caches the user's avatar, sex and a highlight colour, so all rows bound later share
 * those values. convert fills the row for its type and then shows the date header only on the
 * first row or when the message is more than two minutes apart from the one above it. Prescription
 * rows fill a nested list with one of two inner adapters, chosen by whether the message has a
 * western drug list. Image taps are forwarded to the listener as URLs, and getUrl turns relative
 * image paths into full ones.
 */
package com.melmerio.person_comm_library.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.CustomShapeTransformation;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.yzp.FMSDrugListBean;
import com.melmerio.person_comm_library.model.yzp.VideoWordDiagnoseMsgBean;
import com.melmerio.person_comm_library.model.yzp.WesternDrugListBean;
import com.melmerio.person_comm_library.view.health.ShenQingDanActivity;
import com.melmerio.person_comm_library.widget.MListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows are bound by the base adapter calling convert, and the numbers given to addItemType must
 * match the values returned by getViewType on each message.
 */
public class VideoMsgAdviseAdapter extends BaseMultiItemQuickAdapter<VideoWordDiagnoseMsgBean> {
    /**
     * Called from the image click handlers of the type 2 and type 3 rows with the URL to show, so
     * it has to be set before those rows can be tapped.
     */
    onImageClickListener mOnImageClickListener;

    /**
     * Set only in the constructor, so rows keep the sex read when the adapter was created.
     */
    private boolean mIsMan;//当前用户是否是男性
    private String mAvatarUrl;//当前用户的头像
    /**
     * Supplies the doctor name for uploaded-image rows, and the resources used for the highlight
     * colour.
     */
    VideoMsgAdviseFragment mFragment;
    /**
     * Resolved colour value, used only to colour the "查看或购买>>" suffix of type 12 rows.
     */
    int list_red;
    /**
     * Reads the cached user info at once, so getUserInfoResp must already return a non-null value,
     * and the fragment must be able to return its resources when this runs.
     */
    public VideoMsgAdviseAdapter( onImageClickListener onImageClickListener,VideoMsgAdviseFragment context) {
        // Starts with no data; messages are supplied later through the base adapter.
        super(null);
        addItemType(1, R.layout.item_msg_me_diagnose);//发送文字
        addItemType(2, R.layout.item_msg_me_diagnose_image);
        addItemType(3, R.layout.item_msg_doctor_diagnose);
        addItemType(4, R.layout.item_diagnose_sysmsg);//系统消息
        addItemType(5, R.layout.item_msg_doctor_diagnose_list);//处方

        addItemType(6, R.layout.item_msg_doctor_diagnose_zhenduan);//诊断
        addItemType(7, R.layout.item_msg_doctor_diagnose_jj);//医嘱

        addItemType(8, R.layout.item_diagnose_sysmsg2);//医生未接单
        addItemType(9, R.layout.item_msg_doctor_diagnose_shenqingdan);//申请单
        addItemType(10,R.layout.item_msg_doctor_diagnose_pingjia);//评价医生的消息
        addItemType(11,R.layout.item_msg_doctor_diagnose_pingjia_detail);//评价医生的具体消息

        addItemType(12,R.layout.item_qixie_sysmsg);//机械赠送提示系统消息
        mOnImageClickListener = onImageClickListener;
        // The icon path from the cached profile is turned into a full URL once and reused for
        // every row sent by the user.
        mAvatarUrl = PersonAppHolder.CacheData.getUserInfoHeadPicUrl(PersonAppHolder.CacheData.getUserInfoResp().getIcon());
        // True only when the cached sex is exactly "男"; any other value, including null, gives
        // false. It is passed with each avatar load for the user's own rows.
        mIsMan = "男".equals(PersonAppHolder.CacheData.getUserInfoResp().getSex());
        mFragment = context;
        list_red = context.getResources().getColor(R.color.list_red);
    }

    /**
     * Each layout registered above must contain msg_date, because the date text and its visibility
     * are set for every type, before and after the type-specific branch.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final VideoWordDiagnoseMsgBean msg) {

        // Formats with month, day, hour and minute and no year, in the device's default time zone.
        baseViewHolder.setText(R.id.msg_date, transferLongToDate("MM月dd日 HH:mm", msg.getChatMsg().getMsgTime()));//发送时间在这里

        // Type 12 shows the message text followed by a styled link phrase, and the whole text
        // opens the goods page.
        if (msg.getViewType() == 12) {
            TextView tvContent = (TextView) baseViewHolder.getView(R.id.msg_content);
            String lookString = "查看或购买>>";
            final String text = msg.getChatMsg().getMsg() + lookString;
            tvContent.setTag(msg);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // lastIndexOf makes the span cover only the appended suffix, even if the message
            // already contains the same phrase. For a 10-character message, the 7-character suffix
            // spans indexes 10 to 17. The size is a pixel value converted from 12dp.
            ssb.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(mContext,12)), text.lastIndexOf(lookString), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体
            ssb.setSpan(new android.text.style.ForegroundColorSpan(list_red), text.lastIndexOf(lookString), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色
            tvContent.setText(ssb);
            // The listener is on the whole TextView, so a tap anywhere on the text, not only on
            // the coloured suffix, starts the mall web page.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("linsi_content", msg.getChatMsg().getApp_goods_detail_url());
                    // The target activity is named by class string rather than by class reference,
                    // so it is resolved only when the intent is started.
                    intent.setClassName(mContext, "com.melmerio.person.view.activity.common.MallWebAcivity");
                    IntentUtil.startActivity(mContext, intent);
                }
            });
        } else if (msg.getViewType() == 1) {//用户发送的文字
            baseViewHolder.setText(R.id.msg_content, msg.getChatMsg().getMsg());
            baseViewHolder.setText(R.id.tv_nickname, msg.getChatMsg().getClientName());
            // State 2 means sending, 1 means failed and any other value means sent. Both icons are
            // set in every branch because a recycled holder would otherwise keep the icons of its
            // previous message.
            if (msg.getMsg_state()==2){//发送中
                baseViewHolder.getView(R.id.icon_sendfail).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.icon_sending).setVisibility(View.VISIBLE);
            }else if (msg.getMsg_state()==1){//发送失败
                baseViewHolder.getView(R.id.icon_sendfail).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.icon_sending).setVisibility(View.GONE);
            }else {//发送成功
                baseViewHolder.getView(R.id.icon_sendfail).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.icon_sending).setVisibility(View.GONE);
            }
            // The cached sex flag goes along with the avatar URL of every row the user sent.
            GlideImageLoaderUtil.displayUserImage(mContext, mAvatarUrl, (ImageView) baseViewHolder.getView(R.id.msg_headview), mIsMan);
        } else if (msg.getViewType() == 2) {//用户发送的图片
            baseViewHolder.setText(R.id.tv_nickname, msg.getChatMsg().getClientName());
            // The picture is clipped to the bubble drawable's shape, and the error placeholder is
            // shown if loading fails.
            Glide.with(mContext).load(msg.getImage())
                    .error(com.igoodstore.quicklibrary.R.mipmap.comm_pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CustomShapeTransformation(mContext, R.drawable.msg_me_type_img_bg))
                    .into((ImageView)baseViewHolder.getView(R.id.msg_img));
            GlideImageLoaderUtil.displayUserImage(mContext, mAvatarUrl, (ImageView) baseViewHolder.getView(R.id.msg_headview), mIsMan);
            View sendfailView = baseViewHolder.getView(R.id.icon_sendfail);
            View sendingView = baseViewHolder.getView(R.id.icon_sending);
            if (msg.getMsg_state()==2){//发送中
                sendfailView.setVisibility(View.GONE);
                sendingView.setVisibility(View.VISIBLE);
            }else if (msg.getMsg_state()==1){//发送失败
                sendfailView.setVisibility(View.VISIBLE);
                sendingView.setVisibility(View.GONE);
            }else {
                sendfailView.setVisibility(View.GONE);
                sendingView.setVisibility(View.GONE);
            }
            // Passes the same path that was loaded above, so the listener receives the user's
            // picture URL.
            baseViewHolder.getView(R.id.msg_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnImageClickListener.imageClick(msg.getImage());
                }
            });
        } else if (msg.getViewType() == 3) {//医生的问诊应答
            ImageView doctorImg =  (ImageView)baseViewHolder.getView(R.id.msg_img_doctor);
            // The client name "userAddUploadImage" marks a row whose message text holds image
            // paths instead of words. getClientName must not return null here, since equals is
            // called on it.
            if (msg.getChatMsg().getClientName().equals("userAddUploadImage")){
                //用户覆盖上传图片
                baseViewHolder.setVisible(R.id.msg_content,false);
                // With a comma, the second path is shown as the thumbnail and the first is opened
                // on tap. For example, "big.jpg,small.jpg" shows small.jpg and opens big.jpg.
                // Paths after the second are ignored.
                if (msg.getChatMsg().getMsg().contains(",")){
                    final String[] urls = msg.getChatMsg().getMsg().split(",");
                    doctorImg.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(PersonAppHolder.CacheData.getUserInfoHeadPicUrl(urls[1]))
                            .error(com.igoodstore.quicklibrary.R.mipmap.comm_pictures_no)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CustomShapeTransformation(mContext, R.drawable.msg_patient_bg))
                            .into(doctorImg);
                    doctorImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnImageClickListener.imageClick(PersonAppHolder.CacheData.getUserInfoHeadPicUrl(urls[0]));
                        }
                    });
                }else {

                    // Without a comma, the single path is used both for the thumbnail and for the
                    // tapped image.
                    doctorImg.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(PersonAppHolder.CacheData.getUserInfoHeadPicUrl(msg.getChatMsg().getMsg()))
                            .error(com.igoodstore.quicklibrary.R.mipmap.comm_pictures_no)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CustomShapeTransformation(mContext, R.drawable.msg_patient_bg))
                            .into(doctorImg);
                    doctorImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnImageClickListener.imageClick(PersonAppHolder.CacheData.getUserInfoHeadPicUrl(msg.getChatMsg().getMsg()));
                        }
                    });
                }
                // For uploaded images the fragment's doctor name replaces the client name, which
                // only holds the marker.
                baseViewHolder.setText(R.id.tv_nickname, mFragment.getDoctorName());//医生的昵称

            }else {
                // Restores the text view and hides the picture, because a recycled holder may come
                // from an uploaded-image row.
                doctorImg.setVisibility(View.GONE);
                baseViewHolder.setVisible(R.id.msg_content,true);
                baseViewHolder.setText(R.id.msg_content, msg.getChatMsg().getMsg());
                baseViewHolder.setText(R.id.tv_nickname, msg.getChatMsg().getClientName());
            }

            // Doctor-side rows build the avatar URL with getUrl, falling back to the default icon.
            GlideImageLoaderUtil.displayHasDefalutImage(mContext, getUrl(msg.getIcon()), (ImageView) baseViewHolder.getView(R.id.msg_headview),R.mipmap.cunyi_icon);
        } else if (msg.getViewType() == 7) {
            //医嘱
            baseViewHolder.setText(R.id.msg_content, msg.getChatMsg().getMsg());
            baseViewHolder.setText(R.id.tv_nickname, msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayHasDefalutImage(mContext, getUrl(msg.getIcon()), (ImageView) baseViewHolder.getView(R.id.msg_headview),R.mipmap.cunyi_icon);
        } else if (msg.getViewType() == 5) {
            //处方
            baseViewHolder.setText(R.id.tv_nickname, msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayHasDefalutImage(mContext, getUrl(msg.getIcon()), (ImageView) baseViewHolder.getView(R.id.msg_headview), R.mipmap.cunyi_icon);
            // The nested list gets a new inner adapter on every bind, so it always reflects the
            // message being bound.
            MListView listView = (MListView) baseViewHolder.getView(R.id.lv_jj);
            // A non-null western list selects the western adapter even when it is empty. Otherwise
            // the herb adapter is used, and it shows no rows when the herb list is null or empty.
            if (msg.getXiyao() != null) {
                XiyaoAdapter xiyaoAda = new XiyaoAdapter(msg.getXiyao(), msg.getRecipe_code());
                listView.setAdapter(xiyaoAda);
            } else {
                CaoyaoAdapter caoyaoAda = new CaoyaoAdapter(msg.getCaoyao(), msg.getRemark(), msg.getRecipe_code());
                listView.setAdapter(caoyaoAda);
            }
        } else if (msg.getViewType() == 6) {
            // Each diagnosis line is shown only when its text is non-null and non-empty. The
            // prefixes are fixed, so if only the second is present it still reads "2、…".
            if (msg.getDiagnoseInfo1() != null && msg.getDiagnoseInfo1().length() > 0) {
                baseViewHolder.getView(R.id.diagnose_info1).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.diagnose_info1, "1、" + msg.getDiagnoseInfo1());
            } else {
                baseViewHolder.getView(R.id.diagnose_info1).setVisibility(View.GONE);
            }
            if (msg.getDiagnoseInfo2() != null && msg.getDiagnoseInfo2().length() > 0) {
                baseViewHolder.getView(R.id.diagnose_info2).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.diagnose_info2, "2、" + msg.getDiagnoseInfo2());
            } else {
                baseViewHolder.getView(R.id.diagnose_info2).setVisibility(View.GONE);
            }
            if (msg.getDiagnoseInfo3() != null && msg.getDiagnoseInfo3().length() > 0) {
                baseViewHolder.getView(R.id.diagnose_info3).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.diagnose_info3, "3、" + msg.getDiagnoseInfo3());
            } else {
                baseViewHolder.getView(R.id.diagnose_info3).setVisibility(View.GONE);
            }
            // The custom diagnosis goes into the fourth slot with its own label instead of a
            // number.
            if (msg.getCustomDiagnoseInfo() != null && msg.getCustomDiagnoseInfo().length() > 0) {
                baseViewHolder.getView(R.id.diagnose_info4).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.diagnose_info4, "自定义诊断：" + msg.getCustomDiagnoseInfo());
            } else {
                baseViewHolder.getView(R.id.diagnose_info4).setVisibility(View.GONE);
            }
            baseViewHolder.setText(R.id.tv_nickname, msg.getChatMsg().getClientName());
            GlideImageLoaderUtil.displayHasDefalutImage(mContext, getUrl(msg.getIcon()), (ImageView) baseViewHolder.getView(R.id.msg_headview),R.mipmap.cunyi_icon);
        } else if (msg.getViewType() == 4||msg.getViewType() ==8) {
            //系统消息和编辑诊断通知
            baseViewHolder.setText(R.id.msg_content, msg.getChatMsg().getMsg());
        }
        else if (msg.getViewType() == 9) {//申请单消息
            baseViewHolder.setText(R.id.tv_nickname, msg.getChatMsg().getClientName());
            baseViewHolder.setText(R.id.tv_shenqingdan_code, msg.getShenqingdan());
            GlideImageLoaderUtil.displayHasDefalutImage(mContext, getUrl(msg.getIcon()), (ImageView) baseViewHolder.getView(R.id.msg_headview),R.mipmap.cunyi_icon);
            // Opens the application form screen with the message's serial number and apply type,
            // and a fixed apply name of "心电图".
            baseViewHolder.getView(R.id.tv_heart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShenQingDanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("serial_no", msg.getSerial_no());
                    bundle.putString("applyType", msg.getApplyType());
                    bundle.putString("applyName", "心电图");
                    intent.putExtras(bundle);
                    IntentUtil.startActivity(mContext, intent);
                }
            });
        }

        // The first row always shows its date, since there is no earlier message to compare with.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.getView(R.id.msg_date).setVisibility(View.VISIBLE);
        } else {
            // The layout position minus one indexes into getData, so the comparison is with the
            // message in the row directly above.
            VideoWordDiagnoseMsgBean msg1 = getData().get(baseViewHolder.getLayoutPosition() - 1);
            // The threshold is 120000 ms and the difference is taken as an absolute value.
            // Messages at 10:00:00 and 10:01:30 differ by 90000 ms, so the date is hidden; at
            // 10:00:00 and 10:03:00 they differ by 180000 ms, so it is shown.
            if (Math.abs(msg.getChatMsg().getMsgTime() - msg1.getChatMsg().getMsgTime())>1000*60*2) {//大于两分钟显示时间
                baseViewHolder.getView(R.id.msg_date).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.msg_date).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处方消息item
     */
    private class CaoyaoAdapter extends BaseAdapter {
        /**
         * The herbs, shown in rows 1 to size, so list index i-1 is row i.
         */
        List<FMSDrugListBean> mList;
        /**
         * A non-null remark adds a last row after the herbs; a null remark leaves it out.
         */
        String remark;
        /**
         * Shown in the header row 0, after the "处方编号:" label.
         */
        String recipe_code;

        public CaoyaoAdapter(List<FMSDrugListBean> list, String remark, String recipe_code) {
            this.mList = list;
            this.remark = remark;
            this.recipe_code = recipe_code;
        }

        @Override
        public int getCount() {
            // With 3 herbs and a remark there are 5 rows: 0 is the code, 1 to 3 are herbs and 4 is
            // the remark. Without a remark there are 4 rows. A null or empty list gives 0 rows, so
            // the code header is not shown either.
            if (mList != null && mList.size() > 0) {
                if (remark != null) {
                    return mList.size() + 2;
                } else {
                    return mList.size() + 1;
                }
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new view every time and ignores the recycled one, so a header, herb or
            // remark layout is never reused for a different kind of row.
            if (i == 0) {
                view = View.inflate(mContext, R.layout.item_item_diagnose_recipe_code, null);
                TextView tv_recipe_code = (TextView) view.findViewById(R.id.tv_recipe_code);
                tv_recipe_code.setText("处方编号:" + recipe_code);
            } else if (i == mList.size() + 1) {
                view = View.inflate(mContext, R.layout.item_item_diagnose_remark, null);
                TextView tv_remark = (TextView) view.findViewById(R.id.tv_remark);
                tv_remark.setText("嘱托：" + remark);
            } else {
                view = View.inflate(mContext, R.layout.item_item_diagnose_caoyao, null);
                TextView caoyao_name = (TextView) view.findViewById(R.id.caoyao_name);
                TextView caoyao_usage = (TextView) view.findViewById(R.id.caoyao_usage);
                TextView caoyao_unit = (TextView) view.findViewById(R.id.caoyao_unit);

                // Row i shows herb i-1, and i is used as the visible number, so numbering starts
                // at 1.
                FMSDrugListBean bean = mList.get(i - 1);
                caoyao_name.setText(i + "、" + bean.getName());
                caoyao_usage.setText(bean.getSpecialUsage());
                // Dosage and unit are joined as text, for example "10" and "g" give "10g".
                caoyao_unit.setText(bean.getDosage() + bean.getDosageUnit());
            }
            return view;
        }
    }

    /**
     *  西药
     */
    private class XiyaoAdapter extends BaseAdapter {
        /**
         * The drugs, shown in rows 1 to size after a code header in row 0.
         */
        List<WesternDrugListBean> mList;
        private String recipe_code;

        public XiyaoAdapter(List<WesternDrugListBean> list, String recipe_code) {
            this.mList = list;
            this.recipe_code = recipe_code;
        }

        @Override
        public int getCount() {
            // One header row plus one row per drug, or 0 rows when the list is null or empty.
            return mList != null && mList.size() > 0 ? mList.size() + 1 : 0;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            View convertView;
            if (i == 0) {
                // Inflating against the parent without attaching gives the row the layout params
                // from its XML root.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_item_diagnose_recipe_code, viewGroup, false);
                TextView tv_recipe_code = (TextView) convertView.findViewById(R.id.tv_recipe_code);
                tv_recipe_code.setText("处方编号" + recipe_code);

            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_item_diagnose_xiyao, viewGroup, false);
                TextView xiyao_name = (TextView) convertView.findViewById(R.id.xiyao_name);
                TextView xiyaoyao_unit = (TextView) convertView.findViewById(R.id.xiyaoyao_unit);
                TextView xiyao_usage = (TextView) convertView.findViewById(R.id.xiyao_usage);
                TextView xiyao_every_day = (TextView) convertView.findViewById(R.id.xiyao_every_day);
                TextView xiyao_every_time = (TextView) convertView.findViewById(R.id.xiyao_every_time);
                TextView xiyao_total_day = (TextView) convertView.findViewById(R.id.xiyao_total_day);
                TextView xiyao_zhutuo = (TextView) convertView.findViewById(R.id.xiyao_zhutuo);

                // Row i shows drug i-1, because row 0 is the code header.
                WesternDrugListBean bean = mList.get(i - 1);
                xiyao_name.setText(bean.getNamecn());
                xiyaoyao_unit.setText(bean.getBuyCount() + bean.getBuyUnit());
                xiyao_usage.setText(bean.getUsage());
                xiyao_every_day.setText(bean.getFrequency());

                // The dosage is converted to a Double and printed with two decimals; for example
                // 0.5 with unit "ml" becomes "0.50ml/次".
                Double dosage = Double.valueOf(bean.getDosage());
                xiyao_every_time.setText(String.format("%.2f", dosage) + bean.getDosageUnit() + "/次");
                xiyao_total_day.setText("共" + bean.getDayCount() + "天");
                // A null or empty advice leaves only the label.
                if (bean.getAdvice() != null && !bean.getAdvice().equals("")) {
                    xiyao_zhutuo.setText("嘱托：" + bean.getAdvice());
                } else {
                    xiyao_zhutuo.setText("嘱托：");
                }
            }
            return convertView;
        }
    }

    /**
     * A new formatter is made per call with the default locale and time zone, and unboxing millSec
     * means it must not be null.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }
    /**
     * 根据img地址返回URL
     */
    private String getUrl(String url) {
        // Any non-empty value containing "http" anywhere is taken as a full URL. Anything else
        // gets the image server prefix, so "upload/a.png" becomes ImgUri + "upload/a.png", and a
        // null value is joined as the text "null".
        if (StringUtil.isNotEmpty(url) && url.contains("http")) {
            //如果是完整URL，直接返回
            return url;
        }
        return YytAppConfig.ServerUrl.ImgUri + url;

    }

    /**
     * Callback for image taps, given the URL of the picture to show.
     */
    public interface onImageClickListener {
        void imageClick(String url);
    }
}
