/*
 * Binds each chat history message to one of four row layouts and fills the row by who sent it. The
 * date is filled first, then the text, with a tappable link style when the content contains
 * "herf". One branch is then chosen in order: a topic header (tuid "10001" with a topic set
 * through setTopicData), the user's own message (uid equals the cached uid), a system notice (uid
 * -1, 99999 or 100000), or the other party's message with an optional FAQ card. Image versus text
 * visibility comes next, and last the date is shown or hidden from the gap to the previous item in
 * mData.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.CustomShapeTransformation;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.TopicResp;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.flowlayout.FlowLayout;
import com.melmerio.person_comm_library.widget.flowlayout.TagAdapter;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatMsgAdapter extends BaseMultiItemQuickAdapter<HistoryMsgListBean.HistoryMsg> {

    /**
     * Set once by the constructor; when true, the other party's avatar is first looked up in
     * preferences rather than taken from the message.
     */
    private boolean mFromGuwen = false;
    /**
     * Shared by every bind of the user's own rows; when it is null or blank it is refilled from
     * the "my_head_url" preference and kept for later binds.
     */
    private String mAvatarUrl;

    /**
     * Stays null until setTopicData is called; while null the topic header branch is never taken.
     */
    private TopicResp mTopicResp;

    /**
     * Each item type maps to one layout: 0 system, 1 doctor, 2 me, 3 me_other. The avatar URL is
     * read from cached user info, so that info must already be loaded or getIcon() fails on null.
     */
    public ChatMsgAdapter(List<HistoryMsgListBean.HistoryMsg> data, boolean fromGuwen) {
        super(data);
        addItemType(1, R.layout.item_msg_doctor);
        addItemType(2, R.layout.item_msg_me);
        addItemType(0, R.layout.chat_msg_system);
        addItemType(3, R.layout.item_msg_me_other);

        mAvatarUrl = PersonAppHolder.CacheData.getUserInfoHeadPicUrl(PersonAppHolder.CacheData.getUserInfoResp().getIcon());

        mFromGuwen = fromGuwen;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HistoryMsgListBean.HistoryMsg msg) {

        // ctime holds seconds; appending "000" to the string turns it into milliseconds before
        // parsing, e.g. "1500" becomes 1500000.
        baseViewHolder.setText(R.id.msg_date, transferLongToDate("MM月dd日 HH:mm", Long.parseLong(msg.getCtime() + "000")));
        if (msg.getContent() != null && msg.getContent().contains("herf")) {
            // The raw content goes inside an underlined font tag and gets the suffix "点击查看";
            // Html.fromHtml renders it as styled text.
            baseViewHolder.setText(R.id.msg_content, Html.fromHtml("<font color=\"#005aa8\"><u>" + msg.getContent() + "</u>>>点击查看"));
            // The FAQ URL is worked out once per bind and captured by the listener below.
            final String url = Tools.getFaqUrl(msg.getContent());
            // The item's content is left as is, so a later bind of the same item shows the link
            // again. The FAQ click handler below extracts the URL from it in the same way.
            View view = baseViewHolder.getView(R.id.msg_content);
            view.setTag(msg.getContent());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (!Tools.isDoubleClick()) {
                        String con = (String) arg0.getTag();
                        // Opens the detail page only when the view's tag still equals this
                        // message's content, so a reused view whose tag now belongs to another
                        // message does nothing.
                        if (msg.getContent().equals(con) &&
                                msg.getContent().contains("herf")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("healthtitle", "常见问题");
                            bundle.putString("healthdata", url);
                            mContext.startActivity(new Intent(mContext, HealthInfoDetailActivity.class).putExtras(bundle));
                        }
                    }
                }
            });
        } else {
            // Removes any link listener left from an earlier bind of this reused view.
            baseViewHolder.getView(R.id.msg_content).setOnClickListener(null);
            // System uids are skipped here because their text goes into tv_sys_msg. Literal
            // backslash-n pairs in the content become real line breaks.
            if (StringUtil.isNotEmpty(msg.getContent()) && !msg.getUid().equals("99999") &&!msg.getUid().equals("-1") &&!msg.getUid().equals("100000")) {
                baseViewHolder.setText(R.id.msg_content, msg.getContent().toString().replace("\\n","\n"));
            }
        }
        if (StringUtil.isNotEmpty(msg.getTuid()) && msg.getTuid().equals("10001")
                && mTopicResp != null) {
            // INVISIBLE rather than GONE keeps the space of the send-failed icon and the progress
            // bar, so the row does not shift when the state changes.
            if (!msg.isIs_send_success()) {
                baseViewHolder.getView(R.id.img_sendfail).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.img_sendfail).setVisibility(View.INVISIBLE);
            }

            if (!msg.is_loading_finsh()) {
                baseViewHolder.getView(R.id.progress_bar_id).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.progress_bar_id).setVisibility(View.INVISIBLE);
            }
            if (mAvatarUrl == null || mAvatarUrl.trim().length() < 1) {
                mAvatarUrl = SharedPreUtil.getString(AppHolder.getApplicationContext(), "my_head_url", "");
            }
            // Passes whether the cached user sex equals "男" together with the avatar URL.
            GlideImageLoaderUtil.displayUserImage(mContext, mAvatarUrl, (ImageView) baseViewHolder.getView(R.id.msg_headview), "男".equals(PersonAppHolder.CacheData.getUserInfoResp().getSex()));
            //显示话题标题和标签
            baseViewHolder.setVisible(R.id.ll_question, true);

            baseViewHolder.setText(R.id.tv_title, mTopicResp.getTitle());
            TagFlowLayout mFlowLayout = baseViewHolder.getView(R.id.tabLayout);
            // A new TagAdapter is built from the topic tags on every bind; each tag inflates one
            // free_tag_txt view that shows its name.
            TagAdapter mTagAdapter = new TagAdapter<TopicResp.TagsBean>(mTopicResp.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, TopicResp.TagsBean o) {
                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.free_tag_txt, parent, false);
                    view.setText(o.getName());
                    return view;
                }
            };
            mFlowLayout.setAdapter(mTagAdapter);

        }
        else if (msg.getUid().equals(PersonAppHolder.CacheData.getUid())
                ) {

            if (!msg.isIs_send_success()) {
                baseViewHolder.getView(R.id.img_sendfail).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.img_sendfail).setVisibility(View.INVISIBLE);
            }

            if (!msg.is_loading_finsh()) {
                baseViewHolder.getView(R.id.progress_bar_id).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.progress_bar_id).setVisibility(View.INVISIBLE);
            }
            if (mAvatarUrl == null || mAvatarUrl.trim().length() < 1) {
                mAvatarUrl = SharedPreUtil.getString(AppHolder.getApplicationContext(), "my_head_url", "");
            }
            GlideImageLoaderUtil.displayUserImage(mContext, mAvatarUrl, (ImageView) baseViewHolder.getView(R.id.msg_headview), "男".equals(PersonAppHolder.CacheData.getUserInfoResp().getSex()));
        } else {

            //系统消息
            if ("-1".equals(msg.getUid()) || "99999".equals(msg.getUid()) || "100000".equals(msg.getUid())) {
                TextView textView = (TextView)baseViewHolder.getView(R.id.tv_sys_msg);
                // The uid is stored on the view so the shared click handler can read which notice
                // was tapped.
                textView.setTag(msg.getUid());
                if ("100000".equals(msg.getUid())) {
                    String lookString = "点击查看";
                    String text = msg.getContent() + lookString;
                    SpannableStringBuilder spannable = new SpannableStringBuilder(text);
                    // The color span runs from the last occurrence of the suffix to the end, so
                    // only the appended phrase is colored. For content "abc" the text is "abc点击查看"
                    // and the span covers 3 to 7.
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.day_colorPrimary)), text.lastIndexOf(lookString), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannable);
                } else {
                    textView.setText(msg.getContent());
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the uid 100000 notice opens the network hospital screen; taps on
                        // the other notices do nothing.
                        if ("100000".equals(v.getTag())) {
                            IntentUtil.startActivity(mContext, new Intent(mContext, NetHospitalActivity.class));
                        }
                    }
                });

            } else {
                if (msg.getIcon() != null && msg.getIcon().length() > 0) {
                    if (mFromGuwen) {
                        // The preference key is "adviser_icon" plus the current uid, and the
                        // message icon is the default when nothing is stored.
                        String image = SharedPreUtil.getString(mContext, "adviser_icon" + PersonAppHolder.CacheData.getUid(), msg.getIcon());
                        GlideImageLoaderUtil.displayCustomImage(mContext, image, (ImageView) baseViewHolder.getView(R.id.msg_headview), R.drawable.default_doctor);
                    } else {
                        GlideImageLoaderUtil.displayCustomImage(mContext, msg.getIcon(), (ImageView) baseViewHolder.getView(R.id.msg_headview), R.drawable.default_doctor);
                    }

                } else {
                    // With no icon the default doctor drawable is set directly, so a reused row
                    // does not keep the last avatar.
                    baseViewHolder.setImageResource(R.id.msg_headview, R.drawable.default_doctor);
                }
                if (msg.isIs_FAQ()) {
                    baseViewHolder.getView(R.id.common_msg).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.common_question).setVisibility(View.VISIBLE);
                    if (msg.getFaq_title() != null) {
                        // The regex removes every tag and newline, e.g. "<b>Q</b>\n" becomes "Q".
                        baseViewHolder.setText(R.id.question_title, msg.getFaq_title().replaceAll("\\<.*?>|\\n", ""));
                    }
                    if (msg.getFaq_content() != null) {
                        String Html_v = "";
                        // When the content has a self-closing tag, only the text after the last
                        // "/>" is kept, e.g. "<img src=a/>Answer" gives "Answer". A match at index
                        // 0 fails the > 0 test and takes the Html.fromHtml path.
                        int lastIndex = msg.getFaq_content().lastIndexOf("/>");
                        if (lastIndex > 0) {
                            Html_v = msg.getFaq_content().substring(lastIndex + 2, msg.getFaq_content().length());
                            baseViewHolder.setText(R.id.question_content, Html_v.replaceAll("\\<.*?>|\\n", ""));
                        } else {
                            baseViewHolder.setText(R.id.question_content, Html.fromHtml(msg.getFaq_content()).toString().replaceAll("\\<.*?>|\\n", ""));
                        }
                    }
                    View quese = baseViewHolder.getView(R.id.question_to);
                    // As with the link above, the tag check stops a reused view from opening
                    // another message's FAQ. Here the URL is computed at tap time.
                    quese.setTag(msg.getContent());
                    quese.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (!Tools.isDoubleClick()) {
                                String con = (String) arg0.getTag();
                                if (msg.getContent().equals(con)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("healthtitle", "常见问题");
                                    bundle.putString("healthdata", Tools.getFaqUrl(msg.getContent()));
                                  IntentUtil.startActivity(mContext, new Intent(mContext, HealthInfoDetailActivity.class).putExtras(bundle));
                                }
                            }

                        }
                    });
                } else {
                    // Non-FAQ rows switch the plain message block back on, undoing any FAQ state
                    // left on a reused view.
                    baseViewHolder.getView(R.id.common_msg).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.common_question).setVisibility(View.GONE);
                }
            }
        }

        String imageUrl = msg.getImage();
        if (imageUrl != null && imageUrl.length() > 0) {
            baseViewHolder.getView(R.id.msg_content).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.msg_img).setVisibility(View.VISIBLE);
            if (!imageUrl.contains("http://") && !imageUrl.contains("https://")) {
                imageUrl = "file://" + imageUrl;
            }
            // The bubble mask shape follows the row type: type 1 gets the patient background, and
            // type 2 and any other type keep the "me" background.
            int draw = R.drawable.msg_me_type_img_bg;
            if(2 == getItemViewType(baseViewHolder.getLayoutPosition())) {
                draw = R.drawable.msg_me_type_img_bg;
            } else if(1 == getItemViewType(baseViewHolder.getLayoutPosition())) {
                draw = R.drawable.msg_patient_bg;
            }
            Glide.with(mContext)
                    .load(imageUrl)
                    .error(R.mipmap.comm_pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CustomShapeTransformation(mContext, draw))
                    .into((ImageView) baseViewHolder.getView(R.id.msg_img));
        } else {
            // System notices keep their own views, so only other rows are switched back from image
            // to text.
            if (!msg.getUid().equals("-1") && !msg.getUid().equals("99999") && !msg.getUid().equals("100000")) {
                baseViewHolder.getView(R.id.msg_content).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.msg_img).setVisibility(View.GONE);
            }
        }

        // The first row always shows its date because it has no row before it.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.getView(R.id.msg_date).setVisibility(View.VISIBLE);
        } else {
            HistoryMsgListBean.HistoryMsg msg2 = mData.get(baseViewHolder.getAdapterPosition() - 1);//获取上一条记录
            // Both ctimes are in seconds. For 100 and 250 the gap is 150, which is over 120, so
            // the date shows; a gap of exactly 120 hides it.
            long l = Math.abs(Long.parseLong(msg.getCtime()) - Long.parseLong(msg2.getCtime()));
            if (l > (long) (60 * 2)) {//时间间隔超过2分钟，显示当前消息发送时间
                baseViewHolder.getView(R.id.msg_date).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.msg_date).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 日期转换
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    /**
     * Only stores the topic; rows already on screen change only when they are bound again.
     */
    public void setTopicData(TopicResp topicResp) {
        this.mTopicResp = topicResp;
    }
}
