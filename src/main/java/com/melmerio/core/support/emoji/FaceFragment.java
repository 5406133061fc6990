/*
 * Builds an emoji keyboard as a seven-column GridView created in code, with one cell per emoji
 * from EmojiUtil plus a final delete cell. The adapter and the click handler both use the emoji
 * list size as the boundary: positions below it are emoji, and the single position equal to it is
 * delete. Clicks go to the listener set through setListener and are dropped while none is set.
 */
package com.melmerio.core.support.emoji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * 表情键盘: 表情网格,最后一格为删除。点表情回调onEmojiClick,点删除回调onEmojiDelete。
 */
public class FaceFragment extends Fragment {
    private static final int COLUMNS = 7;
    private OnEmojiClickListener listener;
    private List<Emoji> emojiList;

    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is loaded here, so the adapter and the click handler only work after the view
        // has been created.
        emojiList = EmojiUtil.getEmojiList();
        // Padding of 8dp and a cell height of 44dp are converted to pixels; at density 2 they
        // become 16px and 88px.
        final int padding = (int) (8 * getResources().getDisplayMetrics().density);
        final int cellHeight = (int) (44 * getResources().getDisplayMetrics().density);
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMNS);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setBackgroundColor(0xfff4f4f4);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell holds delete, so 20 emoji give 21 cells, exactly three rows of
                // seven.
                return emojiList.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojiList.size() ? emojiList.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only when it is an ImageView; its layout params and
                // padding are reset in either case.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The last position shows the platform's delete icon instead of an emoji.
                imageView.setImageResource(position < emojiList.size() ? emojiList.get(position).getImageUri() : android.R.drawable.ic_input_delete);
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // The same size boundary as in the adapter decides between an emoji click and a
                // delete.
                if (position < emojiList.size()) {
                    listener.onEmojiClick(emojiList.get(position));
                } else {
                    listener.onEmojiDelete();
                }
            }
        });
        return gridView;
    }
}
