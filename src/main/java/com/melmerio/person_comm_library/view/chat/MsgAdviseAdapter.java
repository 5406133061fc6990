/*
 * Binds chat history entries to three row layouts: system notices (item type 0), messages from the
 * other party (type 1) and the user's own messages (type 2). convert first branches on the row's
 * view type. System rows then branch on chats_type, and chat rows on msgtype through
 * per-message-type helpers that set the visibility of each sibling view, because rows are recycled
 * and keep the previous item's state. After the branch, a shared step shows the date label only
 * when the gap to the previous item exceeds two minutes. Clicks go to the hosting
 * MsgAdviseActivity's presenter, to other activities, or to listeners that callers register, and
 * callers set docName and user info before binding.
 */
package com.melmerio.person_comm_library.view.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.support.emoji.EmojiUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;
import com.melmerio.person_comm_library.view.health.ChufangActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MsgAdviseAdapter extends BaseMultiItemQuickAdapter<MsgAdviseListResp.HistoryMsg> {
    /**
     * msgtype codes compared in the setTo/setFrom dispatchers; the doc card code is only handled
     * for incoming rows.
     */
    public static final String MSG_DEFAULT = "1";
    public static final String MSG_IMG = "2";
    public static final String MSG_VOICE = "3";
    public static final String MSG_DOC_CARD = "5";

    /**
     * In seconds, because ctime is a seconds value (convert appends "000" to get milliseconds), so
     * 120 means two minutes.
     */
    private static int MAX_CTIME_LEN = 2 * 60;//2分钟的时间差显示聊天时间

    /**
     * Derived in the constructor from screen width; together with mMinItemWidth it sizes voice
     * bubbles by sound length.
     */
    private int mMaxItemWidth;  // 录音文件的最大值
    private int mMinItemWidth; // 录音文件的最小值
    private Context mContext;
    private boolean mIsEndImg; // 最后一张是否是图片

    /**
     * Doctor name substituted into the doc card text, both on the card and in the page it opens;
     * must be set before card rows bind.
     */
    private String docName;

    /**
     * Colors are resolved once in the constructor so that binding does not look up resources per
     * row.
     */
    private int text_color;
    private int day_colorPrimary;
    private int list_red;


    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }


    /**
     * Each layout is registered under the item type that HistoryMsg reports, so the base adapter
     * picks chat_patient_item for 1, chat_me_item for 2 and the system layout for 0. Example
     * widths on a 1080 px wide screen: max 486 px (45%) and min 194 px (18%, truncated from
     * 194.4).
     */
    public MsgAdviseAdapter(List<MsgAdviseListResp.HistoryMsg> data, Context context) {
        super(data);
        mContext = context;

        addItemType(1, R.layout.chat_patient_item);
        addItemType(2, R.layout.chat_me_item);
        addItemType(0, R.layout.chat_msg_system_item);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.45f);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.18f);


        text_color = context.getResources().getColor(R.color.day_textColor);
        day_colorPrimary = context.getResources().getColor(R.color.day_colorPrimary);
        list_red = context.getResources().getColor(R.color.list_red);
        // Own avatar URL is read once from cached user info, so an avatar change after
        // construction is not seen by this adapter.
        mMyHeadUrl= PersonAppHolder.CacheData.getUserInfoHeadPicUrl( PersonAppHolder.CacheData.getUserInfoResp().getIcon());
    }


    public void setUserInfo(MsgAdviseListResp.MsgAdviseUserInfo userInfo) {
        mUserInfo = userInfo;
    }

    //添加第一页之后的加载数据
    public void addFirstItem(List<MsgAdviseListResp.HistoryMsg> datas) {
        // Prepends older history to the front of the data list and notifies an inserted range
        // starting at position 0; null input is ignored.
        if (datas != null) {
            mData.addAll(0, datas);
            notifyItemRangeInserted(0, datas.size());
        }
    }

    /**
     * Appends after the current last item and notifies only the new range, so existing rows are
     * not rebound.
     */
    public void addMoreDatas(List<MsgAdviseListResp.HistoryMsg> datas) {
        if (datas != null) {
            int start = mData.size();
            mData.addAll(start, datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    /**
     * Defers to the base class, which maps each item's type to the layouts registered in the
     * constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    protected void convert(BaseViewHolder helper, final MsgAdviseListResp.HistoryMsg item) {
        // The date step after the switch reads item's ctime, so a null item must return before
        // reaching it.
        if (item == null) return;
        View myVoiceMsgView = null;
        TextView myVoiceMsgDateTV = null;

        // Each branch assigns the date label view used by the shared timestamp step after the
        // switch; only the two chat branches also assign the voice view.
        switch (helper.getItemViewType()) {

            case 0:

                myVoiceMsgDateTV = (TextView) helper.getView(R.id.msg_me_date_tv);
                TextView systemMsgTV = (TextView) helper.getView(R.id.msg_system);
                TextView recipeMsgTV = (TextView) helper.getView(R.id.tv_recipe_msg);
                TextView tv_msg = (TextView) helper.getView(R.id.tv_sys_msg);

                // Reset to visible because a recycled row may have hidden it for a card or plain
                // notice on a previous bind.
                helper.getView(R.id.rl_content).setVisibility(View.VISIBLE);

                systemMsgTV.setVisibility(View.VISIBLE);
                recipeMsgTV.setVisibility(View.INVISIBLE);
                        // Chats types 4, 10, 11 and 12 render as a card line in recipeMsgTV with
                        // the content frame hidden; other types fall through to the branches
                        // below.
                        if (item.getChats_type().equals("4")||item.getChats_type().equals("10")||item.getChats_type().equals("11")||item.getChats_type().equals("12")) {
                            systemMsgTV.setVisibility(View.INVISIBLE);
                            recipeMsgTV.setVisibility(View.VISIBLE);
                            tv_msg.setVisibility(View.GONE);
                            helper.getView(R.id.rl_content).setVisibility(View.GONE);
                            recipeMsgTV.setTextColor(text_color);
                            // Type 11 is text only; the listener is cleared so a recycled view
                            // does not keep a click action from an earlier card.
                            if (item.getChats_type().equals("11")){
                                recipeMsgTV.setText(item.getContent());
                                recipeMsgTV.setOnClickListener(null);
                            }else {
                                // The suffix is appended and styled from its last occurrence to
                                // the end. Example: content "ABC" gives a 10-character text, so
                                // size and color spans cover indexes 3 to 10.
                                String lookString = "查看或购买>>";
                                String text = item.getContent() + lookString;
                                recipeMsgTV.setTag(item);
                                SpannableStringBuilder spannable = new SpannableStringBuilder(text);
                                //改变指定字符串的大小
                                spannable.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(mContext, 12.0f)), text.lastIndexOf(lookString), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                //改变指定字符串的颜色
                                spannable.setSpan(new ForegroundColorSpan(day_colorPrimary), text.lastIndexOf(lookString), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                recipeMsgTV.setText(spannable);
                                recipeMsgTV.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Types 4 and 10 open ChufangActivity with the apply ID
                                        // and recipe code; key_from is "0" only when the item's
                                        // type is "5", otherwise "1".
                                        if (item.getChats_type().equals("4")||item.getChats_type().equals("10")) {
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("applyID", item.getApply_id());
                                            if(!"5".equals(item.getType())){
                                                bundle.putString("key_from","1");
                                            }else{
                                                bundle.putString("key_from","0");
                                            }
                                            bundle.putString("recipe_code", item.getRecipe_code());
                                            bundle.putString("fromActivity", "system_msg_activity");//标识来自聊天页面
                                            bundle.putBoolean("1", true);//标识来自聊天页面

                                            IntentUtil.startActivity(mContext, new Intent(mContext, ChufangActivity.class).putExtras(bundle));
                                        }else if (item.getChats_type().equals("12")) {
                                            Intent intent = new Intent();
                                            String url = item.getGoods_detail_url() +"&uid="+PersonAppHolder.CacheData.getUid()+"&mobile="+PersonAppHolder.CacheData.getUserInfoResp().getMobile();
                                            intent.putExtra("linsi_content", url);
                                            LogUtil.e("=========goods_url",item.getGoods_detail_url());
                                            intent.setClassName(mContext, "com.melmerio.person.view.activity.common.MallWebAcivity");
                                            IntentUtil.startActivity(mContext, intent);
                                        }
                                    }
                                });
                            }
                        } else if (item.getChats_type().equals("2")) {
                            systemMsgTV.setVisibility(View.VISIBLE);
                            systemMsgTV.setTextColor(list_red);
                            systemMsgTV.setText(item.getContent());
                            tv_msg.setVisibility(View.GONE);
                            systemMsgTV.setOnClickListener(null);
                        } else if (item.getChats_type().equals("7")) {
                            systemMsgTV.setVisibility(View.INVISIBLE);
                            tv_msg.setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl_content).setVisibility(View.GONE);
                            tv_msg.setText(item.getContent());
                        } else {
                            systemMsgTV.setVisibility(View.VISIBLE);
                            systemMsgTV.setTextColor(day_colorPrimary);
                            systemMsgTV.setText(item.getContent());
                            tv_msg.setVisibility(View.GONE);
                        }

                // Any row whose system text stays visible gets a click that opens
                // BinglibenActivity with the apply ID and isFromVideo set to true.
                if (systemMsgTV.getVisibility() == View.VISIBLE) {
                    systemMsgTV.setTag(item);
                    systemMsgTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle blBundle = new Bundle();
                            blBundle.putString("applyID", item.getApply_id());
                            blBundle.putBoolean("isFromVideo", true);
                            IntentUtil.startActivity(mContext, new Intent(mContext, BinglibenActivity.class).putExtras(blBundle));
                        }
                    });
                }
                break;

            case 1: {// 对方聊天
                setFromUserMsg(helper, item);

                final View mAnimView = helper.getView(R.id.msg_anim_view);
                myVoiceMsgView = helper.getView(R.id.msg_patient_type_voice_fl);
                myVoiceMsgDateTV = (TextView) helper.getView(R.id.msg_patient_date_tv);

                if (item != null) {
                    // Playing rows swap in the animated drawable and start it from a one-shot
                    // pre-draw callback, once the view is about to draw; idle rows get the static
                    // drawable back so a recycled row stops animating.
                    if (item.isStartVoiceing()) {
                        mAnimView.setBackgroundResource(R.drawable.play_anim_patient);
                        mAnimView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removing the callback first keeps the animation from being
                                // restarted on every later frame.
                                mAnimView.getViewTreeObserver().removeOnPreDrawListener(this);
                                if (mAnimView.getBackground() instanceof AnimationDrawable) {
                                    ((AnimationDrawable) mAnimView.getBackground()).start();
                                }
                                // Returning true lets the pending draw go ahead.
                                return true;
                            }
                        });
                    } else {
                        mAnimView.setBackgroundResource(R.drawable.msg_patient_voice_anim);
                    }
                }

                break;
            }

            case 2: {// 自己聊天
                setToUserMsg(helper, item);

                final View mAnimView = helper.getView(R.id.msg_anim_view);
                myVoiceMsgView = helper.getView(R.id.msg_me_type_voice_fl);
                myVoiceMsgDateTV = (TextView) helper.getView(R.id.msg_me_date_tv);

                if (item != null) {
                    // Same playback logic as the incoming branch, using the outgoing bubble's
                    // drawables.
                    if (item.isStartVoiceing()) {
                        mAnimView.setBackgroundResource(R.drawable.play_anim_me);
                        mAnimView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                mAnimView.getViewTreeObserver().removeOnPreDrawListener(this);
                                if (mAnimView.getBackground() instanceof AnimationDrawable) {
                                    ((AnimationDrawable) mAnimView.getBackground()).start();
                                }
                                return true;
                            }
                        });
                    } else {
                        mAnimView.setBackgroundResource(R.drawable.msg_me_voice_anim);
                    }
                }
                break;
            }

        }

        // ctime is a seconds string; appending "000" turns it into milliseconds, e.g. "90" becomes
        // 90000.
        myVoiceMsgDateTV.setText(transferLongToDate("MM月dd日 HH:mm", Long.valueOf(Long.parseLong(item.getCtime() + "000"))));
        // Data index of this row, excluding any header views, used to find the previous message.
        int index = helper.getLayoutPosition() - getHeaderLayoutCount();
        long lastCtime = 0;
        // The first item compares against 0, so its gap is its own ctime and the date shows
        // whenever ctime exceeds 120.
        if (index > 0) {
            lastCtime = Long.parseLong(mData.get(index - 1).getCtime());
        }
        // Example: previous 1000 and current 1100 give 100, so the date is hidden; a current of
        // 1150 gives 150, so it shows. abs handles items out of time order.
        if (Math.abs(Long.parseLong(item.getCtime()) - lastCtime) > MAX_CTIME_LEN) {
            myVoiceMsgDateTV.setVisibility(View.VISIBLE);
        } else {
            myVoiceMsgDateTV.setVisibility(View.GONE);
        }

        // Only chat rows set this view. The click casts the context to MsgAdviseActivity, so the
        // adapter must be built with that activity as its context.
        if (myVoiceMsgView != null) {
            myVoiceMsgView.setTag(item);
            myVoiceMsgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgAdviseActivity activity = (MsgAdviseActivity) mContext;
                    activity.getPresenter().startPlayVoice((MsgAdviseListResp.HistoryMsg) v.getTag());
                }
            });
        }
    }
    private String mMyHeadUrl;
    /**
     * Returns the own avatar as a full URL, and stores a prefixed value back into mMyHeadUrl so
     * that the prefix is added only once.
     */
    private String getMySelfUserImageUrl() {
        String s;
        if (StringUtil.isEmpty(mMyHeadUrl)){
            s = "" + mMyHeadUrl;
        }else {
            // A startsWith("http") check also matches https values, so any URL with either scheme
            // is returned unchanged.
            if(!(mMyHeadUrl.startsWith("http")||mMyHeadUrl.startsWith("https"))){
                if ("anychat".equals("anychat")) {
                    s = ServiceURL.Anychat_Net + mMyHeadUrl;
                    mMyHeadUrl = s;
                }else {
                    s = ServiceURL.Net_SERVICEURL  + mMyHeadUrl;
                    mMyHeadUrl = s;
                }
            } else {
                s = mMyHeadUrl;
            }
        }
        return s;
    }



    /**
     * Loads the own avatar with the cached sex flag passed to the loader, dispatches on msgtype,
     * then applies send state and the retry click.
     */
    private void setToUserMsg(final BaseViewHolder helper, final MsgAdviseListResp.HistoryMsg item) {
        GlideImageLoaderUtil.displayUserImage(mContext,
                mMyHeadUrl, (ImageView) helper.getView(R.id.msg_me_head_img), "男".equals(
                        PersonAppHolder.CacheData.getUserInfoResp().getSex()));


        if (item.getMsgtype().equals(MSG_DEFAULT)) {
            toUserMsgDefault(helper, item);
        } else if (item.getMsgtype().equals(MSG_IMG)) {
            toUserMsgImg(helper, item);
        } else if (item.getMsgtype().equals(MSG_VOICE)) {
            toUserMsgVoice(helper, item);
        }


        // Passes the data index (layout position minus headers) so the listener can locate the
        // image in the data list.
        helper.getView(R.id.msg_me_type_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGetImageMessageClickListener != null) {
                    onGetImageMessageClickListener.showBigImage(helper.getLayoutPosition()
                            - getHeaderLayoutCount(), helper);
                }

            }
        });

        // 1 hides the failure frame and spinner, -1 shows the retry icon, 0 shows the frame with a
        // spinner; any other value leaves the visibility from the previous bind.
        switch (item.getSend_state()) {
            case 1: // 发送成功
                helper.setVisible(R.id.msg_me_send_fail_fl, false);
                helper.setVisible(R.id.msg_me_send_fail_img, false);
                helper.setVisible(R.id.msg_me_progress, false);
                break;
            case -1: // 发送失败
                helper.setVisible(R.id.msg_me_send_fail_fl, true);
                helper.setVisible(R.id.msg_me_send_fail_img, true);
                helper.setVisible(R.id.msg_me_progress, false);
                break;
            case 0: // 发送中
                helper.setVisible(R.id.msg_me_send_fail_fl, true);
                helper.setVisible(R.id.msg_me_send_fail_img, false);
                helper.setVisible(R.id.msg_me_progress, true);
                break;
            default:
                break;
        }

        // Retry hands the bound item to the presenter; this also needs the context to be a
        // MsgAdviseActivity.
        View msgSendFailedView = helper.getView(R.id.msg_me_send_fail_img);
        msgSendFailedView.setTag(item);
        msgSendFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgAdviseActivity activity = (MsgAdviseActivity) mContext;
                activity.getPresenter().repeatSendMsg((MsgAdviseListResp.HistoryMsg) v.getTag());
            }
        });
    }

    /**
     * The other party's avatar loads only when the user info has a non-empty image; otherwise the
     * ImageView keeps what it last showed.
     */
    private void setFromUserMsg(final BaseViewHolder helper, final MsgAdviseListResp.HistoryMsg item) {
        if (mUserInfo != null && mUserInfo.getImage() != null && !mUserInfo.getImage().equals("")) {

            GlideImageLoaderUtil.displayUserImageHasDefault(mContext,
                    PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mUserInfo.getImage())
                    , (ImageView) helper.getView(R.id.msg_patient_head_img), R.mipmap.cunyi_icon);
        }

        if (item.getMsgtype().equals(MSG_DEFAULT)) {
            fromUserMsgDefault(helper, item);
        } else if (item.getMsgtype().equals(MSG_IMG)) {
            fromUserMsgImg(helper, item);
        } else if (item.getMsgtype().equals(MSG_VOICE)) {
            fromUserMsgVoice(helper, item);
        } else if (item.getMsgtype().equals(MSG_DOC_CARD)) {
            fromUserMsgDocCard(helper, item);
        }

        // Listeners are null-checked at click time, so they may be registered after binding.
        helper.getView(R.id.msg_patient_head_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGetUserMessageClickListener != null) {
                    onGetUserMessageClickListener.getUserMessage();
                }
            }
        });
        helper.getView(R.id.msg_patient_type_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGetImageMessageClickListener != null) {
                    onGetImageMessageClickListener.showBigImage(helper.getLayoutPosition()
                            - getHeaderLayoutCount(), helper);
                }
            }
        });
    }

    /**
     * Doctor card: hides every other bubble part, shows the card with the doctor's avatar and a
     * docName-based caption.
     */
    private void fromUserMsgDocCard(final BaseViewHolder helper, final MsgAdviseListResp.HistoryMsg item) {
        helper.setVisible(R.id.msg_patient_type_voice_fl, false);
        helper.setVisible(R.id.msg_patient_voice_len_tv, false);
        helper.setVisible(R.id.msg_patient_type_img, false);
        helper.setVisible(R.id.msg_patient_unread_img, false);
        helper.setVisible(R.id.msg_patient_type_content_tv, false);
        helper.setVisible(R.id.rl_card, true);

        if (mUserInfo != null && mUserInfo.getImage() != null && !mUserInfo.getImage().equals("")) {
            GlideImageLoaderUtil.displayUserImageHasDefault(mContext,
                    PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mUserInfo.getImage()),
                     (ImageView) helper.getView(R.id.iv_doc_card_head), R.mipmap.cunyi_icon);
        }

        helper.setText(R.id.tv_doc_card, mContext.getResources().getString(R.string.doc_card_detail,docName));

        helper.getView(R.id.rl_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click guard stops rapid taps from opening the share page twice.
                if(!Tools.isDoubleClick()){
                IntentUtil.startActivity(mContext, CommUrlShareActivity.actionToActivity(mContext,
                        mContext.getResources().getString(R.string.doc_card),
                        item.getImage(),
                        mContext.getResources().getString(R.string.doc_card_detail,docName)));
                 }
            }
        });
    }

    /**
     * Plain text: emoji parsing is tried first and any exception falls back to the raw content.
     */
    private void fromUserMsgDefault(BaseViewHolder helper, MsgAdviseListResp.HistoryMsg item) {
        helper.setVisible(R.id.msg_patient_type_voice_fl, false);
        helper.setVisible(R.id.msg_patient_voice_len_tv, false);
        helper.setVisible(R.id.msg_patient_type_img, false);
        helper.setVisible(R.id.msg_patient_unread_img, false);
        helper.setVisible(R.id.msg_patient_type_content_tv, true);
        helper.setVisible(R.id.rl_card, false);

        try {
            EmojiUtil.handlerEmojiText((TextView) helper.getView(R.id.msg_patient_type_content_tv),
                    item.getContent(), mContext);
        } catch (Exception e) {
            helper.setText(R.id.msg_patient_type_content_tv, item.getContent());
        }
    }

    /**
     * The image is loaded through checkImageUrl so a local path works, cached on disk, shown with
     * an error placeholder on failure and masked to the bubble shape.
     */
    private void fromUserMsgImg(BaseViewHolder helper, MsgAdviseListResp.HistoryMsg item) {
        String imageUrl = item.getImage();

        Glide.with(mContext)
                .load(checkImageUrl(imageUrl)).error(com.igoodstore.quicklibrary.R.mipmap.comm_pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CustomShapeTransformation(mContext, R.drawable.msg_patient_bg))
                .into((ImageView) helper.getView(R.id.msg_patient_type_img));

        helper.setVisible(R.id.msg_patient_type_voice_fl, false);
        helper.setVisible(R.id.msg_patient_voice_len_tv, false);
        helper.setVisible(R.id.msg_patient_type_img, true);
        helper.setVisible(R.id.msg_patient_unread_img, false);
        helper.setVisible(R.id.msg_patient_type_content_tv, false);
        helper.setVisible(R.id.rl_card, false);
    }

    /**
     * Width grows by mMaxItemWidth/60 per second on top of the minimum. Example on a 1080 px
     * screen: 30 s gives 194 + 8.1 * 30 = 437 px, and the label shows 30". A length of 2.6 shows
     * as 3".
     */
    private void fromUserMsgVoice(BaseViewHolder helper, MsgAdviseListResp.HistoryMsg item) {
        helper.setVisible(R.id.msg_patient_type_voice_fl, true);
        helper.setVisible(R.id.msg_patient_voice_len_tv, true);
        helper.setVisible(R.id.msg_patient_type_img, false);
        helper.setVisible(R.id.msg_patient_unread_img, false);
        helper.setVisible(R.id.msg_patient_type_content_tv, false);
        helper.setVisible(R.id.rl_card, false);

        // If soundlength does not parse, the label and width keep their values from the row's
        // previous bind.
        try {
            double soundLength = Double.parseDouble(item.getSoundlength());
            helper.setText(R.id.msg_patient_voice_len_tv, Math.round(soundLength) + "\"");

            ViewGroup.LayoutParams lp = helper.getView(R.id.msg_patient_type_voice_fl).getLayoutParams();
            lp.width = (int) (mMinItemWidth + mMaxItemWidth / 60f * soundLength);
        } catch (Exception ignored) {
        }

        // State "1" shows the unread dot; null or any other value hides it.
        if (item.getState() != null && item.getState().equals("1")) {
            helper.setVisible(R.id.msg_patient_unread_img, true);
        } else {
            helper.setVisible(R.id.msg_patient_unread_img, false);
        }
    }

    /**
     * Own text: same emoji-first handling as incoming text, falling back to raw content on any
     * exception.
     */
    private void toUserMsgDefault(BaseViewHolder helper, MsgAdviseListResp.HistoryMsg item) {
        helper.setVisible(R.id.msg_me_type_voice_fl, false);
        helper.setVisible(R.id.msg_me_type_img, false);
        helper.setVisible(R.id.msg_me_voice_msg_len_text, false);
        TextView msgContentTV = (TextView) helper.getView(R.id.msg_me_type_content_tv);
        msgContentTV.setVisibility(View.VISIBLE);

        try {
            EmojiUtil.handlerEmojiText(msgContentTV, item.getContent(), mContext);
        } catch (Exception e) {
            msgContentTV.setText(item.getContent());
        }
    }

    /**
     * Own image: same loading as incoming images but masked with the outgoing bubble shape.
     */
    private void toUserMsgImg(BaseViewHolder helper, MsgAdviseListResp.HistoryMsg item) {
        String imageUrl = item.getImage();
        Glide.with(mContext)
                .load(checkImageUrl(imageUrl)).error(com.igoodstore.quicklibrary.R.mipmap.comm_pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CustomShapeTransformation(mContext,
                        R.drawable.msg_me_type_img_bg)).into((ImageView) helper.getView(R.id.msg_me_type_img));

        helper.setVisible(R.id.msg_me_type_voice_fl, false);
        helper.setVisible(R.id.msg_me_type_img, true);
        helper.setVisible(R.id.msg_me_voice_msg_len_text, false);
        helper.setVisible(R.id.msg_me_type_content_tv, false);
    }

    /**
     * Own voice: same length label and width formula as incoming voice, without an unread marker.
     */
    private void toUserMsgVoice(BaseViewHolder helper, MsgAdviseListResp.HistoryMsg item) {
        helper.setVisible(R.id.msg_me_type_voice_fl, true);
        helper.setVisible(R.id.msg_me_type_img, false);
        helper.setVisible(R.id.msg_me_voice_msg_len_text, true);
        helper.setVisible(R.id.msg_me_type_content_tv, false);

        try {
            double soundLength = Double.parseDouble(item.getSoundlength());
            helper.setText(R.id.msg_me_voice_msg_len_text, Math.round(soundLength) + "\"");

            ViewGroup.LayoutParams lp = helper.getView(R.id.msg_me_type_voice_fl).getLayoutParams();
            lp.width = (int) (mMinItemWidth + mMaxItemWidth / 60f * soundLength);
        } catch (Exception ignored) {
        }
    }

    private MsgAdviseListResp.MsgAdviseUserInfo mUserInfo;

    /**
     * A new formatter per call, using the device's default locale and time zone.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    public String checkImageUrl(String beforeUrl) {
        String imageUrl = beforeUrl;

        if (!imageUrl.contains("http://") && !imageUrl.contains("https://")) {
            imageUrl = "file://" + imageUrl;
        }

        return imageUrl;
    }

    /**
     * Receives taps on the other party's avatar.
     */
    OnGetUserMessageClickListener onGetUserMessageClickListener;

    public void setOnGetUserMessageClickListener(OnGetUserMessageClickListener onGetUserMessageClickListener) {
        this.onGetUserMessageClickListener = onGetUserMessageClickListener;
    }

    public interface OnGetUserMessageClickListener {
        void getUserMessage();
    }

    /**
     * Receives taps on image bubbles in both directions.
     */
    OnGetImageMessageClickListener onGetImageMessageClickListener;

    public void setOnGetImageMessageClickListener(OnGetImageMessageClickListener onGetImageMessageClickListener) {
        this.onGetImageMessageClickListener = onGetImageMessageClickListener;
    }

    public interface OnGetImageMessageClickListener {
        /**
         * pos is the index in the data list, already corrected for header views.
         */
        void showBigImage(int pos, BaseViewHolder helper);
    }

    /**
     * Stores the flag in mIsEndImg.
     */
    public void setEndImg(boolean endImg) {
        mIsEndImg = endImg;
    }
}
