/*
 * Fills each grid cell with one lecture item: a thumbnail loaded through the shared Universal
 * Image Loader instance, the play duration shown as HH:mm:ss, and the title. Cells are recycled
 * through a ViewHolder kept in the view's tag, so the child views are looked up only once per
 * inflated cell. The time method turns a millisecond count into the duration text and is called
 * from getView with the item's duration in seconds multiplied by 1000.
 */
package com.melmerio.app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.bean.diagnose.LecturesBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.m.melmerio.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@SuppressLint("NewApi")
public class LecturesGridViewAdapter extends IBaseAdapter<LecturesBean.LecturesListItem> {
    Context context;

    public LecturesGridViewAdapter(Context context) {
        super(context);
        this.context = context;
        // Downloaded thumbnails are also cached on disk, so a cell that scrolls back into view can
        // reload its image without fetching it again.
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .build();
    }

    DisplayImageOptions displayImageOptions;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A new cell is inflated only when there is no recycled view to reuse. Otherwise the
        // holder stored in the tag already points at the cell's child views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lectures_gridviewitem, null);
            holder.video_img = (ImageView) convertView.findViewById(R.id.video_img);
            holder.video_ji = (TextView) convertView.findViewById(R.id.video_ji);
            holder.video_time = (TextView) convertView.findViewById(R.id.video_time);
            holder.video_jiesao = (TextView) convertView.findViewById(R.id.video_jiesao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LecturesBean.LecturesListItem dataVo = mList.get(position);

        if (dataVo != null) {
            // An empty thumbnail skips the image request and clears the image. A null one throws here.
            if (!dataVo.getThumbnail().equals("")) {
                ImageLoader.getInstance().displayImage(dataVo.getThumbnail(), holder.video_img, displayImageOptions);
            } else {
                // A recycled cell may still have a load running for the previous item's thumbnail.
                // Cancelling it stops that image from arriving later and replacing the cleared
                // one.
                ImageLoader.getInstance().cancelDisplayTask(holder.video_img);
                holder.video_img.setImageDrawable(null);
            }
            holder.video_time.setText(time(Integer.parseInt(dataVo.getPlay_duration()) * 1000));
            holder.video_jiesao.setText(dataVo.getTitle());
        }
        return convertView;
    }

    class ViewHolder {
        // 视频图片
        ImageView video_img;
        // 节数
        TextView video_ji;
        // 时间
        TextView video_time;
        // 简介
        TextView video_jiesao;
    }

    /**
     * 播放时间
     *
     * @param ms 毫秒
     * @return HH:mm:ss 格式的时长
     */
    public String time(int ms) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // With the GMT zone the count is read as time after midnight with no local offset. For
        // example, 3725 seconds becomes 3725000 ms and formats as "01:02:05". Because HH is the
        // hour of the day, the hours wrap at 24, so 90000 seconds shows as "01:00:00".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String times = formatter.format(ms);
        return times;
    }
}
