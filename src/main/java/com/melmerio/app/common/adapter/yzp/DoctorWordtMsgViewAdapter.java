/*
 * Renders a chat history between the user and a doctor as a ListView, using one of three row
 * layouts chosen by each message's systype. "0" rows are the user's own messages, "1" rows are the
 * doctor's, and any other value is a system notice. getItemViewType and getView apply the same
 * mapping, so a recycled row is only reused for a message of the same kind. getView fills a cached
 * ViewHolder for each row and sets its text, avatar, image, send state and FAQ card. It shows the
 * timestamp only when a message is more than two minutes from the one before it. FAQ links open
 * HealthInfoDetailActivity, so the Context passed in must be a BaseActivity.
 */
package com.melmerio.app.common.adapter.yzp;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DoctorWordtMsgViewAdapter extends BaseAdapter {
    private List<HistoryMsgListBean.HistoryMsg> msgList;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Path of the user's own avatar, read from shared preferences key "my_head_url" with an empty
     * default; getView reads it again while it is still blank.
     */
    private String icon_url;

    public DoctorWordtMsgViewAdapter(Context context, List<HistoryMsgListBean.HistoryMsg> msgList) {
        this.context = context;
        this.msgList = msgList;
        mInflater = LayoutInflater.from(this.context);
        icon_url = SharedPreUtil.getString(AppHolder.getApplicationContext(),
                "my_head_url", "");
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
    public int getItemViewType(int position) {
        HistoryMsgListBean.HistoryMsg msg = msgList.get(position);
        // Maps systype to a view type: "0" gives 0, "1" gives 1, anything else (for example "5")
        // gives 2. It must match the layout choice in getView and the count of 3 in
        // getViewTypeCount.
        return msg.getSystype().equals("0") ? 0 : (msg.getSystype().equals("1") ? 1 : 2);
    }

    @Override
    public int getViewTypeCount() {
        // Three types let the ListView hand getView a recycled row of the same kind only, which
        // getView relies on when it reuses convertView without inflating again.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HistoryMsgListBean.HistoryMsg msg = msgList.get(position);
        ViewHolder viewHolder = null;
        // Rows are inflated and their views looked up only when nothing is recycled; the lookups
        // are cached in a ViewHolder stored as the row's tag.
        if (convertView == null) {
            if (msg.getSystype().equals("0")) {
                //主动
                convertView = mInflater.inflate(R.layout.item_msg_me, null);
            } else if (msg.getSystype().equals("1")) {
                //被动
                convertView = mInflater.inflate(R.layout.item_msg_doctor, null);
            } else {
                convertView = mInflater.inflate(R.layout.item_msg_doctor_diagnose_pingjia, null);
            }
            viewHolder = new ViewHolder();
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.msg_date);
            viewHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
            viewHolder.question_title = (TextView) convertView.findViewById(R.id.question_title);
            viewHolder.question_content = (TextView) convertView.findViewById(R.id.question_content);
            // URL auto-linking is set once, when the row is created, and carries over to every
            // message later shown in that row.
            viewHolder.content.setAutoLinkMask(Linkify.WEB_URLS);
            viewHolder.ivUserImage = (ImageView) convertView.findViewById(R.id.msg_headview);
            viewHolder.msg_img = (ImageView) convertView.findViewById(R.id.msg_img);
            viewHolder.msg_err = convertView.findViewById(R.id.iv_sendfail);
            viewHolder.img_sendfail = (ImageView) convertView.findViewById(R.id.img_sendfail);
            viewHolder.progress_bar_id = (ProgressBar) convertView.findViewById(R.id.progress_bar_id);
            viewHolder.common_msg = convertView.findViewById(R.id.common_msg);
            viewHolder.common_question = convertView.findViewById(R.id.common_question);
            viewHolder.ll_pingjia = (LinearLayout) convertView.findViewById(R.id.ll_pingjia);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // ctime holds seconds as a string; appending "000" turns it into milliseconds, e.g.
        // "1700000000" becomes 1700000000000.
        viewHolder.tvSendTime.setText(transferLongToDate("MM月dd日 HH:mm",
                Long.parseLong(msg.getCtime() + "000")));

        // A recycled row may still hold an FAQ click handler from an earlier message, so it is
        // cleared before the content is set.
        viewHolder.content.setOnClickListener(null);
        // Content containing "herf" is drawn as blue underlined text followed by a "tap to view"
        // suffix, and Tools.getFaqUrl extracts the link it opens.
        if (msg.getContent() != null && msg.getContent().contains("herf")) {
            //如果包含herf，则是常见问题答案。
            viewHolder.content.setText(Html.fromHtml("<font color=\"#005aa8\"><u>" + msg.getContent() + "</u>>>点击查看"));
            String url = Tools.getFaqUrl(msg.getContent());
            // The content in the list item is left as is. The FAQ click handler below extracts
            // the URL from it in the same way.
            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The FAQ detail screen receives the title "common questions" and the
                    // extracted URL; the cast fails if the adapter was built with a Context that
                    // is not a BaseActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("healthtitle", "常见问题");
                    bundle.putString("healthdata", url);
                    ((BaseActivity) context).loadActivityNorm(
                            HealthInfoDetailActivity.class, bundle);
                }
            });
        } else if (msg.getSystype().equals("2")) {
            // System notices get a "system message" tag in front of their text and skip all the
            // avatar, state and image handling below.
            viewHolder.content.setText("【系统消息】" + msg.getContent());
        } else {
            viewHolder.content.setText(msg.getContent());
        }

        if (!msg.getSystype().equals("2")) {//不是系统提醒消息
            if (msg.getSystype().equals("0")) {
                // Failure icon and spinner are driven by the message's flags; INVISIBLE rather
                // than GONE keeps the bubble layout from shifting when they toggle.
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

                // If the avatar path was still empty when the adapter was built, it is read again
                // here, so a value saved later still shows up.
                if (icon_url == null || icon_url.trim().length() < 1) {
                    icon_url = SharedPreUtil.getString(AppHolder
                            .getApplicationContext(), "my_head_url", "");
                }

                // Paths containing "drawable" go to the loader unchanged; any other path is
                // treated as relative and prefixed with ServiceURL.Net_SERVICEURL.
                if (icon_url.indexOf("drawable") > -1) {
                    GlideImageLoaderUtil.displayDefalutImage(context,icon_url,
                            viewHolder.ivUserImage);
                } else {
                    GlideImageLoaderUtil.displayDefalutImage(context,
                            ServiceURL.Net_SERVICEURL + icon_url,
                            viewHolder.ivUserImage);
                }
            } else if (msg.getSystype().equals("1")) {
                // The doctor's avatar comes from the message itself and is loaded only when its
                // icon string is non-empty.
                if (msg.getIcon() != null && msg.getIcon().length() > 0) {
                    GlideImageLoaderUtil.displayDefalutImage(context, msg.getIcon(), viewHolder.ivUserImage);
                }
                // FAQ answers replace the plain bubble with a question card; the else branch swaps
                // them back so recycled rows show the right one.
                if (msg.isIs_FAQ()) {
                    viewHolder.common_msg.setVisibility(View.GONE);
                    viewHolder.common_question.setVisibility(View.VISIBLE);

                    if (msg.getFaq_title() != null) {
                        // The regex removes tags and newlines, e.g. "<b>Fever</b>\n" becomes
                        // "Fever".
                        viewHolder.question_title.setText(msg.getFaq_title().replaceAll("\\<.*?>|\\n", ""));
                    }

                    if (msg.getFaq_content() != null) {
                        // When "/>" occurs after position 0, only the text after the last
                        // self-closing tag is kept, e.g. "<img src=x/>Rest well" gives "Rest
                        // well". Otherwise the HTML is parsed to plain text and then stripped the
                        // same way.
                        int index = msg.getFaq_content().lastIndexOf("/>");
                        if (index > 0) {
                            String Html_v = msg.getFaq_content().substring(index + 2, msg
                                    .getFaq_content().length());
                            viewHolder.question_content.setText(Html_v.replaceAll("\\<.*?>|\\n", ""));
                        } else {
                            viewHolder.question_content.setText(Html.fromHtml(msg.getFaq_content())
                                    .toString().replaceAll("\\<.*?>|\\n", ""));
                        }
                    }

                    viewHolder.common_question.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("healthtitle", "常见问题");
                            // The URL is taken from the message content at click time, not from
                            // the FAQ fields shown on the card.
                            bundle.putString("healthdata", Tools.getFaqUrl(msg.getContent()));
                            ((BaseActivity) context).loadActivityNorm(
                                    HealthInfoDetailActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.common_msg.setVisibility(View.VISIBLE);
                    viewHolder.common_question.setVisibility(View.GONE);
                }
            }

            // A message with an image shows the image in place of its text; the path is resolved
            // through PersonAppHolder.CacheData.getUserInfoHeadPicUrl before loading.
            String imageUrl = msg.getImage();
            if (imageUrl != null && imageUrl.length() > 0) {
                viewHolder.content.setVisibility(View.GONE);
                viewHolder.msg_img.setVisibility(View.VISIBLE);
                GlideImageLoaderUtil.displayDefalutImage(context,
                        PersonAppHolder.CacheData.getUserInfoHeadPicUrl(imageUrl),
                        viewHolder.msg_img);
            } else {
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.msg_img.setVisibility(View.GONE);
            }
        }

        // The time label shows on the first row, or when this message is more than 120 seconds
        // from the previous one in either direction. For example, ctimes 1000 and 1100 differ by
        // 100 and the label is hidden, while 1000 and 1200 differ by 200 and it is shown.
        if (position == 0) {
            viewHolder.tvSendTime.setVisibility(View.VISIBLE);
        } else {
            HistoryMsgListBean.HistoryMsg prevMsg = msgList.get(position - 1);
            long a = Long.parseLong(msg.getCtime());
            long b = Long.parseLong(prevMsg.getCtime());
            if (Math.abs((a - b)) > 2 * 60) {
                viewHolder.tvSendTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvSendTime.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds views found once per inflated row so getView does not search the hierarchy again for
     * each bind.
     */
    private class ViewHolder {
        public TextView tvSendTime;
        public TextView content;
        private ImageView img_sendfail;
        private ProgressBar progress_bar_id;
        public ImageView ivUserImage;
        public TextView question_title;
        public TextView question_content;
        private View common_msg;
        private View common_question;
        private View msg_err;
        private ImageView msg_img;
        private LinearLayout ll_pingjia;
    }

    /**
     * Formats epoch milliseconds with the given pattern in the device's default locale and time
     * zone, building a new SimpleDateFormat on each call.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
