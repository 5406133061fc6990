/*
 * Binds chat history messages to list rows as incoming or outgoing bubbles. A message whose uid
 * equals the cached user uid is view type 0 and uses the item_msg_me layout. All other messages
 * use the other-party layout. getView then fills the timestamp, the text or linked content, the
 * avatar, send state or an FAQ card, and an optional image. It shows the timestamp only when the
 * gap from the previous message is large enough.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.view.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 会话
 */
public class ChatMsgViewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<HistoryMsgListBean.HistoryMsg> msgList;
    /**
     * Current user's avatar path, read from the "my_head_url" preference and read again while it
     * stays blank.
     */
    private String icon_url;
    /**
     * When true, other-party avatars come first from the stored adviser icon.
     */
    private boolean fromGuwen = false;

    public ChatMsgViewAdapter(Context context, List<HistoryMsgListBean.HistoryMsg> msgList, boolean fromGuwen) {
        this.context = context;
        this.msgList = msgList;
        this.fromGuwen = fromGuwen;
        mInflater = LayoutInflater.from(this.context);
        icon_url = SharedPreUtil.getString(AppHolder.getApplicationContext(), "my_head_url", "");

    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    //判断消息是谁发的，这个关系到气泡In还是out
    public int getItemViewType(int position) {
        HistoryMsgListBean.HistoryMsg msg = msgList.get(position);
        // Must match the layout choice in getView, so a recycled row always has the right bubble
        // layout for its type.
        return msg.getUid().equals(PersonAppHolder.CacheData.getUid()) ? 0 : 1;
    }

    @Override
    //有几种消息
    public int getViewTypeCount() {
        // Two types give incoming and outgoing rows separate recycle pools.
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final HistoryMsgListBean.HistoryMsg msg = msgList.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            if (msg.getUid().equals(PersonAppHolder.CacheData.getUid())) {//我说的
                convertView = mInflater.inflate(R.layout.item_msg_me, null);
            } else {//对方说的
                convertView = mInflater.inflate(R.layout.item_msg_doctor,
                        null);
            }
            viewHolder = new ViewHolder();
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.msg_date);
            viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
            viewHolder.question_title = (TextView) convertView.findViewById(R.id.question_title);
            viewHolder.question_content = (TextView) convertView.findViewById(R.id.question_content);
            // Turns web URLs in the text content into tappable links.
            viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);
            viewHolder.ivUserImage = (CircleImageView) convertView.findViewById(R.id.msg_headview);
            viewHolder.msg_img = (ImageView) convertView.findViewById(R.id.msg_img);
            viewHolder.msg_err = convertView.findViewById(R.id.iv_sendfail);
            viewHolder.img_sendfail = (ImageView) convertView.findViewById(R.id.img_sendfail);
            viewHolder.progress_bar_id = (ProgressBar) convertView.findViewById(R.id.progress_bar_id);
            viewHolder.common_msg = convertView.findViewById(R.id.common_msg);
            viewHolder.common_question = convertView.findViewById(R.id.common_question);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvSendTime.setText(transferLongToDate("MM月dd日 HH:mm",
                Long.valueOf(Long.parseLong(msg.getCtime() + "000"))));
        // Content with "herf" is shown underlined with a "view" suffix and opens a health detail
        // page when tapped.
        if (msg.getContent() != null && msg.getContent().contains("herf")) {
            viewHolder.content.setText(Html.fromHtml("<font color=\"#005aa8\"><u>" + msg.getContent() + "</u>>>点击查看"));//公共问题
            //截取herf里面的内容并将内容回传
            String text = msg.getContent();
            // Takes the text between the first and last double quote, e.g. herf="abc" gives abc.
            final String url = text.substring(text.indexOf("\"") + 1, text.lastIndexOf("\""));
            // Replaces the message content with the extracted URL; the FAQ card's click handler
            // reads getContent, so it receives this URL.
            msg.setContent(url);
            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("healthtitle", "常见问题");
                    bundle.putString("healthdata", url);
                    ((BaseActivity) context).loadActivityNorm(HealthInfoDetailActivity.class, bundle);
                }
            });
        } else {
            viewHolder.content.setText(msg.getContent());
            // Clears any listener a recycled row kept from an earlier link message.
            viewHolder.content.setOnClickListener(null);
        }
        if (msg.getUid().equals(PersonAppHolder.CacheData.getUid())) {
            // INVISIBLE rather than GONE keeps the bubble's layout space steady between states.
            if (!msg.isIs_send_success()) {
                viewHolder.img_sendfail.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_sendfail.setVisibility(View.INVISIBLE);
            }

            if (!msg.is_loading_finsh()) {
                viewHolder.progress_bar_id.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progress_bar_id.setVisibility(View.INVISIBLE);
            }

            if (icon_url == null || icon_url.trim().length() < 1) {
                icon_url = SharedPreUtil.getString(AppHolder.getApplicationContext(), "my_head_url", "");

            }
            // A path containing "drawable" marks a built-in avatar. On the one device model
            // checked here, the resource id is parsed from the last path segment and a parse
            // failure is printed and skipped. Other devices load the path through Glide.
            if (icon_url.indexOf("drawable") > -1) {//自带默认头像
                String mtype = android.os.Build.MODEL;
                if (mtype.equals("HUAWEI GRA-CL00")) {//该机型直接按资源id加载头像
                    try {
                        int imageIds = Integer.parseInt(icon_url.substring(icon_url.lastIndexOf("/") + 1, icon_url.length()));
                        viewHolder.ivUserImage.setImageDrawable(context.getResources().getDrawable(imageIds));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    GlideImageLoaderUtil.displayUserImage(context, icon_url, viewHolder.ivUserImage, "男".equals(PersonAppHolder.CacheData.getUserInfoResp()));
            } else {
                // Relative paths get a host prefix chosen by PersonConstant.DiagnoseType; the last
                // argument is true only when getUserInfoResp equals "男".
                if (PersonConstant.DiagnoseType.equals("anychat")) {
                    GlideImageLoaderUtil.displayUserImage(context, ServiceURL.Anychat_Net + icon_url, viewHolder.ivUserImage, "男".equals(PersonAppHolder.CacheData.getUserInfoResp()));
                } else {
                    GlideImageLoaderUtil.displayUserImage(context, ServiceURL.Net_SERVICEURL + icon_url, viewHolder.ivUserImage, "男".equals(PersonAppHolder.CacheData.getUserInfoResp()));
                }

            }
        } else {
            if (msg.getIcon() != null && msg.getIcon().length() > 0) {
                if (fromGuwen) {
                    // Looks up the adviser icon stored under "adviser_icon" plus the user uid,
                    // falling back to the message's own icon.
                    String image = SharedPreUtil.getString(context, "adviser_icon" + PersonAppHolder.CacheData.getUid(), msg.getIcon());
                    GlideImageLoaderUtil.displayCustomImage(context, image, viewHolder.ivUserImage, R.drawable.default_doctor);
                } else {

                    GlideImageLoaderUtil.displayCustomImage(context, msg.getIcon(), viewHolder.ivUserImage, R.drawable.default_doctor);

                }
            } else {
                // Missing icons use the default doctor image directly.
                viewHolder.ivUserImage.setImageResource(R.drawable.default_doctor);
            }
            // FAQ messages swap the normal bubble for a question card; non-FAQ rows restore it,
            // since views are recycled.
            if (msg.isIs_FAQ()) {
                viewHolder.common_msg.setVisibility(View.GONE);
                //常见问题
                viewHolder.common_question.setVisibility(View.VISIBLE);
                if (msg.getFaq_title() != null) {
                    // Strips tags and newlines, e.g. "<b>Hi</b>\n" becomes "Hi".
                    viewHolder.question_title.setText(msg.getFaq_title().replaceAll("\\<.*?>|\\n", ""));
                }
                if (msg.getFaq_content() != null) {
                    // Keeps only the text after the last "/>"; an index of 0 or a missing marker
                    // falls through to HTML rendering instead.
                    int index = msg.getFaq_content().lastIndexOf("/>");
                    if (index > 0) {
                        String Html_v = msg.getFaq_content().substring(index + 2, msg.getFaq_content().length());
                        viewHolder.question_content.setText(Html_v.replaceAll("\\<.*?>|\\n", ""));
                    }
                    else {
                        viewHolder.question_content.setText(Html.fromHtml(msg.getFaq_content()).toString().replaceAll("\\<.*?>|\\n", ""));


                    }
                }
                viewHolder.common_question.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("healthtitle", "常见问题");
                        // Reads the content when tapped, so it sees any value set earlier by the
                        // link extraction.
                        bundle.putString("healthdata", msg.getContent());
                        ((BaseActivity) context).loadActivityNorm(HealthInfoDetailActivity.class, bundle);
                    }
                });

            } else {
                viewHolder.common_msg.setVisibility(View.VISIBLE);
                viewHolder.common_question.setVisibility(View.GONE);
            }
        }
        //先判断是否有图片
        String imageUrl = msg.getImage();
        // An image replaces the text content; its URL is resolved through getUserInfoHeadPicUrl.
        if (imageUrl != null && imageUrl.length() > 0) {
            viewHolder.content.setVisibility(View.GONE);
            viewHolder.msg_img.setVisibility(View.VISIBLE);
            GlideImageLoaderUtil.displayDefalutImage(context, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(imageUrl), viewHolder.msg_img);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.msg_img.setVisibility(View.GONE);
        }
        // The first row always shows its time. Later rows show it only when they are more than 120
        // seconds from the previous message. For example, ctimes 100 and 250 show it, while 100
        // and 200 hide it.
        if (position == 0) {

            viewHolder.tvSendTime.setVisibility(View.VISIBLE);
        } else {
            HistoryMsgListBean.HistoryMsg entity = msgList.get(position - 1);
            if (Math.abs(Long.parseLong(msg.getCtime())
                    - Long.parseLong(entity.getCtime())) > 120) {
                viewHolder.tvSendTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvSendTime.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused through the view tag.
     */
    private class ViewHolder {
        public TextView tvSendTime;
        public TextView question_title;
        public TextView question_content;
        public TextView content;
        public CircleImageView ivUserImage;
        private View common_msg;
        private View common_question;
        private View msg_err;
        private ImageView msg_img;
        private ImageView img_sendfail;
        private ProgressBar progress_bar_id;
    }

    /**
     * Formats milliseconds with the default locale and time zone.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

}
